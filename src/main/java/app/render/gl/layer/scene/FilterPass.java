package app.render.gl.layer.scene;

import app.gl.buffer.FrameBuffer;

/** One frame buffer a scene draws a pass into; apply clears what the last frame left there. */
public final class FilterPass {
    public final FrameBuffer buffer = new FrameBuffer();

    public final void setSize(int width, int height) {
        buffer.resize(width, height);
    }

    public final void apply() {
        buffer.clear();
    }

    public final int getId() {
        return buffer.getId();
    }

    public final int getTextureId() {
        return buffer.getTextureId();
    }

    public final void release() {
        buffer.release();
    }
}
