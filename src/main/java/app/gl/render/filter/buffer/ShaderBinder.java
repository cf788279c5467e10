package app.gl.render.filter.buffer;

import app.graphics.transform.geometry.BufferHandle;

/**
 * A shader program that an image filter draws with: it takes the input texture, the input
 * transform and named uniform values.
 */
public interface ShaderBinder extends ShaderProgram {
    void bindTexture(int textureId);

    void setInputBuffer(BufferHandle bufferHandle);

    void setUniform(Object value, String key);
}
