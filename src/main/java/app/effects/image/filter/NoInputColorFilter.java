package app.effects.image.filter;

/**
 * Filter with no texture input that fills its geometry with one fixed opaque colour. Subclasses
 * replace the fragment shader but keep this vertex shader, which has only aPosition.
 */
public class NoInputColorFilter extends ShaderProgram {
    public final String className;
    public final String name;
    public final String vertexShader;
    public final String fragmentShader;

    public NoInputColorFilter() {
        this.className = this.getClass().getSimpleName();
        this.name = "NoInput";
        this.vertexShader = "\n            precision mediump float;\n            \n            attribute vec4 aPosition;\n \n            void main()\n            {\n                gl_Position = aPosition;\n            }\n        ";
        this.fragmentShader = "\n            precision mediump float;\n             \n            void main()\n            {\n                gl_FragColor = vec4(0.0, 1.0, 1.0, 1.0);\n            }\n        ";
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
