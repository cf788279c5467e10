package app.gallery.feature.album.model;

import android.content.Context;
import android.widget.FrameLayout;

/** Shows the album page's ad in the container the page gives it. */
public interface AlbumAdDisplay {
    void showAdView(Context context, FrameLayout container);
}
