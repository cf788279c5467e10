package app.gpu.filter.sharpness;

import app.gl.render.filter.buffer.ShaderFilter;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Sharpen program of {@link GpuSharpnessFilter}: each pixel is pushed away from the mean of its four
 * neighbours (one pixel apart: imageWidthFactor, imageHeightFactor) by sharpness; 0 leaves the
 * image unchanged, below 0 blurs. Default vertex stage (mask bit 1).
 */
public final class SharpenShader extends ShaderFilter {

    public SharpenShader() {
        super(null,
                "\n        varying highp vec2 textureCoordinate;\n\n        uniform sampler2D inputImageTexture;\n        uniform highp float imageWidthFactor;\n        uniform highp float imageHeightFactor;\n        uniform lowp float sharpness;\n\n        void main()\n        {\n            lowp vec4 centre = texture2D(inputImageTexture, textureCoordinate);\n            highp vec2 dx = vec2(imageWidthFactor, 0.0);\n            highp vec2 dy = vec2(0.0, imageHeightFactor);\n            lowp vec3 around = texture2D(inputImageTexture, textureCoordinate - dx).rgb\n                + texture2D(inputImageTexture, textureCoordinate + dx).rgb\n                + texture2D(inputImageTexture, textureCoordinate - dy).rgb\n                + texture2D(inputImageTexture, textureCoordinate + dy).rgb;\n            gl_FragColor = vec4(centre.rgb * (1.0 + 4.0 * sharpness) - around * sharpness, centre.w);\n        }\n        ",
                MapsKt.mapOf(TuplesKt.to("imageWidthFactor", Float.valueOf(0.0F)),
                        TuplesKt.to("imageHeightFactor", Float.valueOf(0.0F)),
                        TuplesKt.to("sharpness", Float.valueOf(0.0F))), 1, null);
    }
}
