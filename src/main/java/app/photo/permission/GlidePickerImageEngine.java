package app.photo.permission;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.picker.camera.common.basic.ImageEngine;

/**
 * The photo picker's image loading, done with Glide.
 */
public final class GlidePickerImageEngine implements ImageEngine {
    private static final GlidePickerImageEngine INSTANCE = new GlidePickerImageEngine();

    private GlidePickerImageEngine() {
    }

    public static GlidePickerImageEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).centerCrop().override(300, 300).into(view);
    }
}
