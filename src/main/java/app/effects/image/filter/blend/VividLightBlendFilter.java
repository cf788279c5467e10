/*
 * Supplies a vivid-light blend shader for TwoInputShaderFilter, with class and filter names
 * returned by three overrides. Per channel, the shader burns or dodges the bottom depending on how
 * bright the top is relative to its alpha, adds the uncovered parts of both layers, and mixes the
 * result with the bottom by uIntensity before clamping.
 */
package app.effects.image.filter.blend;

import app.effects.image.filter.TwoInputShaderFilter;

/**
 *     class VividLightBlendFilter
 */

public final class VividLightBlendFilter extends TwoInputShaderFilter {

    /**
     * Because the class is final, this always holds "VividLightBlendFilter".
     */
    public final String className = this.getClass().getSimpleName();

    public final String filterName = "VividLightBlend";

    /**
     * Each channel picks a branch by testing 2 * top <= top.a. The first branch subtracts a term
     * divided by 2 * top, which darkens the channel. The second adds a term divided by 2 * top.a -
     * 2 * top, which lightens it. Either result is clamped to [0, top.a] before top * (1 -
     * bottom.a) + bottom * (1 - top.a) is added, and alpha stays bottom.a. For example, with both
     * opaque, top 0.25 and bottom 0.6 give 0.6 - 0.4 * 0.5 / 0.5 = 0.2, while top 0.75 and bottom
     * 0.4 give 0.4 + 0.4 * 0.5 / 0.5 = 0.8.
     */
    public final String fragmentShader = "\n"
            + "                precision mediump float;\n"
            + "                varying highp vec2 vTextureCoord0;\n"
            + "                varying highp vec2 vTextureCoord1;\n"
            + "    \n"
            + "                uniform sampler2D uTexture0;\n"
            + "                uniform sampler2D uTexture1;\n"
            + "    \n"
            + "                uniform float uIntensity;\n"
            + "    \n"
            + "                void main()\n"
            + "                {\n"
            + "                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n"
            + "                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n"
            + "                    \n"
            + "                    if (0.003 > top.a) {\n"
            + "                        gl_FragColor = bottom;\n"
            + "                        return;\n"
            + "                    }\n"
            + "                      \n"
            + "                    highp float ra;\n"
            + "                    if (2.0 * top.r <= top.a) {\n"
            + "                        ra = clamp(bottom.r*top.a - (bottom.a - bottom.r)*top.a * (top.a - 2.0*top.r) / (2.0*top.r), 0.0, top.a) + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n"
            + "                    } else {\n"
            + "                        ra = clamp(bottom.r*top.a + (bottom.r*top.a*(2.0*top.r-top.a))/(2.0*top.a-2.0*top.r), 0.0, top.a) + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n"
            + "                    }\n"
            + "         \n"
            + "                    highp float ga;\n"
            + "                    if (2.0 * top.g <= top.a) {\n"
            + "                        ga = clamp(bottom.g*top.a  - (bottom.a - bottom.g)*top.a * (top.a - 2.0*top.g) / (2.0*top.g), 0.0, top.a) + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n"
            + "                    } else {\n"
            + "                        ga = clamp(bottom.g*top.a  + (bottom.g*top.a*(2.0*top.g-top.a))/(2.0*top.a-2.0*top.g), 0.0, top.a) + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n"
            + "                    }\n"
            + "         \n"
            + "                    highp float ba;\n"
            + "                    if (2.0 * top.b <= top.a) {\n"
            + "                        ba = clamp(bottom.b*top.a - (bottom.a - bottom.b)*top.a * (top.a - 2.0*top.b) / (2.0*top.b), 0.0, top.a) + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n"
            + "                    } else {\n"
            + "                        ba = clamp(bottom.b*top.a + (bottom.b*top.a*(2.0*top.b-top.a))/(2.0*top.a-2.0*top.b), 0.0, top.a) + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n"
            + "                    }\n"
            + "         \n"
            + "                    vec4 blend = vec4(ra, ga, ba, bottom.a);\n"
            + "                    \n"
            + "                    vec4 final = mix(bottom, blend, uIntensity);\n"
            + "                    final  = clamp(final, vec4(0.0), vec4(1.0));\n"
            + "                            \n"
            + "                    gl_FragColor = final;\n"
            + "                }\n"
            + "                ";

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }

    @Override
    public String getFilterName() {
        // Returns the fixed label "VividLightBlend", which is kept apart from the class-derived
        // name.
        return filterName;
    }

    @Override
    public String getClassName() {
        return className;
    }
}
