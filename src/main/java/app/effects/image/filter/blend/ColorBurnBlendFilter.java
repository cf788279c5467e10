/*
 * Supplies a GLSL fragment shader that colour-burns a top texture (uTexture1) onto a bottom
 * texture (uTexture0), and hands it to TwoInputShaderFilter through three overrides together with
 * two name strings. The class keeps no mutable state: each getter returns a final field set when
 * the instance is built.
 */
package app.effects.image.filter.blend;

import app.effects.image.filter.TwoInputShaderFilter;

/**
 *     class ColorBurnBlendFilter
 */

public final class ColorBurnBlendFilter extends TwoInputShaderFilter {

    /**
     * The class is final, so getClass() can only be this class and the value is
     * "ColorBurnBlendFilter".
     */
    public final String className = this.getClass().getSimpleName();

    public final String filterName = "ColorBurnBlend";

    /**
     * Per channel, temp = clamp((1 - bottom) / top, 0, 1), and the blend is (1 - temp) * bottom.a
     * plus top * (1 - bottom.a) and bottom * (1 - top.a); alpha stays bottom.a. For example, with
     * both pixels opaque, bottom 0.6 and top 0.8 give temp = 0.4 / 0.8 = 0.5, so the channel
     * becomes 0.5. Top alpha under 0.003 returns the bottom before any division happens.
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
            + "                                                \n"
            + "                    mediump vec3 whiteColor = vec3(1.0);\n"
            + "\n"
            + "                    vec4 blend;\n"
            + "                    vec3 temp = clamp((whiteColor - bottom.rgb) / top.rgb, vec3(0.0), vec3(1.0));\n"
            + "                    blend.rgb = (whiteColor - temp)*bottom.a + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a);\n"
            + "                    blend.a = bottom.a;\n"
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

    /**
     * The value comes from getSimpleName, so renaming the class changes what this returns, unlike
     * getFilterName.
     */
    @Override
    public String getClassName() {
        return className;
    }
}
