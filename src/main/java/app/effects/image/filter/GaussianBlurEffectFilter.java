package app.effects.image.filter;

/**
 * GaussianBlur filter. It takes 7 weighted taps along the diagonal (x and y offsets together). The
 * weights add up to 1.0: 0.05+0.10+0.15+0.40+0.15+0.10+0.05.
 */
public final class GaussianBlurEffectFilter extends OneInputShaderProgram {
    public final String className = GaussianBlurEffectFilter.class.getSimpleName();

    public final String name = "GaussianBlur";

    /**
     * Offsets are -6, -2, -1, 0, 1, 2 and 6 times texel*uBlurSize, so uBlurSize 2 reaches 12
     * texels away. Near-transparent pixels under alpha 0.03 pass through unchanged. The sum is
     * rescaled to the centre pixel's alpha, so the edges stay in place. If all the taps are
     * transparent, sum.a is 0 and the divide has no defined result.
     */
    public final String fragmentSource =
            "\n" +
            "            precision highp float;\n" +
            "            \n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform float uWidthStep;\n" +
            "            uniform float uHeightStep;\n" +
            "            uniform float uBlurSize;\n" +
            "\n" +
            "            varying vec2 vTextureCoord0;\n" +
            "            \n" +
            "            void main()\n" +
            "            {\n" +
            "                vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                if (0.03 > color.a) {\n" +
            "                    gl_FragColor = color;\n" +
            "                    return;\n" +
            "                }\n" +
            "                \n" +
            "                vec2 blurCoordinates[7];\n" +
            "                vec2 texel = vec2(uWidthStep, uHeightStep)*uBlurSize;\n" +
            "                blurCoordinates[0] = vTextureCoord0.xy + texel*vec2(-6.0);\n" +
            "                blurCoordinates[1] = vTextureCoord0.xy + texel*vec2(-2.0);\n" +
            "                blurCoordinates[2] = vTextureCoord0.xy + texel*vec2(-1.0);\n" +
            "                blurCoordinates[3] = vTextureCoord0.xy;\n" +
            "                blurCoordinates[4] = vTextureCoord0.xy + texel*vec2(1.0);\n" +
            "                blurCoordinates[5] = vTextureCoord0.xy + texel*vec2(2.0);\n" +
            "                blurCoordinates[6] = vTextureCoord0.xy + texel*vec2(6.0);\n" +
            "\n" +
            "                vec4 sum = vec4(0.0);\n" +
            "                sum += texture2D(uTexture0, blurCoordinates[0]) * 0.05; \n" +
            "                sum += texture2D(uTexture0, blurCoordinates[1]) * 0.10; \n" +
            "                sum += texture2D(uTexture0, blurCoordinates[2]) * 0.15; \n" +
            "                sum += texture2D(uTexture0, blurCoordinates[3]) * 0.40; \n" +
            "                sum += texture2D(uTexture0, blurCoordinates[4]) * 0.15; \n" +
            "                sum += texture2D(uTexture0, blurCoordinates[5]) * 0.10; \n" +
            "                sum += texture2D(uTexture0, blurCoordinates[6]) * 0.05;\n" +
            "\n" +
            "                sum.rgb = color.a*sum.rgb/sum.a; \n" +
            "                sum.a = color.a;\n" +
            "                sum = clamp(sum, vec4(0.0), vec4(color.a));    \n" +
            "                \n" +
            "                gl_FragColor = sum;\n" +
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
