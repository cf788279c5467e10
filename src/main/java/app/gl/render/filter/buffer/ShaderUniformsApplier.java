package app.gl.render.filter.buffer;

import app.gl.render.buffer.ShaderUniformSource;

/**
 * The last step of a shader filter's draw: its named uniforms go to the program in use.
 */
public final class ShaderUniformsApplier {
    private ShaderUniformsApplier() {
    }

    public static void notifyDrawn(ShaderUniformSource shader) {
        ShaderUniformsKt.setUniforms(shader);
    }
}
