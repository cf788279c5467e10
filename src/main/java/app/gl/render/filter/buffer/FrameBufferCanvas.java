package app.gl.render.filter.buffer;

import app.gl.render.buffer.FrameBufferSet;

/** A canvas that composites into the frame buffers of one size. */
public interface FrameBufferCanvas {
    FrameBufferSet getSize();
}
