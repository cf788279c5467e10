package app.gl.render.filter.buffer;

import app.graphics.transform.geometry.Orientation;

/**
 * Size of a texture in pixels and the orientation its content is stored in.
 */
public final class TextureInfo {
    public final int width;
    public final int height;
    public final Orientation orientation;

    public final app.graphics.transform.geometry.CacheKey getCacheKey() {
        return new app.graphics.transform.geometry.CacheKey(width, height);
    }

    public TextureInfo(int width, int height, Orientation orientation) {
        this.width = width;
        this.height = height;
        this.orientation = orientation;
    }
}
