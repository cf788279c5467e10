package app.render.bitmap;

import app.base.callback.BaseListener;
import app.spiral.cache.ResourceItem;

/**
 * Listener that receives each loaded ResourceItem, plus a separate completion callback.
 */
public interface FrameListener extends BaseListener {
    void onItemLoaded(ResourceItem item);
    void onDone();

    /** Opens what the panel's open button leads to; the spiral menu's presenter does it. */
    default void open() {
    }
}
