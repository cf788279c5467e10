package app.gl.render.filter.buffer;

/** One layer of a canvas, drawn into a frame buffer and blended by its mode and alpha. */
public interface Layer {
    float getAlpha();

    boolean isHidden();

    BlendMode getBlendMode();

    void draw(FrameBuffer target, boolean clear);

    /** Drops what the layer built for the old size. */
    void invalidate();
}
