package app.filter.base.image.effect.engine;

import android.graphics.Bitmap;

/** A width x height frame the attached renderer draws into; render() gives the frame. */
public class FilterCanvas {
    public final int width;
    public final int height;
    public FilterRenderer renderer;

    public FilterCanvas(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void attach(FilterRenderer renderer) {
        this.renderer = renderer;
    }

    public Bitmap render() {
        return renderer == null ? null : renderer.renderFrame(width, height);
    }

    public void release() {
        renderer = null;
    }
}
