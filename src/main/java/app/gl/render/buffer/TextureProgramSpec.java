package app.gl.render.buffer;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What a TextureProgramDrawer draws with: its two shaders and the quad it draws on. Each left out takes the
 * plain texture copy over the whole target.
 */
public final class TextureProgramSpec {

    public static final String DEFAULT_VERTEX_SHADER =
            "attribute vec4 position;\n"
            + "attribute vec2 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "  gl_Position = position;\n"
            + "  textureCoordinate = inputTextureCoordinate;\n"
            + "}\n";

    public static final String DEFAULT_FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}\n";

    /** x, y, u, v for each corner of a triangle strip over the whole target. */
    public static final float[] DEFAULT_VERTICES = {
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f,
    };

    public final String vertexShader;
    public final String fragmentShader;
    public final float[] vertices;

    public TextureProgramSpec(String vertexShader, String fragmentShader, float[] vertices) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        this.vertices = vertices;
    }

    // Default-argument bridge: bits 1, 2 and 4 of the mask mean the shaders and the vertices were left out.
    public TextureProgramSpec(String vertexShader, String fragmentShader, float[] vertices, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? DEFAULT_VERTEX_SHADER : vertexShader,
                (mask & 2) != 0 ? DEFAULT_FRAGMENT_SHADER : fragmentShader,
                (mask & 4) != 0 ? DEFAULT_VERTICES : vertices);
    }
}
