package app.graphics.core.geometry.model;

/** A change to a layer or the background that the layer canvas redraws. */
public class ChangeEvent {
}
