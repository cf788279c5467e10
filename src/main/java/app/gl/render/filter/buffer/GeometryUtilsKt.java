package app.gl.render.filter.buffer;

/**
 * The canvas's buffers: the input is the current buffer of its ping-pong pair, asking for the
 * output swaps the pair (so the next input is what was drawn there), the temp buffer is the spare.
 */
public final class GeometryUtilsKt {
    private GeometryUtilsKt() {
    }

    public static FrameBuffer getInputBuffer(FrameBufferCanvas canvas) {
        return canvas.getSize().getCurrentBuffer();
    }

    public static FrameBuffer getOutputBuffer(FrameBufferCanvas canvas) {
        return canvas.getSize().swapBuffers();
    }

    public static FrameBuffer getTempBuffer(FrameBufferCanvas canvas) {
        return canvas.getSize().getExtraBuffer();
    }
}
