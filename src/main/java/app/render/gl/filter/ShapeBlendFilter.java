package app.render.gl.filter;

import app.gl.filter.GlFilterUtilsKt;
import app.gl.filter.ShapeFilter;

/** Blends the blurred and sharp input through a vignette shape, with a feathered, optionally inverted edge. */
public class ShapeBlendFilter extends ShapeFilter {
    public float feather;
    public int featherLocation = -1;
    public boolean inverted;
    public int invertedLocation = -1;

    public final void setFeather(float feather) {
        this.feather = feather;
    }

    public final void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    /** The shape as the shape filter numbers it (0 none, 1 circle, 2 two lines ...). */
    public final void setShapeType(int shapeType) {
        setShape(shapeType);
    }

    @Override
    public void onInit() {
        super.onInit();
        featherLocation = getUniformLocation("uFeather");
        invertedLocation = getUniformLocation("uInverted");
    }

    @Override
    public void onPreDraw() {
        super.onPreDraw();
        GlFilterUtilsKt.setUniformFloat$default(this, featherLocation, feather, null, 4, null);
        GlFilterUtilsKt.setUniformInt$default(this, invertedLocation, inverted ? 1 : 0, null, 4, null);
    }
}
