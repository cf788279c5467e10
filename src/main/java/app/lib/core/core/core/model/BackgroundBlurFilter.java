package app.lib.core.core.core.model;

import android.graphics.Bitmap;

import app.editor.layers.loader.StickerEffects;
import app.image.common.common.common.util.kit.ImageFilter;

/** The background blur as a filter: a box blur of the given radius, drawn on the CPU. */
public class BackgroundBlurFilter extends ImageFilter {
    public float radius;

    public BackgroundBlurFilter(float radius) {
        super(null, null);
        this.radius = radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap applyLut(Bitmap source) {
        if (radius < 1f) {
            return super.applyLut(source);
        }
        return StickerEffects.blur(null, source, Math.round(radius));
    }
}
