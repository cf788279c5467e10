package app.gpu.filter.sharpness;

import app.gl.render.filter.buffer.ShaderFilter;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * White-balance program of {@link WhiteBalanceFilter}: temperature above 0 warms (red up, blue
 * down), below 0 cools; tint moves green toward magenta. 0 and 0 leave the image unchanged.
 * Default vertex stage (mask bit 1).
 */
public final class WhiteBalanceProgram extends ShaderFilter {

    public WhiteBalanceProgram() {
        super(null,
                "\n        varying highp vec2 textureCoordinate;\n\n        uniform sampler2D inputImageTexture;\n        uniform lowp float temperature;\n        uniform lowp float tint;\n\n        void main()\n        {\n            lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n            lowp vec3 rgb = textureColor.rgb + vec3(temperature, 0.0, -temperature) + vec3(0.5, -1.0, 0.5) * (tint * 0.1);\n            gl_FragColor = vec4(clamp(rgb, 0.0, 1.0), textureColor.w);\n        }\n        ",
                MapsKt.mapOf(TuplesKt.to("temperature", Float.valueOf(0.0F)),
                        TuplesKt.to("tint", Float.valueOf(0.0F))), 1, null);
    }
}
