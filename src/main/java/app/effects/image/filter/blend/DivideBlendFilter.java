/*
 * Provides a divide blend as GLSL fragment shader source, with a display name and the class's
 * simple name. The constructor stores all three in final fields, and the overridden getters return
 * them unchanged. The shader takes the bottom layer from uTexture0 at vTextureCoord0 and the top
 * from uTexture1 at vTextureCoord1. It treats the three colour channels separately with the same
 * two-branch rule, then fades from the bottom toward the result by uIntensity, where 0 returns the
 * bottom and 1 the full blend.
 */
package app.effects.image.filter.blend;

import app.effects.image.filter.DefaultVertexFilter;

public final class DivideBlendFilter extends DefaultVertexFilter {
    public final String className;
    public final String filterName;
    public final String fragmentShader;

    /**
     * Opaque example of the per-channel rule: bottom.r 0.2 against top.r 0.5 fails the ratio test,
     * so red becomes 0.2*1*1/0.5 = 0.4 with both cross terms zero. bottom.r 0.6 against the same
     * top passes, so red saturates at 1. The alpha here is the union rather than bottom.a, so for
     * any uIntensity above 0 a partly transparent bottom gains alpha where the top covers it.
     */
    public DivideBlendFilter() {
        // getSimpleName yields "DivideBlendFilter", so className matches the Java class name
        // rather than filterName's "DivideBlend".
        String simpleName = DivideBlendFilter.class.getSimpleName();
        this.className = simpleName;
        this.filterName = "DivideBlend";
        // Top pixels with alpha below 0.003 pass the bottom through unchanged. Each channel takes
        // the saturated term top.a*bottom.a when bottom/top reaches the alpha ratio (compared
        // cross-multiplied, so a channel that is 0 in both saturates instead of dividing 0 by 0),
        // otherwise the scaled quotient; both add the same cross terms. Alpha is the union
        // top.a + bottom.a - top.a*bottom.a, e.g. 0.5 and 0.5 give 0.75. The final clamp keeps the
        // result inside 0..1.
        this.fragmentShader = "\n                precision mediump float;\n                 \n                varying highp vec2 vTextureCoord0;\n                varying highp vec2 vTextureCoord1;\n    \n                uniform sampler2D uTexture0;\n                uniform sampler2D uTexture1;\n     \n                uniform float uIntensity;\n     \n                void main()\n                {\n                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n                    \n                    if (0.003 > top.a) {\n                        gl_FragColor = bottom;\n                        return;\n                    }\n                              \n                    mediump float ra;\n                    if (top.a == 0.0 || (bottom.r * top.a >= bottom.a * top.r))\n                        ra = top.a * bottom.a + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n                    else\n                        ra = (bottom.r * top.a * top.a) / top.r + top.r * (1.0 - bottom.a) + bottom.r * (1.0 - top.a);\n                        \n                    mediump float ga;\n                    if (top.a == 0.0 || (bottom.g * top.a >= bottom.a * top.g))\n                        ga = top.a * bottom.a + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n                    else\n                        ga = (bottom.g * top.a * top.a) / top.g + top.g * (1.0 - bottom.a) + bottom.g * (1.0 - top.a);\n    \n                    mediump float ba;\n                    if (top.a == 0.0 || (bottom.b * top.a >= bottom.a * top.b))\n                        ba = top.a * bottom.a + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n                    else\n                        ba = (bottom.b * top.a * top.a) / top.b + top.b * (1.0 - bottom.a) + bottom.b * (1.0 - top.a);\n    \n                    mediump float a = top.a + bottom.a - top.a * bottom.a;\n       \n                    vec4 blend = vec4(ra, ga, ba, a);\n                    \n                    vec4 final = mix(bottom, blend, uIntensity);\n                    final  = clamp(final, vec4(0.0), vec4(1.0));\n                            \n                    gl_FragColor = final;                    \n                }\n                ";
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
