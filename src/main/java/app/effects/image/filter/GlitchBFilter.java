package app.effects.image.filter;

/**
 * GlitchB filter. It shifts pixels sideways inside two thin horizontal bands whose positions come
 * from uOffset.
 */
public final class GlitchBFilter extends OneInputShaderProgram {
    public final String className = GlitchBFilter.class.getSimpleName();

    public final String name = "GlitchB";

    /**
     * Band 1 sits at y = 0.1*uOffset and band 2 at 0.1 + 0.9*uOffset, each 0.01 high on either
     * side. For uOffset 0.5 the bands are at 0.05 and 0.55. The shift is at most 4 texels, with
     * uWidth in pixels. Alpha is always read from the unshifted position, so the shape's outline
     * stays in place.
     */
    public final String fragmentSource =
            "\n" +
            "            precision mediump float;\n" +
            "            \n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "\n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform mediump float uWidth;\n" +
            "            uniform mediump float uOffset;\n" +
            "\n" +
            "            vec4 shake( vec2 tc)\n" +
            "            {\n" +
            "                float pos = 0.0 + uOffset*0.1;\n" +
            "                float bandW = 0.01;    //band width\n" +
            "                vec3 bounds1 = vec3(pos-bandW, pos+bandW, pos);     // band1\n" +
            "                pos = 0.1 + uOffset*0.9;\n" +
            "                vec3 bounds2 = vec3(pos-bandW, pos+bandW, pos);     // band2\n" +
            "\n" +
            "                float texelSize = 1.0/uWidth;\n" +
            "                if (tc.y > bounds1.x && tc.y < bounds2.y)\n" +
            "                {\n" +
            "                    if (tc.y < bounds1.y)\n" +
            "                    {\n" +
            "                        tc.x += texelSize * (cos(abs(tc.y - bounds1.z) * 157.08)) * 4.0;\n" +
            "                    }\n" +
            "                    else if (tc.y > bounds2.x)\n" +
            "                    {\n" +
            "                        tc.x += texelSize * (cos(abs(tc.y - bounds2.z) * 157.08)) * 4.0;\n" +
            "                    }\n" +
            "                }\n" +
            "                vec4 resultColor = texture2D(uTexture0, tc);\n" +
            "    \n" +
            "                resultColor.a = texture2D(uTexture0, vTextureCoord0).a;\n" +
            "                return resultColor;\n" +
            "            }\n" +
            "    \n" +
            "            void main()\n" +
            "            {\n" +
            "                gl_FragColor = shake(vTextureCoord0);\n" +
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
