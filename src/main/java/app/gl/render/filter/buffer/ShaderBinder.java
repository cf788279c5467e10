package app.gl.render.filter.buffer;

import app.graphics.transform.geometry.BufferHandle;

/**
 * A shader program that can also bind buffers and set uniforms and texture units.
 */
public interface ShaderBinder extends ShaderProgram {
    void unbindBuffer(BufferHandle bufferHandle);

    void bindBuffer(BufferHandle bufferHandle);

    void setParameter(Object notNull, String uniformName);

    void setFloat(float value);

    void setTextureUnit(int unit);
}
