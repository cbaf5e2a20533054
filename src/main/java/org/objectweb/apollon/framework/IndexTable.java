package org.objectweb.apollon.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * The table, shared by all beans, from an XML id to the bean that carries it.
 */
public class IndexTable {
/**
 * Static, so an id registered anywhere stays visible to every later lookup.
 */
private static Map table = new HashMap();

/**
 * Records the bean under its id, replacing any bean recorded there before.
 */
public static void register(String id, Bean bean){
    table.put(id, bean);
}
/**
 * Answers the bean recorded under the id, or null.
 */
public static Bean lookup(String id){
    return (Bean) table.get(id);
}
}
