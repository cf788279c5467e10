/*
 * Composites texture 1 over texture 0 with the source-over rule for premultiplied colour, then
 * fades from the plain bottom to that composite by uIntensity. As in the other blend filters here,
 * a top alpha under 0.003 short-circuits to the bottom.
 */
package app.effects.image.filter.blend;

import app.effects.image.filter.DefaultVertexFilter;

public final class NormalBlendFilter extends DefaultVertexFilter {
    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    /**
     * Top rgb is added without multiplying by top.a, so it must already be premultiplied. For
     * example, top (0.4, 0, 0, 0.5) over opaque bottom (0, 0, 0.8, 1) gives (0.4, 0, 0.4, 1).
     * Alpha follows the same rule, so two layers of 0.5 combine to 0.75.
     */
    public final String fragmentShader = "\n" +
            "            precision mediump float;\n" +
            "                \n" +
            "            varying highp vec2 vTextureCoord0;\n" +
            "            varying highp vec2 vTextureCoord1;\n" +
            "    \n" +
            "            uniform sampler2D uTexture0;\n" +
            "            uniform sampler2D uTexture1;\n" +
            "    \n" +
            "            uniform float uIntensity;\n" +
            "    \n" +
            "            void main()\n" +
            "            {\n" +
            "                lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "    \n" +
            "                if (0.003 > top.a) {\n" +
            "                    gl_FragColor = bottom;\n" +
            "                    return;\n" +
            "                }\n" +
            "    \n" +
            "                vec4 blend;\n" +
            "                blend.rgb = top.rgb + bottom.rgb * (1.0 - top.a);\n" +
            "                blend.a = top.a + bottom.a * (1.0 - top.a);\n" +
            "    \n" +
            "                vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "    \n" +
            "                gl_FragColor = final;\n" +
            "            }\n" +
            "            ";
    @Override
    public String getName() {
        return name;
    }

    public final String name = "NormalBlend";
    @Override
    public String getTag() {
        return tag;
    }

    /**
     * Tag follows the class's simple name; name is a separate fixed string.
     */
    public final String tag = NormalBlendFilter.class.getSimpleName();
}
