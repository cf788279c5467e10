/*
 * Applies a soft-light blend of texture 1 (top) onto texture 0 (bottom) on premultiplied colour.
 * It then fades from the untouched bottom to the blend by uIntensity and clamps to 0..1. The
 * bottom is unpremultiplied to m = bottom / bottom.a. The overlap term bottom * (top.a*m +
 * 2*top*(1 - m)) is computed on all four channels at once, alpha included.
 */
package app.effects.image.filter.blend;

import app.effects.image.filter.DefaultVertexFilter;

/**
 * With both layers opaque and a bottom of 0.5, a top of 0.5 leaves 0.5, a top of 1.0 lifts it to
 * 0.75 and a top of 0.0 lowers it to 0.25. For alpha m is 1 whenever bottom.a is positive, so the
 * formula reduces to top.a + bottom.a - top.a*bottom.a.
 */
public final class SoftLightBlendFilter extends DefaultVertexFilter {
    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    /**
     * A fully transparent bottom skips the bottom / bottom.a division and counts as zero. Only top
     * alpha is checked against 0.003. The terms top*(1 - bottom.a) and bottom*(1 - top.a) add back
     * the parts where only one layer covers the pixel.
     */
    public final String fragmentShader = "\n" +
            "                precision mediump float;\n" +
            "                \n" +
            "                varying highp vec2 vTextureCoord0;\n" +
            "                varying highp vec2 vTextureCoord1;\n" +
            "    \n" +
            "                uniform sampler2D uTexture0;\n" +
            "                uniform sampler2D uTexture1;\n" +
            "     \n" +
            "     \n" +
            "                uniform float uIntensity;\n" +
            "     \n" +
            "                void main()\n" +
            "                {\n" +
            "                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                              \n" +
            "                    vec4 blend = bottom * (top.a * (bottom.a > 0.0 ? bottom / bottom.a : vec4(0.0)) + (2.0 * top * (1.0 - (bottom.a > 0.0 ? bottom / bottom.a : vec4(0.0))))) + top * (1.0 - bottom.a) + bottom * (1.0 - top.a);\n" +
            "                \n" +
            "                    vec4 final = mix(bottom, blend, uIntensity);\n" +
            "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n" +
            "                            \n" +
            "                    gl_FragColor = final;\n" +
            "\n" +
            "                }\n" +
            "                ";
    @Override
    public String getName() {
        return name;
    }

    public final String name = "SoftLightBlend";
    @Override
    public String getTag() {
        return tag;
    }

    /**
     * Tag uses the unqualified class name, separate from the shorter name.
     */
    public final String tag = SoftLightBlendFilter.class.getSimpleName();
}
