package app.render.bitmap;

import app.base.callback.BaseListener;
import app.spiral.cache.ResourceItem;

/**
 * Listener that receives each loaded ResourceItem, plus a separate completion callback.
 */
public interface FrameListener extends BaseListener {
    void onItemLoaded(ResourceItem item);
    void onDone();
}
