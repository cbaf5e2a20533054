package org.objectweb.apollon.framework;

/**
 * Loads and keeps the extension handlers of one bean.
 */
public interface ExtensionManager {
public Bean getSource();
/**
 * Null when nothing loads, or when the handler's toString() doesn't end with the name.
 */
public Extension getExtensionByName(String wantedExtension);
public void addExtension(String wantedExtensionClass);
}
