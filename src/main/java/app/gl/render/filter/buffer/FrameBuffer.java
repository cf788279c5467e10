/*
 * Wraps a GL framebuffer that renders into its own texture with a renderbuffer attached, both
 * sized width by height. The constructor allocates these GL objects at once, so it needs a current
 * GL context. update reallocates at a new size, and release deletes the objects. draw and clear
 * bind the framebuffer, set the viewport and then unbind it.
 */
package app.gl.render.filter.buffer;

import android.opengl.GLES20;
import android.util.Log;

import app.gl.render.filter.FeatureFlags;
import app.graphics.transform.geometry.Orientation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FrameBuffer {

    /**
     * Cached wrapper that getTexture builds lazily. release sets it to null so that getTexture
     * never returns a deleted id and the next call rebuilds it with the current id and size.
     */
    public GlTexture texture;
    public int width;
    public int height;
    /**
     * These are one-element arrays because the GLES gen and delete calls fill and read id arrays,
     * and each id lives at index 0.
     */
    public final int[] framebuffers;
    public final int[] renderbuffers;
    public final int[] textures;

    public FrameBuffer(int width, int height) {
        this.width = width;
        this.height = height;
        this.framebuffers = new int[1];
        this.textures = new int[1];
        this.renderbuffers = new int[1];
        this.allocate();
    }

    public int getWidth() {
        return this.width;
    }

    public void allocate() {
        int[] params = new int[1];
        // params is reused. The texture-size value read here is only logged, and the next query
        // overwrites it.
        GLES20.glGetIntegerv(3379, params, 0);
        if (FeatureFlags.debugLog.isEnabled()) {
            String concat = Intrinsics.stringPlus("max texture size: ", params[0]);
            Log.i("info", concat);
        }
        GLES20.glGetIntegerv(34024, params, 0);
        if (FeatureFlags.debugLog.isEnabled()) {
            String concat = Intrinsics.stringPlus("max renderbuffer size: ", params[0]);
            Log.i("info", concat);
        }
        // The bound is the renderbuffer maximum just read. With a maximum of 4096, a 5000×100
        // buffer throws before any GL object is created.
        if (this.width > params[0] || this.height > params[0]) {
            String concat = Intrinsics.stringPlus("GL_MAX_RENDERBUFFER_SIZE ", params[0]);
            throw new IllegalArgumentException(concat);
        }
        GLES20.glGenFramebuffers(1, this.framebuffers, 0);
        GLES20.glGenRenderbuffers(1, this.renderbuffers, 0);
        GLES20.glBindRenderbuffer(36161, getRenderbufferId());
        GLES20.glRenderbufferStorage(36161, 33189, this.width, this.height);
        GLES20.glBindRenderbuffer(36161, 0);
        GLES20.glGenTextures(1, this.textures, 0);
        GLES20.glBindTexture(3553, getTextureId());
        GLES20.glTexImage2D(3553, 0, 6408, this.width, this.height, 0, 6408, 5121, null);
        GLES20.glTexParameterf(3553, 10241, 9728.0F);
        GLES20.glTexParameterf(3553, 10240, 9729.0F);
        GLES20.glTexParameterf(3553, 10242, 33071.0F);
        GLES20.glTexParameterf(3553, 10243, 33071.0F);
        // The texture and renderbuffer are attached, and then the default framebuffer is bound
        // again so that later GL calls do not draw here.
        GLES20.glBindFramebuffer(36160, getFramebufferId());
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, getTextureId(), 0);
        GLES20.glFramebufferRenderbuffer(36160, 36096, 36161, getRenderbufferId());
        GLES20.glBindFramebuffer(36160, 0);
    }

    public void release() {
        GLES20.glDeleteTextures(1, this.textures, 0);
        GLES20.glDeleteRenderbuffers(1, this.renderbuffers, 0);
        GLES20.glDeleteFramebuffers(1, this.framebuffers, 0);
        this.texture = null;
    }

    public int getFramebufferId() {
        return this.framebuffers[0];
    }

    public int getRenderbufferId() {
        return this.renderbuffers[0];
    }

    public int getTextureId() {
        return this.textures[0];
    }

    public void update(int width, int height) {
        this.width = width;
        this.height = height;
        // release must run before allocate, because allocate writes fresh ids into the same arrays
        // and would overwrite the old ids before they are deleted.
        this.release();
        this.allocate();
    }

    public void clear(float red, float green, float blue, float alpha) {
        GLES20.glEnable(3042);
        GLES20.glBlendFunc(1, 771);
        GLES20.glBindFramebuffer(36160, this.getFramebufferId());
        GLES20.glColorMask(true, true, true, true);
        GLES20.glClearColor(red, green, blue, alpha);
        GLES20.glClear(16640);
        GLES20.glViewport(0, 0, this.width, this.height);
        GLES20.glBindTexture(3553, 0);
        GLES20.glBindFramebuffer(36160, 0);
    }

    /** The compositor's names: clear to a colour, and draw within this buffer. */
    public void setClearColor(float red, float green, float blue, float alpha) {
        // Clears at once to the given colour. Nothing is stored, and draw still clears to white.
        clear(red, green, blue, alpha);
    }

    public void withLayer(boolean shouldClear, Function0<Unit> func) {
        draw(shouldClear, func);
    }

    public int getHeight() {
        return this.height;
    }

    public GlTexture getTexture() {
        if (this.texture == null) {
            TextureInfo info = new TextureInfo(this.width, this.height, Orientation.UP);
            this.texture = new GlTexture(this.getTextureId(), info);
        }

        GlTexture texture = this.texture;
        Intrinsics.checkNotNull(texture);
        return texture;
    }

    public void reserve(int size) {
    }

    public void draw(boolean shouldClear, Function0<Unit> func) {
        Intrinsics.checkNotNullParameter(func, "draw");
        GLES20.glEnable(3042);
        GLES20.glBlendFunc(1, 771);
        GLES20.glBindFramebuffer(36160, this.getFramebufferId());
        if (shouldClear) {
            GLES20.glColorMask(true, true, true, true);
            // The clear is always to opaque white, whatever colour was used by an earlier clear.
            GLES20.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
            GLES20.glClear(16640);
        }

        GLES20.glViewport(0, 0, this.width, this.height);
        // func runs with this framebuffer bound, blending on and the viewport at the buffer's
        // size, so its draws land in this buffer's texture.
        func.invoke();
        GLES20.glBindTexture(3553, 0);
        GLES20.glBindFramebuffer(36160, 0);
    }
}
