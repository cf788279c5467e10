/*
 * Supplies an overlay blend as GLSL fragment shader source, with a display name and the class's
 * simple name. All three are final fields set once in the constructor and returned as-is by the
 * overridden getters. The shader reads the bottom layer from uTexture0 and the top from uTexture1,
 * skips nearly transparent top pixels, and computes each colour channel on its own while alpha
 * stays bottom.a. The blend is weighted in by uIntensity, then clamped to 0..1.
 */
package app.effects.image.filter.blend;

import app.effects.image.filter.DefaultVertexFilter;

public final class OverlayBlendFilter extends DefaultVertexFilter {
    public final String className;
    public final String filterName;
    public final String fragmentShader;

    public OverlayBlendFilter() {
        // className comes from getSimpleName, so it reads "OverlayBlendFilter", while filterName
        // is the shorter fixed label.
        String simpleName = OverlayBlendFilter.class.getSimpleName();
        this.className = simpleName;
        this.filterName = "OverlayBlend";
        // The branch tests the bottom channel. Where 2*bottom < bottom.a it multiplies
        // (2*top*bottom); otherwise it screens (top.a*bottom.a - 2*(bottom.a-bottom)*(top.a-top)),
        // and both branches add the same cross terms. Opaque example with top 0.8: bottom 0.3
        // gives 2*0.8*0.3 = 0.48, and bottom 0.7 gives 1 - 2*0.3*0.2 = 0.88. Switching the test to
        // top channels turns this into the hard-light shader of HardLightBlendFilter.
        this.fragmentShader = "\n                precision mediump float;\n                \n                varying highp vec2 vTextureCoord0;\n                varying highp vec2 vTextureCoord1;\n    \n                uniform sampler2D uTexture0;\n                uniform sampler2D uTexture1;\n     \n                uniform float uIntensity;\n     \n                void main()\n                {\n                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n                    \n                    if (0.003 > top.a) {\n                        gl_FragColor = bottom;\n                        return;\n                    }\n                               \n                    mediump float ra;\n                    if (2.0 * bottom.r < bottom.a) {\n                        ra = 2.0 * top.r * bottom.r + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n                    } else {\n                        ra = top.a * bottom.a - 2.0 * (bottom.a - bottom.r) * (top.a - top.r) + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n                    }\n         \n                    mediump float ga;\n                    if (2.0 * bottom.g < bottom.a) {\n                        ga = 2.0 * top.g * bottom.g + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n                    } else {\n                        ga = top.a * bottom.a - 2.0 * (bottom.a - bottom.g) * (top.a - top.g) + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n                    }\n         \n                    mediump float ba;\n                    if (2.0 * bottom.b < bottom.a) {\n                        ba = 2.0 * top.b * bottom.b + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n                    } else {\n                        ba = top.a * bottom.a - 2.0 * (bottom.a - bottom.b) * (top.a - top.b) + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n                    }\n         \n                    vec4 blend = vec4(ra, ga, ba, bottom.a);\n                    \n                    vec4 final = mix(bottom, blend, uIntensity);\n                    final  = clamp(final, vec4(0.0), vec4(1.0));\n                            \n                    gl_FragColor = final;\n                }\n                ";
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
