/*
 * Provides a darker-colour blend as GLSL fragment shader source, together with a display name and
 * the class's simple name. The constructor stores each once in a final field that a matching
 * getter returns. The shader reads the bottom layer from uTexture0 and the top from uTexture1, and
 * it chooses whole RGB triples rather than single channels. It then fades the choice in by
 * uIntensity and clamps the result to 0..1.
 */
package app.effects.image.filter.blend;

import app.effects.image.filter.DefaultVertexFilter;

public final class DarkerColorBlendFilter extends DefaultVertexFilter {
    public final String className;
    public final String filterName;
    public final String fragmentShader;

    /**
     * Example of the shader's choice: a bottom grey of 0.8 weighs 0.8, while top (0.2, 0.4, 0.1)
     * weighs about 0.336, so top's RGB is taken. At uIntensity 0.5, red becomes
     * 0.5*0.8+0.5*0.2=0.5. Beyond the cutoff test, top alpha has no effect on the output.
     */
    public DarkerColorBlendFilter() {
        // Because className comes from getSimpleName, it stays equal to the Java class name if the
        // class is renamed, unlike the fixed filterName literal.
        String simpleName = DarkerColorBlendFilter.class.getSimpleName();
        this.className = simpleName;
        this.filterName = "DarkerColorBlend";
        // The colour with the lower luminance dot product wins: top replaces bottom only when
        // bottom is lighter. Alpha is always the bottom alpha, and ties keep bottom. Nearly
        // transparent top pixels, alpha below 0.003, return bottom directly.
        this.fragmentShader = "\n                precision mediump float;\n                \n                varying highp vec2 vTextureCoord0;\n                varying highp vec2 vTextureCoord1;\n    \n                uniform sampler2D uTexture0;\n                uniform sampler2D uTexture1;\n    \n                uniform float uIntensity;\n    \n                void main()\n                {\n                    lowp vec4 bottom = texture2D(uTexture0, vTextureCoord0);\n                    lowp vec4 top = texture2D(uTexture1, vTextureCoord1);\n                    \n                    if (0.003 > top.a) {\n                        gl_FragColor = bottom;\n                        return;\n                    }\n                      \n                    vec3 lum = vec3(0.2126, 0.7152, 0.0722);\n                    vec4 blend = bottom;\n                    if (dot(bottom.rgb, lum)>dot(top.rgb, lum)) {\n                        blend.rgb = top.rgb;\n                    }\n                    vec4 final = mix(bottom, blend, uIntensity);\n                    final  = clamp(final, vec4(0.0), vec4(1.0));\n                            \n                    gl_FragColor = final;\n                }\n                ";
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
