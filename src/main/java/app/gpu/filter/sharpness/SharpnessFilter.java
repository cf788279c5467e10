package app.gpu.filter.sharpness;

/** The sharpen filter ({@link CutoutSticker}) under the adjust preview's name. */
public final class SharpnessFilter extends CutoutSticker {
    public SharpnessFilter(float sharpness) {
        super(sharpness);
    }
}
