package app.gl.render.filter.buffer;

import app.graphics.transform.geometry.BufferHandle;

/** Draws a texture frame through its renderer's two transforms (where on the target, and which part of the texture). */
public final class TextureFrameDrawer {
    public final Renderer renderer = new Renderer();
    public GlTexture frame;

    public final Renderer getRenderer() {
        return renderer;
    }

    public final void setFrame(GlTexture frame) {
        this.frame = frame;
    }

    public static final class Renderer {
        public BufferHandle buffer = BufferHandle.IDENTITY;
        public BufferHandle texture = BufferHandle.IDENTITY;

        public final void setBuffer(BufferHandle buffer) {
            this.buffer = buffer;
        }

        public final void setTexture(BufferHandle texture) {
            this.texture = texture;
        }
    }
}
