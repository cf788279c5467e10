/*
 * Blurs a single texture along circular arcs around a centre point, producing a spin effect. For
 * each pixel the fragment shader scales the texture coordinate into pixel units by uWidth and
 * uHeight. It measures angle and distance from (uImageCenterX, uImageCenterY), which must
 * therefore be in the same units, and samples points on that circle. Pixels further out are
 * smeared over longer arcs. With uBlurSize 1 the arc spans 0.5 rad, so a pixel 100 units from the
 * centre averages about 50 units of arc and one 10 units out about 5.
 */
package app.effects.image.filter;

public final class RadialSpinBlurFilter extends OneInputFilter {
    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    /**
     * The loop takes 51 samples (i = 0..50), spread evenly from -phi to +phi since 0.02*50 = 1.0.
     * The arc's full angle is 0.5*uBlurSize radians. The sum is rescaled to the centre pixel's
     * alpha, and clamping to color.a keeps the output premultiplied. A fully transparent arc makes
     * sum.a zero, so that case skips the division and yields zero colour.
     */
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
            "            varying vec2 vTextureCoord0;\n" +
            "\n" +
            "            void main()\n" +
            "            {\n" +
            "                vec4 color = texture2D(uTexture0, vTextureCoord0);\n" +
            "                vec4 sum = vec4(0.0);\n" +
            "                vec2 originWH = vec2(uWidth, uHeight);\n" +
            "                vec2 originXY = vTextureCoord0*originWH;\n" +
            "                vec2 originImageCenter = vec2(uImageCenterX, uImageCenterY);\n" +
            "                vec2 originDelta = originXY - originImageCenter; \n" +
            "                float originAlpha = atan(originDelta.y, originDelta.x); \n" +
            "                float originLen = length(originDelta);\n" +
            "                float phi = 0.25*uBlurSize;\n" +
            "                for (int i=0; i<=50; i++) {\n" +
            "                    float k = float(i); \n" +
            "                    float originBeta = originAlpha + mix(-phi, phi, 0.02*k); \n" +
            "                    vec2 newOriginXY = originImageCenter + originLen*vec2(cos(originBeta), sin(originBeta));\n" +
            "                    sum += texture2D(uTexture0, newOriginXY/originWH);\n" +
            "                } \n" +
            "                sum /= 51.0;\n" +
            "                sum.rgb = sum.a > 0.0 ? color.a*sum.rgb/sum.a : vec3(0.0); \n" +
            "                sum.a = color.a;\n" +
            "                sum = clamp(sum, vec4(0.0), vec4(color.a));    \n" +
            "                \n" +
            "                gl_FragColor = sum;\n" +
            "            }\n" +
            "        ";
    @Override
    public String getName() {
        return name;
    }

    /**
     * A plain display string, distinct from the tag below.
     */
    public final String name = "RadialSpinBlur";
    @Override
    public String getTag() {
        return tag;
    }

    /**
     * Resolves to "RadialSpinBlurFilter", so name and tag are different strings and not
     * interchangeable as keys.
     */
    public final String tag = RadialSpinBlurFilter.class.getSimpleName();
}
