/*
 * Marker interface with no members, implemented by both rotated-path holders.
 */
package app.camera.gesture;

public interface EmptyTag {}
