/*
 * Provides a pin-light blend as GLSL fragment shader source, plus a display name and the class's
 * simple name. The constructor stores the three values in final fields, and the overridden getters
 * return them. The shader samples the bottom layer from uTexture0 and the top from uTexture1,
 * returns the bottom where top alpha is under 0.003, and otherwise picks per channel between a
 * lighten and a darken rule. It keeps bottom alpha and fades by uIntensity.
 */
package app.effects.image.filter.blend;

import app.effects.image.filter.DefaultVertexFilter;

public final class PinLightBlendFilter extends DefaultVertexFilter {
    public final String className;
    public final String filterName;
    public final String fragmentShader;

    public PinLightBlendFilter() {
        // getSimpleName gives "PinLightBlendFilter" here, keeping className in step with the class
        // name.
        String simpleName = PinLightBlendFilter.class.getSimpleName();
        this.className = simpleName;
        this.filterName = "PinLightBlend";
        // A top channel above half of top.a lightens with max(bottom*top.a,
        // bottom.a*(2*top-top.a)); otherwise it darkens with min(bottom*top.a, bottom.a*2*top).
        // Opaque example with bottom 0.5: top 0.9 gives max(0.5, 0.8) = 0.8, and top 0.2 gives
        // min(0.5, 0.4) = 0.4. The result is held within 0..top.a before the cross terms are
        // added.
        this.fragmentShader = "\n                precision mediump float;\n                \n                varying highp vec2 vTextureCoord0;\n                varying highp vec2 vTextureCoord1;\n    \n                uniform sampler2D uTexture0;\n                uniform sampler2D uTexture1;\n     \n                uniform float uIntensity;\n     \n                void main()\n                {\n                    mediump vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n                    mediump vec4 top = texture2D(uTexture1, vTextureCoord1);\n                    \n                    if (0.003 > top.a) {\n                        gl_FragColor = bottom;\n                        return;\n                    }\n                      \n                    highp float r;\n                    if (2.0*top.r > top.a) {\n                        r = max(bottom.r*top.a, bottom.a*(2.0*top.r - top.a));\n                    } else {\n                        r = min(bottom.r*top.a, bottom.a*(2.0*top.r));\n                    }\n                    highp float g;\n                    if (2.0*top.g > top.a) {\n                        g = max(bottom.g*top.a, bottom.a*(2.0*top.g - top.a));\n                    } else {\n                        g = min(bottom.g*top.a, bottom.a*(2.0*top.g));\n                    }\n                    highp float b;\n                    if (2.0*top.b > top.a) {\n                        b = max(bottom.b*top.a, bottom.a*(2.0*top.b - top.a));\n                    } else {\n                        b = min(bottom.b*top.a, bottom.a*(2.0*top.b));\n                    }\n                    vec3 rgb = clamp(vec3(r,g,b), vec3(0.0), vec3(top.a)) + top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a);\n                    vec4 blend = vec4(rgb, bottom.a);\n\n                    vec4 final = mix(bottom, blend, uIntensity);\n                    final  = clamp(final, vec4(0.0), vec4(1.0));\n                            \n                    gl_FragColor = final;\n                }\n                ";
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
