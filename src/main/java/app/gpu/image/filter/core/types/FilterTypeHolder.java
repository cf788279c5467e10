package app.gpu.image.filter.core.types;

import android.graphics.ColorMatrix;

/** A colour filter the background is shown with, as its colour matrix. */
public class FilterTypeHolder {
    public final ColorMatrix colorMatrix = new ColorMatrix();
}
