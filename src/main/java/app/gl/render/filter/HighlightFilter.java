/*
 * Builds a filter that shifts colour, using the same vertex shader as the other filters here. The
 * fragment shader adds the uniform hightlights to every colour channel and keeps the sampled
 * alpha.
 */
package app.gl.render.filter;

import app.gl.render.filter.buffer.ShaderFilter;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class HighlightFilter extends ShaderFilter {

    public HighlightFilter() {
        // The shift is the same for red, green and blue. The default 0.0 leaves pixels unchanged,
        // 0.2 turns a 0.5 grey into 0.7, and a negative value darkens.
        super(
                "\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                ",
                "\n        varying highp vec2 textureCoordinate;\n\n        uniform sampler2D inputImageTexture;\n        uniform lowp float hightlights;\n\n        void main()\n        {\n            lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n            gl_FragColor = vec4((textureColor.rgb + vec3(hightlights)), textureColor.w);\n        }\n        ",
                MapsKt.mapOf(TuplesKt.to("hightlights", Float.valueOf(0.0F))));
    }
}
