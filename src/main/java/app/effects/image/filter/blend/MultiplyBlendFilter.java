/*
 * Defines a multiply blend shader for TwoInputShaderFilter and reports its class and filter names
 * through three getters. All values are final fields built at construction.
 */
package app.effects.image.filter.blend;

import app.effects.image.filter.TwoInputShaderFilter;

/**
 *     class MultiplyBlendFilter
 *
 *     这个是相乘模式
 */

public final class MultiplyBlendFilter extends TwoInputShaderFilter {

    public final String className = this.getClass().getSimpleName();

    public final String filterName = "MultiplyBlend";

    /**
     * The blend formula runs over all four components, so alpha becomes bottom.a + top.a -
     * bottom.a * top.a instead of staying bottom.a. For example, alphas of 0.5 and 0.5 give 0.25 +
     * 0.25 + 0.25 = 0.75. With both opaque, bottom 0.5 and top 0.4 multiply to 0.2, since the
     * other terms vanish. Top alpha under 0.003 returns the bottom, and uIntensity then mixes
     * between the bottom and the blend.
     */
    public final String fragmentShader = "\n"
            + "                precision mediump float;\n"
            + "                \n"
            + "                uniform sampler2D uTexture0;\n"
            + "                uniform sampler2D uTexture1;\n"
            + "    \n"
            + "                varying highp vec2 vTextureCoord0;\n"
            + "                varying highp vec2 vTextureCoord1;\n"
            + "    \n"
            + "                uniform float uIntensity;\n"
            + "    \n"
            + "                void main()\n"
            + "                {\n"
            + "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n"
            + "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n"
            + "\n"
            + "                    if (0.003 > top.a) {\n"
            + "                        gl_FragColor = bottom;\n"
            + "                        return;\n"
            + "                    }\n"
            + "                                \n"
            + "                    vec4 blend = bottom*top + top * (1.0 - bottom.a) + bottom * (1.0 - top.a);\n"
            + "                    vec4 final = mix(bottom, blend, uIntensity);\n"
            + "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n"
            + "                    \n"
            + "                    gl_FragColor = final;\n"
            + "                }\n"
            + "                ";

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    @Override
    public String getFilterName() {
        return filterName;
    }

    @Override
    public String getClassName() {
        // The value comes from getSimpleName on a final class, so it is "MultiplyBlendFilter".
        return className;
    }
}
