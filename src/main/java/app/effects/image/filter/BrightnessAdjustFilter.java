package app.effects.image.filter;

/**
 * Brightness filter. It adds uBrightness to each channel, scaled by alpha so the result stays
 * premultiplied.
 */
public final class BrightnessAdjustFilter extends OneInputShaderProgram {
    public final String className = BrightnessAdjustFilter.class.getSimpleName();

    public final String name = "Brightness";

    /**
     * With uBrightness 0.2 and a = 0.5, each channel rises by 0.1. The result is clamped to [0,1],
     * so large values clip to white.
     */
    public final String fragmentSource =
            "\n" +
            "            precision mediump float;\n" +
            "            \n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "\n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform mediump float uBrightness;\n" +
            "            \n" +
            "            void main()\n" +
            "            {\n" +
            "                mediump vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                mediump vec4 finalColor = color;\n" +
            "                finalColor.rgb += uBrightness*finalColor.a;\n" +
            "                finalColor = clamp(finalColor, vec4(0.0), vec4(1.0));\n" +
            "                \n" +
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
