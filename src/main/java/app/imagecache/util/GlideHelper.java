package app.imagecache.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads the images of the ads into their views with Glide, and releases them. */
public final class GlideHelper {
    private GlideHelper() {
    }

    public static void load(Context context, String url, ImageView view) {
        if (context == null || view == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Glide.with(context).load(url).into(view);
        } catch (IllegalArgumentException e) {
            // the host activity is gone; nothing to show the image in
        }
    }

    public static void loadImage(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void clear(Context context, ImageView view) {
        if (context == null || view == null) {
            return;
        }
        try {
            Glide.with(context).clear(view);
        } catch (IllegalArgumentException e) {
            view.setImageDrawable(null);
        }
    }
}
