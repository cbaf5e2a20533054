package org.objectweb.apollon.descriptor.apollon.beans;

import org.objectweb.apollon.framework.Listener;

/**
 * A listener of BuildparamBean changes.
 */
public interface BuildparamListener extends Listener {
}
