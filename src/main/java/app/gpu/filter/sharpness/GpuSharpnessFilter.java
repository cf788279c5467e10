package app.gpu.filter.sharpness;

import app.gpu.filter.buffer.FloatUniformSetter;
import kotlin.LazyKt;

/**
 * Filter that feeds a sharpness value and the texel size of the output to its shader.
 */
public final class GpuSharpnessFilter extends ImageFilter {

    public GpuSharpnessFilter(float sharpness) {
        // Passing 2 as the mask makes the base constructor use Orientation.UP, so the null
        // orientation argument is never used.
        super(new SharpenShader(), null, 2, null);
        // the lazy value is created but not kept
        LazyKt.lazy(SharpnessMappingSupplier.INSTANCE);
        setSharpness(sharpness);
    }

    @Override
    public void onOutputSizeChanged(int outputWidth, int outputHeight) {
        // Texel size is the reciprocal of the output size, so a 1080-pixel-wide output gives about
        // 0.000926. A zero width or height yields infinity.
        FloatUniformSetter.setFloat(this, 1.0f / (float)outputWidth, "imageWidthFactor");
        FloatUniformSetter.setFloat(this, 1.0f / (float)outputHeight, "imageHeightFactor");
    }

    /**
     * Sets the sharpness uniform.
     */
    public final void setSharpness(float value) {
        FloatUniformSetter.setFloat(this, value, "sharpness");
    }
}
