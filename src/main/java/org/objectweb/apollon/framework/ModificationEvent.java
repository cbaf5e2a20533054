package org.objectweb.apollon.framework;

import java.util.EventObject;

/**
 * The event handed to each listener; its source is the bean that changed.
 */
public class ModificationEvent extends EventObject {
/**
 * Stored as the EventObject source, so a null bean throws IllegalArgumentException.
 */
public ModificationEvent(Bean source){
    super(source);
}
}
