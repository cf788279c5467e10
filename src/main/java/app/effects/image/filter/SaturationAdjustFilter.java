/*
 * Adjusts colour saturation by blending each pixel between its grey luminance and its original
 * colour, with the weight taken from uSaturation.
 */
package app.effects.image.filter;

public final class SaturationAdjustFilter extends OneInputShaderProgram {
    public final String className;
    public final String name;
    public final String fragmentShader;

    public SaturationAdjustFilter() {
        this.className = SaturationAdjustFilter.class.getSimpleName();
        this.name = "Saturation";
        // The luminance comes from the weighted sum of RGB. A uSaturation of 0 gives grey, 1 keeps
        // the colour, and values above 1 push away from grey. For example, with 2, a red of 0.8
        // and a luminance of 0.5, the result is 1.1, which is clamped to 1.0. Alpha is left
        // unchanged.
        this.fragmentShader = "\n            precision mediump float;\n            varying highp vec2 vTextureCoord0;\n\n            uniform sampler2D uTexture0;\n            uniform mediump float uSaturation;\n            \n            const mediump vec3 lumWeight = vec3(0.2125, 0.7154, 0.0721);\n            \n            void main()\n            {\n                mediump vec4 color = texture2D(uTexture0, vTextureCoord0);\n                mediump vec4 finalColor = color;\n                \n                mediump float lum = dot(finalColor.rgb, lumWeight);\n                finalColor.rgb = mix(vec3(lum), color.rgb, uSaturation);\n\n                finalColor = clamp(finalColor, vec4(0.0), vec4(1.0));\n\n                gl_FragColor = finalColor;\n            }\n        ";
    }

    @Override
    public String getFragmentShader() {
        return this.fragmentShader;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getClassName() {
        return this.className;
    }
}
