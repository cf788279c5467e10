/*
 * Supplies a hard-light blend as GLSL fragment shader source for two layers, plus a display name
 * and the class's simple name. The constructor sets all three final fields once, and each
 * overridden getter hands back one of them with no further work. The shader samples the bottom
 * from uTexture0 and the top from uTexture1, combines them channel by channel, and keeps the
 * bottom's alpha. It then mixes from bottom toward that blend by uIntensity and clamps to 0..1.
 */
package app.effects.image.filter.blend;

import app.effects.image.filter.DefaultVertexFilter;

public final class HardLightBlendFilter extends DefaultVertexFilter {
    public final String className;
    public final String filterName;
    public final String fragmentShader;

    public HardLightBlendFilter() {
        // Using getSimpleName keeps className equal to "HardLightBlendFilter" without repeating
        // the literal.
        String simpleName = HardLightBlendFilter.class.getSimpleName();
        this.className = simpleName;
        this.filterName = "HardLightBlend";
        // Each channel branches on the top layer. Where 2*top < top.a it multiplies
        // (2*top*bottom); otherwise it screens (top.a*bottom.a - 2*(bottom.a-bottom)*(top.a-top)).
        // Both branches add the cross terms top*(1-bottom.a)+bottom*(1-top.a). Opaque example with
        // bottom 0.4: top 0.3 gives 2*0.3*0.4 = 0.24, and top 0.8 gives 1 - 2*0.6*0.2 = 0.76.
        // Testing top rather than bottom is the only difference from the overlay shader in
        // OverlayBlendFilter.
        this.fragmentShader = "\n                precision mediump float;\n                \n                varying highp vec2 vTextureCoord0;\n                varying highp vec2 vTextureCoord1;\n    \n                uniform sampler2D uTexture0;\n                uniform sampler2D uTexture1;\n    \n                uniform float uIntensity;\n    \n    \n                const highp vec3 W = vec3(0.2125, 0.7154, 0.0721);\n    \n                void main()\n                {\n                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n                    \n                    if (0.003 > top.a) {\n                        gl_FragColor = bottom;\n                        return;\n                    }\n                          \n                    highp float ra;\n                    if (2.0 * top.r < top.a) {\n                        ra = 2.0 * top.r * bottom.r + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n                    } else {\n                        ra = top.a * bottom.a - 2.0 * (bottom.a - bottom.r) * (top.a - top.r) + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n                    }\n         \n                    highp float ga;\n                    if (2.0 * top.g < top.a) {\n                        ga = 2.0 * top.g * bottom.g + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n                    } else {\n                        ga = top.a * bottom.a - 2.0 * (bottom.a - bottom.g) * (top.a - top.g) + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n                    }\n         \n                    highp float ba;\n                    if (2.0 * top.b < top.a) {\n                        ba = 2.0 * top.b * bottom.b + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n                    } else {\n                        ba = top.a * bottom.a - 2.0 * (bottom.a - bottom.b) * (top.a - top.b) + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n                    }\n         \n                    vec4 blend = vec4(ra, ga, ba, bottom.a);\n                    \n                    vec4 final = mix(bottom, blend, uIntensity);\n                    final  = clamp(final, vec4(0.0), vec4(1.0));\n                            \n                    gl_FragColor = final;\n                }\n                ";
    }

    @Override
    public String getFragmentShader() {
        return this.fragmentShader;
    }

    @Override
    public String getFilterName() {
        return this.filterName;
    }

    @Override
    public String getClassName() {
        return this.className;
    }
}
