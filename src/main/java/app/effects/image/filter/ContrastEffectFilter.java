package app.effects.image.filter;

/**
 * Contrast filter. Colours are pulled toward or pushed away from mid grey, scaled by alpha so the
 * premultiplied colour stays valid.
 */
public final class ContrastEffectFilter extends OneInputShaderProgram {
    public final String className = ContrastEffectFilter.class.getSimpleName();

    public final String name = "Contrast";

    /**
     * uContrast of 1.0 leaves the image as it is, 0.0 gives flat grey at 0.5*a, and values above 1
     * push colours outward. The clamp holds the result in [0,1].
     */
    public final String fragmentSource =
            "\n" +
            "            precision mediump float;\n" +
            "            \n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "\n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform mediump float uContrast;\n" +
            "            \n" +
            "            void main()\n" +
            "            {\n" +
            "                mediump vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                mediump vec4 finalColor = color;\n" +
            "                finalColor.rgb = mix(vec3(0.5)*color.a, finalColor.rgb, uContrast);\n" +
            "                finalColor = clamp(finalColor, vec4(0.0), vec4(1.0));\n" +
            "\n" +
            "                gl_FragColor = finalColor;\n" +
            "            }\n" +
            "        ";

    @Override
    public String getClassName() {
        return className;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getFragmentSource() {
        return fragmentSource;
    }
}
