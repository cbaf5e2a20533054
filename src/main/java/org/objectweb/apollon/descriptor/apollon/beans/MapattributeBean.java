/*
 * The caller's view of a mapattribute element: a name, and a brickref that names another bean by
 * its id.
 */
package org.objectweb.apollon.descriptor.apollon.beans;

import java.io.File;
import java.io.IOException;

import org.objectweb.apollon.framework.Bean;
import org.objectweb.apollon.framework.Listener;

/**
 * The bean of a mapattribute element.
 */
public interface MapattributeBean extends Bean {
public String getBrickref();
public void setBrickref(String brickref) throws IllegalArgumentException;
/**
 * Looks brickref up in IndexTable and answers the bean registered there, or null when there is
 * none.
 */
public Bean pullBrickref();
public String getName();
public void setName(String name) throws IllegalArgumentException;
public void addMapattributeListener(Listener l);
public void removeMapattributeListener(MapattributeListener l);
public void marshalBean(File file) throws IOException;
}
