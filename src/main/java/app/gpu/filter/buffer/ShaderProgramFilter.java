package app.gpu.filter.buffer;

import app.gl.render.filter.buffer.ShaderBinder;

/**
 * A filter that draws through a shader program; its uniform helpers reach the program here.
 */
public interface ShaderProgramFilter {
    ShaderBinder getProgram();
}
