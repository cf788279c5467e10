package app.render.bitmap;

import app.base.callback.BaseListener;
import app.download.item.PhotoFrame;

/**
 * Listener receiving decoded PhotoFrame instances, with a separate completion callback.
 */
public interface DecodeCallback extends BaseListener {
    void onDecoded(PhotoFrame frame);
    void onDone();

    /** The frame list's views are set up. */
    void onViewsReady();
}
