/*
 * Blurs along one straight direction by averaging 51 samples spaced evenly on a line through each
 * pixel. uDegree sets the line's angle and uBlurSize its half-length in pixels. The getters supply
 * the shader and its labels to the OneInputFilter base.
 */
package app.effects.image.filter;

public final class MotionBlurFilter extends OneInputFilter {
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

    public final String name = "MotionBlur";
    public final String className = MotionBlurFilter.class.getSimpleName();
    /**
     * mix steps t from 0 to 1 by 0.02, so with uBlurSize 10 and uDegree 0 the samples run
     * horizontally from 10 pixels left to 10 pixels right, 0.4 pixels apart. The average is
     * un-premultiplied by its own alpha and re-premultiplied by the centre alpha. A fully
     * transparent average gives black rgb.
     */
    public final String fragmentShader = "\n            precision highp float;\n            \n            uniform sampler2D uTexture0;\n\n            uniform float uBlurSize;\n            uniform float uDegree;\n            uniform float uWidth;\n            uniform float uHeight;\n            \n            varying vec2 vTextureCoord0;\n\n            void main()\n            {\n                vec4 color = texture2D(uTexture0, vTextureCoord0);\n                vec2 originWH = vec2(uWidth, uHeight);\n                vec2 originXY = vTextureCoord0*originWH;\n                float rad = radians(uDegree);\n                float s = sin(rad);\n                float c = cos(rad);\n                vec2 originDirection = vec2(c, s)*uBlurSize;\n                vec4 sum = vec4(0.0);\n                for (int i=0; i<=50; i++) {\n                    float k = float(i);\n                    vec2 newOriginXY = originXY + mix(-originDirection, originDirection, 0.02*k);\n                    sum += texture2D(uTexture0, newOriginXY/originWH);\n                } \n                sum /= 51.0;\n                sum.rgb = sum.a > 0.0 ? color.a*sum.rgb/sum.a : vec3(0.0); \n                sum.a = color.a;\n                sum = clamp(sum, vec4(0.0), vec4(color.a));    \n                \n                gl_FragColor = sum;\n            }\n        ";
}
