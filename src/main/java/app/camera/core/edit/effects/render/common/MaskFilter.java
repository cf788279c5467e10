package app.camera.core.edit.effects.render.common;

/** The GL filter that keeps the picture where the doodle mask (its source) is painted. */
public class MaskFilter extends BitmapFilter {
}
