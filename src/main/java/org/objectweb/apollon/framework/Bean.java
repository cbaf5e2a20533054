package org.objectweb.apollon.framework;

import java.util.List;

/**
 * What every bean of the descriptor offers, whatever its element.
 */
public interface Bean {
public ExtensionManager getExtensionManager();
public List getChildrenList();
public void notifyListeners();
/**
 * A label such as "[Info]", or a mapattribute's non-empty name.
 */
public String idBean();
}
