package org.objectweb.apollon.descriptor.apollon.beans;

import org.objectweb.apollon.framework.ModificationEvent;

/**
 * The event a BuildparamBean hands its listeners.
 */
public class BuildparamModificationEvent extends ModificationEvent {
/**
 * Listeners get the changed bean back through getSource().
 */
public BuildparamModificationEvent(BuildparamBean source){
    super(source);
}
}
