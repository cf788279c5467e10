/*
 * Erases the first texture wherever the second one is opaque: the second texture's alpha acts as
 * an erase mask, and every channel of the first is scaled by one minus that alpha.
 */
package app.effects.image.filter;

/**
 * 前景图加透明通道，即消除有效前景图。
 */
public final class EraseFilter extends DefaultVertexFilter {
    public final String tag = EraseFilter.class.getSimpleName();
    public final String filterName = "Erase";
    /**
     * With a source alpha of 1.0 and a mask alpha of 0.25, every channel is multiplied by 0.75;
     * the clamp then keeps each channel between 0 and the source alpha, so no colour channel ends
     * up above the pixel's alpha.
     */
    public final String fragmentSource = "\n" +
            "            precision highp float;\n" +
            "            \n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform sampler2D uTexture1;\n" +
            "\n" +
            "            varying vec2 vTextureCoord0;\n" +
            "            varying vec2 vTextureCoord1;\n" +
            "        \n" +
            "            void main()\n" +
            "            {\n" +
            "                vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                float erase = texture2D(uTexture1, vTextureCoord1).a;\n" +
            "                \n" +
            "                vec4 colorFinal = color*(1.0-erase);\n" +
            "                \n" +
            "                colorFinal = clamp(colorFinal, vec4(0.0), vec4(color.a));\n" +
            "        \n" +
            "                gl_FragColor = colorFinal;\n" +
            "            }\n" +
            "        ";

    @Override
    public String getFragmentShader() {
        return fragmentSource;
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
