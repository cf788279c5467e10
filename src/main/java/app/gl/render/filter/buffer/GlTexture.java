package app.gl.render.filter.buffer;

/**
 * A GL texture id with the size and orientation of its content.
 */
public final class GlTexture {
    public final int id;
    public final TextureInfo info;

    public GlTexture(int id, TextureInfo info) {
        this.id = id;
        this.info = info;
    }

    public int getId() {
        return id;
    }
}
