package app.photo.loader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.gallery.media.select.host.MediaLoader;

/**
 * Thumbnails of the photo picker, loaded with Glide and cropped to their square cells.
 */
public final class PortraitLoader implements MediaLoader {
    @Override
    public void loadThumbnail(ImageView view, String path) {
        Glide.with(view).load(path).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(view);
    }

    @Override
    public void clear(ImageView view) {
        Glide.with(view).clear(view);
    }
}
