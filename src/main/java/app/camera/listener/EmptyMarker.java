/*
 * Member-less interface, usable as a type tag on implementing classes.
 */
package app.camera.listener;

public interface EmptyMarker {}
