/*
 * Builds a colour-dodge blend as GLSL fragment shader source and exposes it through three
 * overridden getters, along with a display name and the class's simple name. The constructor fills
 * all three final fields once and the getters only read them, so calls may come in any order. In
 * the shader, uTexture0 sampled at vTextureCoord0 is the bottom layer and uTexture1 at
 * vTextureCoord1 is the top. uIntensity fades from the bottom at 0 to the full blend at 1.
 */
package app.effects.image.filter.blend;

import app.effects.image.filter.DefaultVertexFilter;

public final class ColorDodgeBlendFilter extends DefaultVertexFilter {
    public final String className;
    public final String filterName;
    public final String fragmentShader;

    public ColorDodgeBlendFilter() {
        // getSimpleName yields "ColorDodgeBlendFilter", so className follows the Java class name
        // while filterName is a separate fixed label.
        String simpleName = ColorDodgeBlendFilter.class.getSimpleName();
        this.className = simpleName;
        this.filterName = "ColorDodgeBlend";
        // A channel uses the dodge quotient bottom*top.a/(1-top/top.a) when
        // top*bottom.a+bottom*top.a is at most top.a*bottom.a, and the saturated sum otherwise.
        // Capping the unpremultiplied top at 0.99 keeps the divisor at least 0.01. Opaque example:
        // bottom 0.2 with top 0.5 gives 0.2/(1-0.5)=0.4, while top 0.9 fails the test (1.1 > 1)
        // and yields 1. Alpha stays bottom.a.
        this.fragmentShader = "\n                precision mediump float;\n     \n                varying highp vec2 vTextureCoord0;\n                varying highp vec2 vTextureCoord1;\n     \n                uniform sampler2D uTexture0;\n                uniform sampler2D uTexture1;\n     \n                uniform float uIntensity;\n     \n                void main()\n                {\n                    vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n                    vec4 top = texture2D(uTexture1, vTextureCoord1);\n                    \n                    if (0.003 > top.a) {\n                        gl_FragColor = bottom;\n                        return;\n                    }\n                               \n                    vec3 baseOverlayAlphaProduct = vec3(top.a * bottom.a);\n                    vec3 rightHandProduct = top.rgb * (1.0 - bottom.a) + bottom.rgb * (1.0 - top.a);\n         \n                    vec3 firstBlendColor = baseOverlayAlphaProduct + rightHandProduct;\n                    vec3 overlayRGB = clamp((top.rgb / clamp(top.a, 0.01, 1.0)) * step(0.0, top.a), 0.0, 0.99);\n         \n                    vec3 secondBlendColor = (bottom.rgb * top.a) / (1.0 - overlayRGB) + rightHandProduct;\n         \n                    vec3 colorChoice = step((top.rgb * bottom.a + bottom.rgb * top.a), baseOverlayAlphaProduct);\n         \n                    vec4 blend = vec4(mix(firstBlendColor, secondBlendColor, colorChoice), bottom.a);\n                    \n                    vec4 final = mix(bottom, blend, uIntensity);\n                    final  = clamp(final, vec4(0.0), vec4(1.0));\n        \n                    gl_FragColor = final;\n                }\n                ";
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
