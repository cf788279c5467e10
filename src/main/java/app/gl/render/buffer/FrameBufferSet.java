package app.gl.render.buffer;

import app.gl.render.filter.buffer.FrameBuffer;

/**
 * Holds lazily created frame buffers of one size and an index selecting the current one of a
 * ping-pong pair.
 */
public final class FrameBufferSet {

    public int index;

    public int width;

    public int height;

    public FrameBuffer primaryBuffer;

    public FrameBuffer secondaryBuffer;

    public FrameBuffer spareBuffer;

    public FrameBuffer extraBuffer;

    public FrameBufferSet(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Created on first use and configured with 1; the secondary buffer uses 0.
     */
    public final FrameBuffer getPrimaryBuffer() {
        if (this.primaryBuffer == null) {
            FrameBuffer frameBuffer = new FrameBuffer(this.width, this.height);
            this.primaryBuffer = frameBuffer;
            if (frameBuffer != null) {
                frameBuffer.reserve(1);
            }
        }
        return this.primaryBuffer;
    }

    public final FrameBuffer getSecondaryBuffer() {
        if (this.secondaryBuffer == null) {
            FrameBuffer frameBuffer = new FrameBuffer(this.width, this.height);
            this.secondaryBuffer = frameBuffer;
            if (frameBuffer != null) {
                frameBuffer.reserve(0);
            }
        }
        return this.secondaryBuffer;
    }

    /**
     * A size change drops all buffers; getters recreate them at the new size on next access.
     */
    public final void resize(int width, int height) {
        if (width == this.width && height == this.height) {
            return;
        }
        this.width = width;
        this.height = height;
        release();
    }

    /**
     * Index 0 selects the primary buffer and any other value the secondary.
     */
    public final FrameBuffer getCurrentBuffer() {
        return this.index == 0 ? getPrimaryBuffer() : getSecondaryBuffer();
    }

    /** The canvas's names: a frame starts from the primary buffer; a new size drops the buffers. */
    public final void bind() {
        resetIndex();
    }

    public final void onSizeChanged(int width, int height) {
        resize(width, height);
    }

    public final void resetIndex() {
        this.index = 0;
    }

    /**
     * After release every getter allocates a fresh buffer; index is left as is.
     */
    public final void release() {
        FrameBuffer frameBuffer = this.extraBuffer;
        if (frameBuffer != null) {
            frameBuffer.release();
        }
        this.extraBuffer = null;
        FrameBuffer frameBuffer2 = this.spareBuffer;
        if (frameBuffer2 != null) {
            frameBuffer2.release();
        }
        this.spareBuffer = null;
        FrameBuffer frameBuffer3 = this.secondaryBuffer;
        if (frameBuffer3 != null) {
            frameBuffer3.release();
        }
        this.secondaryBuffer = null;
        FrameBuffer frameBuffer4 = this.primaryBuffer;
        if (frameBuffer4 != null) {
            frameBuffer4.release();
        }
        this.primaryBuffer = null;
    }

    /**
     * Unlike the ping-pong pair, this buffer is not configured after creation.
     */
    public final FrameBuffer getExtraBuffer() {
        if (this.extraBuffer == null) {
            this.extraBuffer = new FrameBuffer(this.width, this.height);
        }
        return this.extraBuffer;
    }

    // Ping-pongs between the primary and secondary buffers.
    public final FrameBuffer swapBuffers() {
        if (this.index == 0) {
            this.index = 1;
            return getSecondaryBuffer();
        }
        this.index = 0;
        return getPrimaryBuffer();
    }
}
