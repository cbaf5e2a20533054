package org.objectweb.apollon.framework;

/**
 * A handler that an ExtensionManager loads by name; its toString() ends with that name.
 */
public interface Extension {
/**
 * The manager that loaded this handler passes itself in here.
 */
public void setManager(ExtensionManager manager);
}
