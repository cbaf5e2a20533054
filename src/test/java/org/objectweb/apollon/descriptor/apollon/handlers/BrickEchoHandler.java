package org.objectweb.apollon.descriptor.apollon.handlers;

/**
 * The "handlers.Echo" handler of a brick.
 */
public class BrickEchoHandler extends MapattributeEchoHandler {
}
