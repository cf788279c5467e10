/*
 * Lifts the dark tones of a premultiplied image by an amount set by uShadows. Pixels with alpha of
 * at least 0.03 are un-premultiplied, and their luminance is taken as 0.3 times the sum of the
 * three channels. A curve-derived boost is then added to that luminance, and the colour is scaled
 * by the ratio of the new luminance to the original. Finally alpha is reapplied to the colour, and
 * the alpha channel itself passes through unchanged.
 */
package app.effects.image.filter;

/**
 * 阴影
 */
public final class ShadowsFilter extends OneInputFilter {
    public final String tag = ShadowsFilter.class.getSimpleName();
    public final String filterName = "Shadows";
    public final String fragmentShader = "\n" +
            "            precision mediump float;\n" +
            "\n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "            \n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform lowp float uShadows;\n" +
            "            \n" +
            "            const mediump vec3 luminanceWeighting = vec3(0.3, 0.3, 0.3);\n" +
            "            \n" +
            "            void main()\n" +
            "            {\n" +
            "                lowp vec4 source = texture2D(uTexture0, vTextureCoord0);\n" +
            "                if (0.03 > source.a) {\n" +
            "                    gl_FragColor = source;\n" +
            "                    return;\n" +
            "                }\n" + // 近乎透明的区域不处理阴影
            "                \n" +
            "                source.rgb /= source.a;\n" +
            "                source.rgb = clamp(source.rgb, vec3(0.0), vec3(1.0));\n" + // 先求出 RGB 真正的值，因为后面还会求出 Alpha
            "                mediump float luminance = dot(source.rgb, luminanceWeighting);\n" +
            "                mediump float highlights = 1.0;\n" +
            "                mediump float shadow = clamp((pow(luminance, 1.0/(uShadows+1.0)) + (-0.76)*pow(luminance, 2.0/(uShadows+1.0))) - luminance, 0.0, 1.0);\n" +
            "                mediump float highlight = clamp((1.0 - (pow(1.0-luminance, 1.0/(2.0-highlights)) + (-0.8)*pow(1.0-luminance, 2.0/(2.0-highlights)))) - luminance, -1.0, 0.0);\n" +
            "                lowp vec3 result = vec3(0.0, 0.0, 0.0) + ((luminance + shadow + highlight) - 0.0) * ((source.rgb - vec3(0.0, 0.0, 0.0))/max(luminance - 0.0, 0.0001));\n" +
            "                result = clamp(result*source.a, vec3(0.0), vec3(source.a));\n" +
            "                        \n" +
            "                gl_FragColor = vec4(result.rgb, source.a);\n" +
            "            }\n" +
            "            ";

    @Override
    public String getFragmentShader() {
        // Worked case with uShadows 1 and luminance 0.25: the shadow term is sqrt(0.25) -
        // 0.76*0.25 - 0.25 = 0.06, so the colour is scaled by about 0.31/0.25. With uShadows 0 and
        // luminance 0.5, the term is 0.5 - 0.19 - 0.5, which the clamp turns into 0. The max with
        // 0.0001 keeps black pixels from dividing by zero.
        return fragmentShader;
    }

    @Override
    public String getName() {
        return filterName;
    }

    @Override
    public String getTag() {
        return tag;
    }
}
