/*
 * Builds a contrast filter by passing ShaderFilter a vertex shader, a fragment shader and one
 * default uniform. The vertex shader maps each position through a 3×3 position transform and each
 * texture coordinate, as (u, v, 1), through a texture transform.
 */
package app.gl.render.filter;

import app.gl.render.filter.buffer.ShaderFilter;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ContrastFilter extends ShaderFilter {

    public ContrastFilter() {
        // Each channel becomes (c − 0.5) × filter_contrast + 0.5, and alpha is kept. At the
        // default 1.0 the image is unchanged, while 2.0 turns 0.75 into 1.0 and 0.25 into 0.0.
        super(
                "\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                ",
                "\n        varying highp vec2 textureCoordinate;\n\n        uniform sampler2D inputImageTexture;\n        uniform lowp float filter_contrast;\n\n        void main()\n        {\n            lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n            gl_FragColor = vec4(((textureColor.rgb - vec3(0.5)) * filter_contrast + vec3(0.5)), textureColor.w);\n        }\n        ",
                MapsKt.mapOf(TuplesKt.to("filter_contrast", Float.valueOf(1.0F))));
    }
}
