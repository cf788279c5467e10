package app.gl.buffer;

import app.gl.geometry.GlTexture;
import app.gl.geometry.FramebufferHelper;

/**
 * Holds one framebuffer and its colour texture; -1 in either id means nothing is allocated.
 */
public final class FrameBuffer {
    public int framebufferId;
    public int textureId;

    public FrameBuffer() {
        framebufferId = -1;
        textureId = -1;
    }
    public final void bind() {
        // mask 30: the four float arguments take their default values
        FramebufferHelper.bind$default(FramebufferHelper.INSTANCE, this.framebufferId, 0.0F, 0.0F, 0.0F, 0.0F, 30, null);
    }
    public final int getFramebufferId() {
        return this.framebufferId;
    }
    /**
     * Calling this again without destroy() replaces both ids, so the previous framebuffer and
     * texture are no longer reachable from here.
     */
    public final void create(int width, int height) {
        framebufferId = FramebufferHelper.INSTANCE.createFramebuffer();
        this.textureId = GlTexture.INSTANCE.createTexture();
        // 6408 is GL_RGBA, so the attachment stores four channels per pixel.
        GlTexture.INSTANCE.allocate(this.textureId, width, height, 6408);
        FramebufferHelper.INSTANCE.attachTexture(this.framebufferId, this.textureId);
    }
    public final void destroy() {
        // Both ids are reset to -1 afterwards, so the getters report the released state.
        FramebufferHelper.INSTANCE.deleteFramebuffer(this.framebufferId, this.textureId);
        this.framebufferId = -1;
        this.textureId = -1;
    }
    /** The framebuffer id and size under the layer renderer's names. */
    public final int getId() {
        return this.framebufferId;
    }

    public final void setSize(int width, int height) {
        resize(width, height);
    }

    public final int getTextureId() {
        return this.textureId;
    }

    /** Allocates the framebuffer anew at width x height, freeing the old one first. */
    public final void resize(int width, int height) {
        if (framebufferId != -1 || textureId != -1) {
            destroy();
        }
        create(width, height);
    }

    public final void release() {
        destroy();
    }

    /** Clears what the last frame left in the buffer, as the layer stage names it. */
    public final void clear() {
        reset();
    }

    /** Makes the framebuffer current and clears it, before a frame is drawn into it. */
    public final void reset() {
        if (framebufferId != -1) {
            bind();
        }
    }
}
