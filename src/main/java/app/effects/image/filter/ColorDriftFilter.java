/*
 * Gives a single input texture a colour-fringing look by reading red, green and blue from three
 * slightly different scalings of the same texture coordinate. The overridden getters return the
 * fragment shader source, a fixed display name and a tag built from the class name.
 */
package app.effects.image.filter;

public final class ColorDriftFilter extends OneInputFilter {
    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    /**
     * The scaling is about texture coordinate (0,0), not the image centre. With uFringingX = 1,
     * dxy.x is 0.05, so at x = 0.5 red reads x = 0.475 and blue reads x = 0.525. The split grows
     * with distance from that corner. Green and alpha come from the unshifted pixel, so only red
     * and blue drift.
     */
    public final String fragmentShader = "\n" +
            "            precision mediump float;\n" +
            "            \n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "\n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform float uFringingX;\n" +
            "            uniform float uFringingY;\n" +
            "\n" +
            "            void main()\n" +
            "            {\n" +
            "                mediump float a = texture2D(uTexture0, vTextureCoord0).a;\n" +
            "\n" +
            "                vec2 dxy = vec2(uFringingX, uFringingY)*0.05;\n" +
            "                vec2 fxy[3];\n" +
            "\n" +
            "                fxy[0] = vec2(1.0) - dxy;\n" +
            "                fxy[1] = vec2(1.0);\n" +
            "                fxy[2] = vec2(1.0) + dxy;\n" +
            " \n" +
            "                mediump float r = texture2D(uTexture0, vTextureCoord0*fxy[0]).r;\n" +
            "                mediump float g = texture2D(uTexture0, vTextureCoord0*fxy[1]).g;\n" +
            "                mediump float b = texture2D(uTexture0, vTextureCoord0*fxy[2]).b;\n" +
            "                \n" +
            "                mediump vec4 finalColor = vec4(r, g, b, a);\n" +
            "\n" +
            "                gl_FragColor = finalColor;\n" +
            "            }\n" +
            "        ";
    @Override
    public String getName() {
        return name;
    }

    public final String name = "ColorDrift";
    @Override
    public String getTag() {
        return tag;
    }

    /**
     * getSimpleName gives the unqualified class name, so the tag follows any rename of the class
     * while name stays fixed.
     */
    public final String tag = ColorDriftFilter.class.getSimpleName();
}
