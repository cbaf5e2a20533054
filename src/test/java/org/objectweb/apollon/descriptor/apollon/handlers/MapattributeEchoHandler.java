package org.objectweb.apollon.descriptor.apollon.handlers;

import org.objectweb.apollon.framework.Extension;
import org.objectweb.apollon.framework.ExtensionManager;

/**
 * Stands for a caller's handler, loaded by the name "handlers.Echo".
 */
public class MapattributeEchoHandler implements Extension {
/**
 * Public so the tests can check which manager called setManager.
 */
public ExtensionManager manager;

public void setManager(ExtensionManager manager){
    this.manager = manager;
}
/**
 * Managers match the requested name against the end of this text.
 */
public String toString(){
    return "handlers.Echo";
}
}
