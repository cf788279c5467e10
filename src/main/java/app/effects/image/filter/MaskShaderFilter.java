package app.effects.image.filter;

/**
 * Mask filter, with two textures. uType 1 keeps the colour where the mask alpha is set. uType 0
 * lays the mask over the colour by the mask's alpha.
 */
public final class MaskShaderFilter extends TwoInputShaderFilter {
    public final String className = MaskShaderFilter.class.getSimpleName();

    public final String name = "Mask";

    /**
     * For uType 0 the mask is first scaled by the colour's alpha, so it never shows outside the
     * image. Any other uType gives fully transparent output.
     */
    public final String fragmentSource =
            "\n" +
            "            precision mediump float;\n" +
            "            \n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform sampler2D uTexture1;\n" +
            "            uniform int uType;\n" +
            "            \n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "            varying highp vec2 vTextureCoord1;\n" +
            "        \n" +
            "            void main()\n" +
            "            {\n" +
            "                mediump vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                mediump vec4 mask = texture2D(uTexture1, vTextureCoord1);\n" +
            "                \n" +
            "                mediump vec4 colorFinal = vec4(0.0);\n" +
            "                if (1 == uType) {\n" +
            "                    colorFinal = color*mask.a;\n" +
            "                }\n" +
            "                else if (0 == uType) {\n" +
            "                    mask.rgba *= color.a;\n" +
            "                    colorFinal = mix(color, mask, mask.a);\n" +
            "                }\n" +
            "                colorFinal = clamp(colorFinal, vec4(0.0), vec4(1.0));\n" +
            "        \n" +
            "                gl_FragColor = colorFinal;\n" +
            "\n" +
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
