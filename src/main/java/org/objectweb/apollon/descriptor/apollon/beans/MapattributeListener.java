package org.objectweb.apollon.descriptor.apollon.beans;

import org.objectweb.apollon.framework.Listener;

/**
 * A listener of MapattributeBean changes.
 */
public interface MapattributeListener extends Listener {
}
