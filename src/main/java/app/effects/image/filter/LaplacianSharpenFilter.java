/*
 * Sharpens a single input texture with a fragment shader that adds a scaled discrete Laplacian of
 * each pixel back onto that pixel. The overridden getters hand this class's name and shader text
 * to whatever code compiles and labels the filter.
 */
package app.effects.image.filter;

public final class LaplacianSharpenFilter extends OneInputShaderProgram {
    public final String className = LaplacianSharpenFilter.class.getSimpleName();

    public final String name = "Sharpness";

    /**
     * Takes four times the centre sample minus the four neighbours one step up, down, left and
     * right, scales that by uSharpness, adds it to the centre and clamps to 0..1. For example, a
     * centre of 0.5 with neighbours of 0.4 and uSharpness 1 gives 0.5 + (2.0 - 1.6) = 0.9, while a
     * flat area stays unchanged.
     */
    public final String fragmentSource =
            "\n" +
            "            precision mediump float;\n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "\n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform mediump float uSharpness;\n" +
            "            uniform highp float uWidthStep;\n" +
            "            uniform highp float uHeightStep;\n" +
            "            \n" +
            "            void main()\n" +
            "            {\n" +
            "                mediump vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                \n" +
            "                //float kernel[5] = {-1f,-1f,-1f,-1f,5f}\n" +
            "                vec4 colorT = texture2D(uTexture0, vTextureCoord0+vec2(0.0, uHeightStep));\n" +
            "                vec4 colorB = texture2D(uTexture0, vTextureCoord0+vec2(0.0, -uHeightStep));\n" +
            "                vec4 colorL = texture2D(uTexture0, vTextureCoord0+vec2(-uWidthStep, 0.0));\n" +
            "                vec4 colorR = texture2D(uTexture0, vTextureCoord0+vec2(uWidthStep, 0.0));\n" +
            "                mediump vec4 finalColor = color + (color*4.0 - colorT - colorB - colorL - colorR)*uSharpness;\n" +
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
