/*
 * Builds the text of a hard-mix blend shader for TwoInputShaderFilter, with class and filter names
 * exposed by three overrides of final fields. The shader thresholds each colour channel to either
 * the product of the two alphas or zero, adds the uncovered parts of each layer, then mixes the
 * result with the bottom by uIntensity.
 */
package app.effects.image.filter.blend;

import app.effects.image.filter.TwoInputShaderFilter;

/**
 *     class HardMixBlendFilter
 */

public final class HardMixBlendFilter extends TwoInputShaderFilter {

    public final String className = this.getClass().getSimpleName();

    public final String filterName = "HardMixBlend";

    /**
     * In the shader, sum = bottom.rgb * top.a + top.rgb * bottom.a and a = bottom.a * top.a. Each
     * channel takes a when its sum reaches a, and 0 otherwise; >= sends the exact tie to a. Then
     * top * (1 - bottom.a) + bottom * (1 - top.a) is added, and alpha stays bottom.a. For example,
     * with both opaque, bottom 0.3 and top 0.8 give a sum of 1.1, so the channel is 1. Top 0.5
     * gives 0.8, so the channel is 0. Opaque inputs therefore produce only 0 or 1 per channel
     * before uIntensity mixing.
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
            + "                                          \n"
            + "                    highp vec3 sum = bottom.rgb*top.a + top.rgb*bottom.a;\n"
            + "                    highp float a = bottom.a*top.a;\n"
            + "                    highp float r;\n"
            + "                    if (sum.r >= a) {\n"
            + "                        r = a;\n"
            + "                    } else {\n"
            + "                        r = 0.0;\n"
            + "                    }\n"
            + "                    highp float g;\n"
            + "                    if (sum.g >= a) {\n"
            + "                        g = a;\n"
            + "                    } else {\n"
            + "                        g = 0.0;\n"
            + "                    }\n"
            + "                    highp float b;\n"
            + "                    if (sum.b >= a) {\n"
            + "                        b = a;\n"
            + "                    } else {\n"
            + "                        b = 0.0;\n"
            + "                    }\n"
            + "                    vec3 rgb = clamp(vec3(r,g,b), vec3(0.0), vec3(1.0)) + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a);\n"
            + "\n"
            + "                    vec4 blend = vec4(rgb, bottom.a);\n"
            + "\n"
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
        // Because HardMixBlendFilter is final, this always yields "HardMixBlendFilter".
        return className;
    }
}
