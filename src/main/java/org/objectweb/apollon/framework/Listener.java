package org.objectweb.apollon.framework;

/**
 * Told by notifyListeners that a bean changed.
 */
public interface Listener {
/**
 * A listener may remove itself during this call, and the others are still told.
 */
public void refreshData(ModificationEvent event);
}
