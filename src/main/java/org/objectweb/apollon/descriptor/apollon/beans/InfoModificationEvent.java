package org.objectweb.apollon.descriptor.apollon.beans;

import org.objectweb.apollon.framework.ModificationEvent;

/**
 * The event a InfoBean hands its listeners.
 */
public class InfoModificationEvent extends ModificationEvent {
/**
 * Listeners get the changed bean back through getSource().
 */
public InfoModificationEvent(InfoBean source){
    super(source);
}
}
