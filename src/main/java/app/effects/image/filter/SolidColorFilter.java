package app.effects.image.filter;

/**
 * Fills the geometry with the uniform colour from uRed, uGreen, uBlue and uAlpha, clamped to 0 to
 * 1. It needs no texture, which is why it builds on the no-input vertex shader.
 */
public final class SolidColorFilter extends NoInputColorFilter {
    public final String className;
    public final String name;
    public final String fragmentShader;

    public SolidColorFilter() {
        this.className = SolidColorFilter.class.getSimpleName();
        this.name = "Color";
        this.fragmentShader = "\n            precision mediump float;\n\n            uniform float uRed;\n            uniform float uGreen;\n            uniform float uBlue;\n            uniform float uAlpha;\n\n            void main()\n            {\n                vec4 finalColor = vec4(uRed, uGreen, uBlue, uAlpha);\n                finalColor = clamp(finalColor, vec4(0.0), vec4(1.0));\n                \n                gl_FragColor = finalColor;\n            }\n        ";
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
