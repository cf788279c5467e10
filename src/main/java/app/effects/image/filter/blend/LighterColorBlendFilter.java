package app.effects.image.filter.blend;

import app.effects.image.filter.TwoInputShaderFilter;

/**
 *     class LighterColorBlendFilter
 */

public final class LighterColorBlendFilter extends TwoInputShaderFilter {

    /**
     * Taken from the runtime class, so it always reads "LighterColorBlendFilter".
     */
    public final String className = this.getClass().getSimpleName();

    /**
     * This name is returned by getFilterName and is independent of className.
     */
    public final String filterName = "LighterColorBlend";

    /**
     * The shader keeps the pixel with the higher luminance. For example, a bottom of (0.9, 0.9,
     * 0.9) against a top of (0.1, 0.1, 0.1) yields the bottom colour. The alpha always stays the
     * bottom's. Top pixels with alpha under 0.003 pass the bottom through unchanged. uIntensity
     * then mixes from the bottom (0.0) to the full blend (1.0).
     */
    public final String fragmentShader = "\n"
            + "                precision mediump float;\n"
            + "                \n"
            + "                varying highp vec2 vTextureCoord0;\n"
            + "                varying highp vec2 vTextureCoord1;\n"
            + "    \n"
            + "                uniform sampler2D uTexture0;\n"
            + "                uniform sampler2D uTexture1;\n"
            + "    \n"
            + "                uniform float uIntensity;\n"
            + "    \n"
            + "                void main()\n"
            + "                {\n"
            + "                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n"
            + "                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n"
            + "                    \n"
            + "                    if (0.003 > top.a) {\n"
            + "                        gl_FragColor = bottom;\n"
            + "                        return;\n"
            + "                    }\n"
            + "                      \n"
            + "                    vec3 lum = vec3(0.2126, 0.7152, 0.0722);\n"
            + "                    vec4 blend = bottom;\n"
            + "                    if (dot(bottom.rgb, lum)<dot(top.rgb, lum)) {\n"
            + "                        blend.rgb = top.rgb;\n"
            + "                    }\n"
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
        return className;
    }
}
