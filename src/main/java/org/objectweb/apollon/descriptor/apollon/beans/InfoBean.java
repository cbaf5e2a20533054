/*
 * The caller's view of an info element: its reference and type attributes, listeners that
 * notifyListeners tells, and writing to a file; InfoBeanImpl.unmarshalBean reads one back with
 * each attribute unchanged.
 */
package org.objectweb.apollon.descriptor.apollon.beans;

import java.io.File;
import java.io.IOException;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Listener;

/**
 * The bean of an info element.
 */
public interface InfoBean extends Bean {
public String getReference();
public void setReference(String reference) throws IllegalArgumentException;
public String getType();
public void setType(String type) throws IllegalArgumentException;
public void addInfoListener(Listener l);
public void removeInfoListener(InfoListener l);
public void marshalBean(File file) throws IOException;
}
