package org.objectweb.apollon.descriptor.apollon.beans;

import org.objectweb.apollon.framework.Listener;

/**
 * A listener of InfoBean changes.
 */
public interface InfoListener extends Listener {
}
