/*
 * Base single-texture program whose vertex shader maps each vertex's texture coordinate, with
 * optional flips, and whose fragment shader copies the sampled texel. Filters that extend it
 * supply only a fragment shader and reuse this vertex stage.
 */
package app.effects.image.filter;

public class OneInputShaderProgram extends ShaderProgram {
    public final String className;
    public final String name;
    public final String vertexShader;
    public final String fragmentShader;

    public OneInputShaderProgram() {
        // getClass() resolves to the runtime class, so when a subclass is built this holds the
        // subclass's simple name, not OneInputShaderProgram.
        this.className = this.getClass().getSimpleName();
        this.name = "OneInput";
        // Positions pass through unchanged, so the caller supplies clip-space coordinates. Each
        // flip triggers only for a flag above 0 and mirrors one axis, so a y of 0.25 becomes 0.75.
        this.vertexShader = "\n            precision mediump float;\n            \n            attribute vec4 aPosition;\n            attribute vec4 aTextureCoord0;\n            \n            varying vec2 vTextureCoord0; \n            uniform int uUpDownFlip;\n            uniform int uLeftRightFlip;\n            \n            void main()\n            {\n                gl_Position = aPosition;\n                vTextureCoord0 = aTextureCoord0.xy;\n                if (uUpDownFlip > 0) vTextureCoord0.y = 1.0 - vTextureCoord0.y;\n                if (uLeftRightFlip > 0) vTextureCoord0.x = 1.0 - vTextureCoord0.x;\n            }\n        ";
        // Copies the sampled texel unchanged, which makes this program a plain texture copy with
        // the vertex stage's flips applied.
        this.fragmentShader = "\n            precision mediump float;\n            \n            uniform sampler2D uTexture0;\n                        \n            varying highp vec2 vTextureCoord0;\n             \n            void main()\n            {\n                lowp vec4 color = texture2D(uTexture0, vTextureCoord0);\n                \n                gl_FragColor = color;\n            }\n        ";
    }

    @Override
    public String getVertexShader() {
        return this.vertexShader;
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
