package org.objectweb.apollon.descriptor.apollon.beans;

import org.objectweb.apollon.framework.Bean;

/**
 * The bean of a brick, which the caller supplies.
 */
public interface BrickBean extends Bean {
}
