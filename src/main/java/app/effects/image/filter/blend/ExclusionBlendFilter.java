/*
 * Carries an exclusion blend shader for TwoInputShaderFilter and exposes it, along with class and
 * filter names, through three getters over final fields. The shader mixes the bottom texture
 * toward the blended result by uIntensity and clamps the result.
 */
package app.effects.image.filter.blend;

import app.effects.image.filter.TwoInputShaderFilter;

/**
 *     class ExclusionBlendFilter
 */

public final class ExclusionBlendFilter extends TwoInputShaderFilter {

    public final String className = this.getClass().getSimpleName();

    public final String filterName = "ExclusionBlend";

    /**
     * The formula in the shader comment maps Sca to top.rgb, Sa to top.a, Dca to bottom.rgb and Da
     * to bottom.a; the alpha written is bottom.a. For example, with both opaque, bottom 0.2 and
     * top 0.6 give 0.6 + 0.2 - 2 * 0.12 = 0.56, and equal inputs of 0.5 give 0.5. Near-transparent
     * top pixels (alpha under 0.003) skip the blend and return the bottom.
     */
    public final String fragmentShader = "\n"
            + "                precision mediump float;\n"
            + "                  \n"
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
            + "                               \n"
            + "                    //     Dca = (Sca.Da + Dca.Sa - 2.Sca.Dca) + Sca.(1 - Da) + Dca.(1 - Sa)\n"
            + "         \n"
            + "                    vec4 blend = vec4((top.rgb * bottom.a + bottom.rgb * top.a - 2.0 * top.rgb * bottom.rgb) + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a), bottom.a);\n"
            + "                \n"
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
        // Reports the fixed label "ExclusionBlend", which differs from the class name that
        // getClassName returns.
        return filterName;
    }

    @Override
    public String getClassName() {
        return className;
    }
}
