package app.gl.render.buffer;

import app.gl.render.filter.buffer.ShaderBinder;
import app.graphics.transform.geometry.BufferHandle;

/**
 * A shader filter as its drawers use it: input texture, transforms, alpha, named uniforms and the
 * attribute locations a mesh binds, then draw. Image filters, meshes and drawables reach the same
 * members under the names of {@link ShaderBinder}, which hand on to these.
 */
public interface DrawableShaderFilter extends ShaderBinder {
    int getPositionAttribute();

    int getTexCoordAttribute();

    void setTextureId(int textureId);

    void setInputRotation(BufferHandle rotation);

    void setOutputRotation(BufferHandle rotation);

    void setAlpha(float alpha);

    /** Puts the program in use with its texture, transforms and uniforms. */
    void draw();

    @Override
    default void use() {
        draw();
    }

    default void bind() {
        draw();
    }

    @Override
    default int getPositionHandle() {
        return getPositionAttribute();
    }

    @Override
    default int getTexCoordHandle() {
        return getTexCoordAttribute();
    }

    @Override
    default int getAltTexCoordHandle() {
        return getTexCoordAttribute();
    }

    @Override
    default void bindTexture(int textureId) {
        setTextureId(textureId);
    }

    default void setTextureUnit(int textureId) {
        setTextureId(textureId);
    }

    @Override
    default void setInputBuffer(BufferHandle bufferHandle) {
        setInputRotation(bufferHandle);
    }
}
