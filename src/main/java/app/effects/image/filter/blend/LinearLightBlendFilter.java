/*
 * Applies a linear-light blend of texture 1 (top) onto texture 0 (bottom). Each bottom channel
 * shifts by twice the top value minus the top's alpha, so top values above half their alpha
 * brighten and those below darken. uIntensity then fades from the unchanged bottom to the blended
 * colour.
 */
package app.effects.image.filter.blend;

import app.effects.image.filter.DefaultVertexFilter;

public final class LinearLightBlendFilter extends DefaultVertexFilter {
    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    /**
     * The channel sums are declared highp, since bottom + 2*top can reach 3.0 before clamping.
     * With an opaque top, 0.75 adds 0.5 and 0.25 subtracts 0.5, so bottom 0.4 becomes 0.9 or 0.0
     * (clamped from -0.1). Tops with alpha under 0.003 return the bottom, and the blend keeps the
     * bottom's alpha.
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
            "                uniform float uIntensity;\n" +
            "     \n" +
            "                void main()\n" +
            "                {\n" +
            "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n" +
            "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n" +
            "                    \n" +
            "                    if (0.003 > top.a) {\n" +
            "                        gl_FragColor = bottom;\n" +
            "                        return;\n" +
            "                    }\n" +
            "                                          \n" +
            "                    highp float r = bottom.r + 2.0*top.r - top.a;\n" +
            "                    highp float g = bottom.g + 2.0*top.g - top.a;\n" +
            "                    highp float b = bottom.b + 2.0*top.b - top.a;\n" +
            "\n" +
            "                    vec3 rgb = clamp(vec3(r,g,b), vec3(0.0), vec3(1.0));\n" +
            "\n" +
            "                    vec4 blend = vec4(rgb, bottom.a);\n" +
            "\n" +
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

    public final String name = "LinearLightBlend";
    @Override
    public String getTag() {
        return tag;
    }

    /**
     * Tag resolves to "LinearLightBlendFilter", which differs from name.
     */
    public final String tag = LinearLightBlendFilter.class.getSimpleName();
}
