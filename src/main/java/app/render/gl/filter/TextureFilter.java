package app.render.gl.filter;

import app.gl.filter.BitmapSource;
import app.gl.filter.GlFilterUtilsKt;
import app.gl.geometry.Quad;

/** Draws a bitmap as a texture, placed by its transform, flipped or fitted to the view as set. */
public class TextureFilter extends BitmapSource {
    public boolean flipped;
    public int flippedLocation = -1;
    public boolean fitToView;
    public int fitToViewLocation = -1;

    public final void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    /** Where the bitmap is drawn: the filter's quad. */
    public final void setTransform(Quad transform) {
        setShader(transform);
    }

    public final void setFitToView(boolean fitToView) {
        this.fitToView = fitToView;
    }

    @Override
    public void onInit() {
        super.onInit();
        flippedLocation = getUniformLocation("uFlipped");
        fitToViewLocation = getUniformLocation("uFitToView");
    }

    @Override
    public void onPreDraw() {
        super.onPreDraw();
        GlFilterUtilsKt.setUniformInt$default(this, flippedLocation, flipped ? 1 : 0, null, 4, null);
        GlFilterUtilsKt.setUniformInt$default(this, fitToViewLocation, fitToView ? 1 : 0, null, 4, null);
    }
}
