/*
 * Holds a darken blend shader for TwoInputShaderFilter, plus the class and filter names that the
 * three overrides report. Every value is a final field fixed at construction, so repeated calls
 * return the same strings.
 */
package app.effects.image.filter.blend;

import app.effects.image.filter.TwoInputShaderFilter;

/**
 *     class DarkenBlendFilter
 */

public final class DarkenBlendFilter extends TwoInputShaderFilter {

    public final String className = this.getClass().getSimpleName();

    public final String filterName = "DarkenBlend";

    /**
     * Per channel, the shader keeps min(top * bottom.a, bottom * top.a) and adds the uncovered
     * parts top * (1 - bottom.a) and bottom * (1 - top.a); alpha stays bottom.a. For example, with
     * both opaque, bottom 0.7 and top 0.4 give min 0.4 and zero extra terms, so the blend is 0.4.
     * At uIntensity 0.5, mix gives 0.55. Top alpha under 0.003 passes the bottom through.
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
            + "                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n"
            + "                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n"
            + "        \n"
            + "                    if (0.003 > top.a) {\n"
            + "                        gl_FragColor = bottom;\n"
            + "                        return;\n"
            + "                    }\n"
            + "                            \n"
            + "                    vec4 blend = vec4(min(top.rgb * bottom.a, bottom.rgb * top.a) + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a), bottom.a);\n"
            + "                \n"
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
        // The value is derived from getSimpleName, so it follows the class name rather than
        // filterName.
        return className;
    }
}
