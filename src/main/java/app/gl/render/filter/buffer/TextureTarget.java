/*
 * Describes a texture by its id and size that can be bound.
 */
package app.gl.render.filter.buffer;

public interface TextureTarget {
    int getWidth();

    int getTextureId();

    void bind();

    int getHeight();
}
