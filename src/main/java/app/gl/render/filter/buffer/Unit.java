package app.gl.render.filter.buffer;

import app.gl.render.buffer.ApiResult;

/** A canvas that composites into the frame buffers of one size. */
public interface Unit {
    ApiResult getSize();
}
