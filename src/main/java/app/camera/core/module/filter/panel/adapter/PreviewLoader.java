package app.camera.core.module.filter.panel.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads the round preview picture of a filter.
 */
public final class PreviewLoader {
    private PreviewLoader() {
    }

    public static void loadPreview(String url, ImageView view) {
        if (view == null) {
            return;
        }
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
    }
}
