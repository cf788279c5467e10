package app.feed.core.item.model;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Ad plug-in of a page: puts a banner into the given container.
 */
public interface OverlayBinder {

    void attach(Context context, FrameLayout bannerView);
}
