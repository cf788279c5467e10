/*
 * Provides a difference blend shader for TwoInputShaderFilter and reports its class and filter
 * names through three overrides. All three values are final fields; nothing changes after
 * construction.
 */
package app.effects.image.filter.blend;

import app.effects.image.filter.TwoInputShaderFilter;

/**
 *     class DifferenceBlendFilter
 *     相减原理
 */

public final class DifferenceBlendFilter extends TwoInputShaderFilter {

    public final String className = this.getClass().getSimpleName();

    public final String filterName = "DifferenceBlend";

    /**
     * The blend colour is abs(top.rgb - bottom.rgb), with neither alpha weighting it, and alpha
     * stays bottom.a. For example, bottom 0.2 and top 0.9 give 0.7, and uIntensity 0.5 then yields
     * mix(0.2, 0.7, 0.5) = 0.45. Swapping the textures gives the same colour, but alpha still
     * comes from uTexture0. A top alpha under 0.003 returns the bottom unblended, and the final
     * clamp keeps output within [0, 1].
     */
    public final String fragmentShader = "\n"
            + "                precision mediump float;\n"
            + "                \n"
            + "                varying highp vec2 vTextureCoord0;\n"
            + "                varying highp vec2 vTextureCoord1;\n"
            + "    \n"
            + "                uniform sampler2D uTexture0;\n"
            + "                uniform sampler2D uTexture1;\n"
            + "     \n"
            + "                uniform float uIntensity;\n"
            + "     \n"
            + "                void main()\n"
            + "                {\n"
            + "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n"
            + "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n"
            + "                    \n"
            + "                    if (0.003 > top.a) {\n"
            + "                        gl_FragColor = bottom;\n"
            + "                        return;\n"
            + "                    }\n"
            + "                      \n"
            + "                    vec4 blend = vec4(abs(top.rgb - bottom.rgb), bottom.a);\n"
            + "                    vec4 final = mix(bottom, blend, uIntensity);\n"
            + "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n"
            + "                            \n"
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
        // Returns the name derived from getSimpleName, e.g. "DifferenceBlendFilter".
        return className;
    }
}
