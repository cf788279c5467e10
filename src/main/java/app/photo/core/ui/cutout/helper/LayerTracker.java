package app.photo.core.ui.cutout.helper;

public class LayerTracker {
}
