/*
 * Builds a vignette filter that darkens pixels toward the image corners. The fragment shader maps
 * the texture coordinate so the centre lands at the origin and measures its distance from there.
 * It then blends the colour toward black by a ratio that is zero inside innerRadius and grows
 * linearly outward, scaled by alpha.
 */
package app.gl.render.filter;

import app.gl.render.filter.buffer.ShaderFilter;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class VignetteFilter extends ShaderFilter {

    public VignetteFilter() {
        // toUnit gives p = (1.414u − 0.707, 1.414v − 0.707), so (0.5, 0.5) has length 0 and a
        // corner has length 1. With the defaults, length 0.85 gives ratio 0.5 and a 0.25 blend
        // toward black, and a corner blends by 0.5.
        super(
                "\n                attribute vec4 a_Position;\n                attribute mediump vec2 a_TexCoord;\n\n                varying mediump vec2 textureCoordinate;\n\n                uniform mediump mat3 u_PositionAffineTransform;\n                uniform mediump mat3 u_TextureAffineTransform;\n\n                void main()\n                {\n                    gl_Position = vec4((u_PositionAffineTransform * a_Position.xyz), 1);\n                    textureCoordinate = (u_TextureAffineTransform * vec3(a_TexCoord.xy, 1)).xy;\n                }\n                ",
                "\n        varying highp vec2 textureCoordinate;\n\n        uniform sampler2D inputImageTexture;\n        uniform lowp float innerRadius;\n        uniform lowp float alpha;\n\n        const mediump mat3 toUnit = mat3(1.414213562373095, 0, 0, 0, 1.414213562373095, 0, -0.7071067811865475, -0.7071067811865475, 0);\n\n        void main()\n        {\n            lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n            mediump vec2 p = (toUnit * vec3(textureCoordinate.xy, 1)).xy;\n            mediump float length = sqrt(p.x * p.x + p.y * p.y);\n            float ratio = 0.0;\n            if (length > innerRadius) { // innerRadius can not equal to 1\n                ratio = (length - innerRadius) / (1.0 - innerRadius);\n            }\n            lowp vec4 textureColor2 = vec4(0, 0, 0, ratio);\n            gl_FragColor = vec4(mix(textureColor.rgb, textureColor2.rgb, textureColor2.a * alpha), textureColor.a);\n        }\n        ",
                MapsKt.mapOf(
                        TuplesKt.to("innerRadius", Float.valueOf(0.7F)),
                        TuplesKt.to("alpha", Float.valueOf(0.5F))));
    }
}
