package org.objectweb.apollon.descriptor.apollon.beans;

import org.objectweb.apollon.framework.ModificationEvent;

/**
 * The event a MapattributeBean hands its listeners.
 */
public class MapattributeModificationEvent extends ModificationEvent {
/**
 * Listeners get the changed bean back through getSource().
 */
public MapattributeModificationEvent(MapattributeBean source){
    super(source);
}
}
