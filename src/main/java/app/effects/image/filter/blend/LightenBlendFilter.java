/*
 * Blends a top texture over a bottom one by keeping the larger value in each channel, then fades
 * between the untouched bottom and that result by uIntensity. Texture 0 is the bottom and texture
 * 1 the top, each read through its own coordinate. The vertex stage from DefaultVertexFilter has
 * to supply both vTextureCoord0 and vTextureCoord1.
 */
package app.effects.image.filter.blend;

import app.effects.image.filter.DefaultVertexFilter;

public final class LightenBlendFilter extends DefaultVertexFilter {
    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    /**
     * Top pixels with alpha below 0.003 return the bottom unchanged. max also covers alpha: bottom
     * (0.2, 0.6, 0.4, 1.0) and top (0.5, 0.3, 0.4, 0.8) give (0.5, 0.6, 0.4, 1.0), and at
     * uIntensity 0.5 the output is (0.35, 0.6, 0.4, 1.0).
     */
    public final String fragmentShader = "\n" +
            "                precision mediump float;\n" +
            "                \n" +
            "                varying highp vec2 vTextureCoord0;\n" +
            "                varying highp vec2 vTextureCoord1;\n" +
            "    \n" +
            "                uniform sampler2D uTexture0;\n" +
            "                uniform sampler2D uTexture1;\n" +
            "    \n" +
            "                uniform float uIntensity;\n" +
            "    \n" +
            "                void main()\n" +
            "                {\n" +
            "                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "    \n" +
            "                    vec4 blend = max(bottom, top);\n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;\n" +
            "                }\n" +
            "                ";
    @Override
    public String getName() {
        return name;
    }

    public final String name = "LightenBlend";
    @Override
    public String getTag() {
        return tag;
    }

    /**
     * Derived from the class name, unlike the fixed name string above.
     */
    public final String tag = LightenBlendFilter.class.getSimpleName();
}
