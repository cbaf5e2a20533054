/*
 * The caller's view of a buildparam element: its single value attribute, listeners that
 * notifyListeners tells, and writing to a file; BuildparamBeanImpl reads one back from XML.
 */
package org.objectweb.apollon.descriptor.apollon.beans;

import java.io.File;
import java.io.IOException;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Listener;

/**
 * The bean of a buildparam element.
 */
public interface BuildparamBean extends Bean {
public String getValue();
public void setValue(String value) throws IllegalArgumentException;
public void addBuildparamListener(Listener l);
public void removeBuildparamListener(BuildparamListener l);
public void marshalBean(File file) throws IOException;
}
