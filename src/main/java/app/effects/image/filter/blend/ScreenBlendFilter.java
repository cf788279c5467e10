/*
 * Supplies a screen blend as GLSL fragment shader source with a display name and the class's
 * simple name, each held in a final field set by the constructor and returned by its getter. The
 * shader takes the bottom from uTexture0 and the top from uTexture1, inverts, multiplies and
 * inverts again, and then fades in the result by uIntensity.
 */
package app.effects.image.filter.blend;

import app.effects.image.filter.DefaultVertexFilter;

public final class ScreenBlendFilter extends DefaultVertexFilter {
    public final String className;
    public final String filterName;
    public final String fragmentShader;

    public ScreenBlendFilter() {
        String simpleName = ScreenBlendFilter.class.getSimpleName();
        this.className = simpleName;
        this.filterName = "ScreenBlend";
        // Screen applies to all four components, so alpha also becomes 1-(1-top.a)*(1-bottom.a).
        // With both inputs at 0.5, every component gives 0.75, and for inputs in 0..1 the blend is
        // never below either input.
        this.fragmentShader = "\n                precision mediump float;\n                \n                varying highp vec2 vTextureCoord0;\n                varying highp vec2 vTextureCoord1;\n    \n                uniform sampler2D uTexture0;\n                uniform sampler2D uTexture1;\n    \n                uniform float uIntensity;\n    \n                void main()\n                {\n                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n                    \n                    if (0.003 > top.a) {\n                        gl_FragColor = bottom;\n                        return;\n                    }\n                          \n                    mediump vec4 whiteColor = vec4(1.0);\n                    vec4 blend = whiteColor - ((whiteColor - top) * (whiteColor - bottom));\n                    \n                    vec4 final = mix(bottom, blend, uIntensity);\n                    final  = clamp(final, vec4(0.0), vec4(1.0));\n                            \n                    gl_FragColor = final;\n                }\n                ";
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
