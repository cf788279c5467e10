package app.effects.image.filter;

/**
 * Fragment shader that shifts texture rows horizontally within two bands: [uOffset0, uOffset1)
 * moves right and [uOffset1, uOffset2) moves left. The shift ramps through a quarter sine wave,
 * with 1.5708 being pi over two. It peaks near 0.05 times uIntensity and wraps with mod to stay in
 * 0 to 1.
 */
public final class GlitchAFilter extends OneInputShaderProgram {
    public final String className;
    public final String name;
    public final String fragmentShader;

    public GlitchAFilter() {
        this.className = GlitchAFilter.class.getSimpleName();
        this.name = "GlitchA";
        // Alpha is sampled at the unshifted coordinate so the shape's outline stays in place while
        // its colour moves.
        this.fragmentShader = "\n            precision mediump float;\n            \n            varying highp vec2 vTextureCoord0;\n\n            uniform sampler2D uTexture0;\n            uniform mediump float uOffset0;\n            uniform mediump float uOffset1;\n            uniform mediump float uOffset2;\n            uniform mediump float uIntensity;\n\n            vec4 shake(vec2 tc) {\n                if (uOffset0 <= tc.y && tc.y < uOffset1) {\n                    float p = smoothstep(uOffset0, uOffset1, tc.y)*1.5708;\n                    float dx = sin(p) * (1.0 + cos(p)) * 0.05;\n                    tc.x += dx*uIntensity;\n                    tc.x = mod(tc.x, 1.0);\n                } else if (uOffset1 <= tc.y && tc.y < uOffset2) {\n                    float p = (1.0-smoothstep(uOffset1, uOffset2, tc.y))*1.5708;\n                    float dx = -sin(p) * (1.0 + cos(p)) * 0.05;\n                    tc.x += dx*uIntensity;\n                    tc.x = mod(tc.x, 1.0);\n                }\n                vec4 outputColor = texture2D(uTexture0, tc);\n                outputColor.a = texture2D(uTexture0, vTextureCoord0).a;\n                return outputColor;\n            }\n    \n            void main()\n            {\n                gl_FragColor = shake(vTextureCoord0);\n            }\n        ";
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
