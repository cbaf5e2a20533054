package org.objectweb.apollon.descriptor.apollon.handlers;

/**
 * Loaded by the name "handlers.Echo" for a buildparam, but its text ends otherwise.
 */
public class BuildparamEchoHandler extends MapattributeEchoHandler {
/**
 * This text doesn't end with "handlers.Echo", so a manager answers null for this handler.
 */
public String toString(){
    return "handlers.Echo, renamed";
}
}
