/*
 * Blurs each pixel along the line toward an image centre given in pixels, producing a zoom-like
 * streak. The shader converts the texture coordinate to pixels, measures the distance to the
 * centre, and averages evenly spaced samples along that line, reaching at most uBlurSize times 50
 * pixels back toward the centre. The average is un-premultiplied and then multiplied by the
 * pixel's own alpha, so the output keeps the original alpha.
 */
package app.effects.image.filter;

/**
 * 径向缩放模糊
 */
public final class RadialZoomBlurFilter extends OneInputFilter {
    public final String tag = RadialZoomBlurFilter.class.getSimpleName();
    /**
     * The name under which FilterManager records this filter once it compiles ready.
     */
    public final String filterName = "RadialZoomBlur";
    // uBlurSize 越大，采样距离越长，模糊程度越高
    public final String fragmentShader = "\n" +
            "            precision highp float;\n" +
            "            \n" +
            "            uniform sampler2D uTexture0;\n" +
            "\n" +
            "            uniform float uBlurSize;\n" +
            "            uniform float uWidth;\n" +
            "            uniform float uHeight;\n" +
            "            uniform float uImageCenterX;\n" +
            "            uniform float uImageCenterY;\n" +
            "            \n" +
            "            varying vec2 vTextureCoord0;\n" +
            "\n" +
            "            void main()\n" +
            "            {\n" +
            "                vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                vec4 sum = vec4(0.0);\n" +
            "                vec2 originWH = vec2(uWidth, uHeight);\n" +
            "                vec2 originXY = vTextureCoord0*originWH;\n" +
            "                vec2 originImageCenter = vec2(uImageCenterX, uImageCenterY);\n" +
            "                vec2 originDelta = originXY - originImageCenter;\n" +
            "\n" +
            "                float step = 50.0;\n" +
            "                float l0 = length(originDelta);\n" +
            "                float l1 = uBlurSize*step;\n" +
            "                vec2 originP0 = originImageCenter;\n" +
            "                int m = int(l0);\n" +
            "                if (l0 > l1) {\n" +
            "                    float alpha = l1/l0;\n" +
            "                    originP0 = mix(originXY, originImageCenter, alpha);\n" +
            "                    m = int(l1);\n" +
            "                }\n" +
            "                if (0 == m) {\n" +
            "                    gl_FragColor = color; \n" +
            "                    return;\n" +
            "                }\n" +
            "                float a = 1.0/float(m);\n" +
            "                int count = 0;\n" +
            "                for (int i=0; i<=m; i++) {\n" +
            "                    count++;\n" +
            "                    float k = float(i);\n" +
            "                    vec2 newOriginXY = mix(originP0, originXY, a*k);\n" +
            "                    sum += texture2D(uTexture0, newOriginXY/originWH);\n" +
            "                }\n" +
            "\n" +
            "                sum /= float(count);\n" +
            "                sum.rgb = sum.a > 0.0 ? color.a*sum.rgb/sum.a : vec3(0.0); \n" +
            "                sum.a = color.a;\n" +
            "                sum = clamp(sum, vec4(0.0), vec4(color.a));    \n" +
            "                \n" +
            "                gl_FragColor = sum;\n" +
            "            }\n" +
            "        ";

    @Override
    public String getFragmentShader() {
        // Worked case with uBlurSize 0.4: the reach is 20 px, so a pixel 100 px from the centre
        // starts sampling 20 px inward with m = 20, giving 21 samples 1 px apart, while a pixel 10
        // px away starts at the centre and takes 11 samples. When m is 0, because the pixel is
        // under 1 px from the centre or the reach is under 1 px, the unblurred colour is returned.
        // An averaged alpha of 0 sets rgb to 0.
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
