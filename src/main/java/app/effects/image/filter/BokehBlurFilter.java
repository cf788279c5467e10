/*
 * Replaces each pixel with the brightest of thirteen texture samples taken one texel step apart
 * around it, which spreads bright spots into small diamond-shaped highlights. The getters hand the
 * shader and its labels to the OneInputFilter base. The shader reads uTexture0, uWidth, uHeight
 * and vTextureCoord0, and turns one pixel into a step of 1/uWidth by 1/uHeight in texture space.
 */
package app.effects.image.filter;

/**
 * The sample offsets reach three texels: (0,±3), (±3,0), (±2,±2), (±1,±1) and the centre. On a tie
 * the earlier offset is kept, since only a strictly brighter sample replaces the current pick.
 */
public final class BokehBlurFilter extends OneInputFilter {
    /**
     * The chosen sample is un-premultiplied and then re-premultiplied by the centre alpha. A pick
     * of (0.4, 0.2, 0.1, 0.5) under a centre alpha of 1.0 becomes (0.8, 0.4, 0.2, 1.0), while a
     * centre alpha of 0.5 leaves it at (0.4, 0.2, 0.1, 0.5).
     */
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

    public final String name = "BokenBlur";
    /**
     * Taken from the class itself, so it reads "BokehBlurFilter" and follows any rename, while
     * name is a fixed literal.
     */
    public final String className = BokehBlurFilter.class.getSimpleName();
    /**
     * Brightness weights 0.3/0.6/0.1 favour green. Only colorMax[0] is ever read. brightnessMax
     * starts below 0, so the first sample is always taken: an all-black neighbourhood keeps its
     * own alpha for the later division by finalColor.a instead of staying vec4(0.0).
     * The output keeps the centre pixel's alpha and its rgb is clamped to that alpha.
     */
    public final String fragmentShader = "\n            precision highp float;\n            \n            uniform sampler2D uTexture0;\n\n            uniform float uWidth;\n            uniform float uHeight;\n            \n            varying vec2 vTextureCoord0;\n\n            void main()\n            {\n                vec2 originWH = vec2(uWidth, uHeight);\n                vec2 originXY = vTextureCoord0*originWH;\n                float widthStep = 1.0/(uWidth);\n                float heightStep = 1.0/(uHeight);\n                vec2 whStep = vec2(widthStep, heightStep);\n                vec3 f = vec3(0.3, 0.6, 0.1);\n\n                vec4 colorMax[4];\n                colorMax[0] = vec4(0.0);\n                colorMax[1] = vec4(0.0);\n                colorMax[2] = vec4(0.0);\n                colorMax[3] = vec4(0.0);\n                vec4 color = vec4(0.0);\n                float brightness = 0.0;\n                float brightnessMax = -1.0;\n                colorMax[0] = color;\n\n                vec2 offset[13];\n                offset[0] = vec2(0.0, 3.0);\n                offset[1] = vec2(-2.0, 2.0);\n                offset[2] = vec2(2.0, 2.0);\n                offset[3] = vec2(-1.0, 1.0);\n                offset[4] = vec2(1.0, 1.0);\n                offset[5] = vec2(-3.0, 0.0);\n                offset[6] = vec2(0.0, 0.0);\n                offset[7] = vec2(3.0, 0.0);\n                offset[8] = vec2(-1.0, -1.0);\n                offset[9] = vec2(1.0, -1.0);\n                offset[10] = vec2(-2.0, -2.0);\n                offset[11] = vec2(2.0, -2.0);\n                offset[12] = vec2(0.0, -3.0);\n                for (int i=0; i<13; i++) {\n                    color = texture2D(uTexture0, vTextureCoord0+whStep*offset[i]);\n                    brightness = dot(color.rgb, f);\n                    if (brightness > brightnessMax) {\n                        brightnessMax = brightness;\n                        colorMax[0] = color;\n                    }   \n                }\n                float a = texture2D(uTexture0, vTextureCoord0).a;\n                \n                vec4 finalColor = colorMax[0];\n                finalColor.rgb = a*finalColor.rgb/finalColor.a; \n                finalColor.a = a;\n                finalColor = clamp(finalColor, vec4(0.0), vec4(a));    \n                \n                gl_FragColor = finalColor;\n            }\n        ";
}
