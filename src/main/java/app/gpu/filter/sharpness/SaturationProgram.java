package app.gpu.filter.sharpness;

import app.gl.render.filter.buffer.ShaderFilter;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Saturation program of {@link SaturationFilter}: mixes each colour with its luminance; 0 gives
 * grey, 1 leaves the image unchanged, above 1 saturates. Default vertex stage (mask bit 1).
 */
public final class SaturationProgram extends ShaderFilter {

    public SaturationProgram() {
        super(null,
                "\n        varying highp vec2 textureCoordinate;\n\n        uniform sampler2D inputImageTexture;\n        uniform lowp float saturation;\n\n        const mediump vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n\n        void main()\n        {\n            lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n            lowp float luminance = dot(textureColor.rgb, luminanceWeighting);\n            gl_FragColor = vec4(mix(vec3(luminance), textureColor.rgb, saturation), textureColor.w);\n        }\n        ",
                MapsKt.mapOf(TuplesKt.to("saturation", Float.valueOf(1.0F))), 1, null);
    }
}
