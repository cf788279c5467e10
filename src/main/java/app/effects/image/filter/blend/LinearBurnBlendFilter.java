/*
 * Applies a linear-burn blend of texture 1 (top) onto texture 0 (bottom). The colours are added
 * and the top's alpha is subtracted, darkening the bottom. uIntensity then fades between the plain
 * bottom and the burned result, and the output is clamped to 0..1.
 */
package app.effects.image.filter.blend;

import app.effects.image.filter.DefaultVertexFilter;

public final class LinearBurnBlendFilter extends DefaultVertexFilter {
    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    /**
     * Subtracting top.a rather than 1.0 treats the top as premultiplied, so a half-transparent top
     * burns less. For example, bottom 0.6 and top 0.3 at alpha 0.5 give 0.6 + 0.3 - 0.5 = 0.4. At
     * top alpha 1.0 they give 0.0, clamped from -0.1. The burned pixel keeps the bottom's alpha,
     * and tops with alpha under 0.003 are skipped.
     */
    public final String fragmentShader = "\n" +
            "                precision mediump float;\n" +
            "                \n" +
            "                varying highp vec2 vTextureCoord0;\n" +
            "                varying highp vec2 vTextureCoord1;\n" +
            "    \n" +
            "                uniform sampler2D uTexture0;\n" +
            "                uniform sampler2D uTexture1;\n" +
            "     \n" +
            "                uniform float uIntensity;\n" +
            "     \n" +
            "                void main()\n" +
            "                {\n" +
            "                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                              \n" +
            "                    vec4 blend = vec4(clamp(bottom.rgb + top.rgb - vec3(1.0)*top.a, vec3(0.0), vec3(1.0)), bottom.a);\n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";
    @Override
    public String getName() {
        return name;
    }

    public final String name = "LinearBurnBlend";
    @Override
    public String getTag() {
        return tag;
    }

    /**
     * Tag resolves to the simple class name; name above is the shorter fixed label.
     */
    public final String tag = LinearBurnBlendFilter.class.getSimpleName();
}
