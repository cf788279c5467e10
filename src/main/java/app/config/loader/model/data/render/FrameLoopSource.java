package app.config.loader.model.data.render;

/**
 * Frame callbacks used by FrameLoopThread; getDelay is in milliseconds.
 */
public interface FrameLoopSource {
    void step();
    void recycle();
    boolean isEnabled();
    long getDelay();
}
