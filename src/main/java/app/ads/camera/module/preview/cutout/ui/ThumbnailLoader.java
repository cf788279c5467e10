package app.ads.camera.module.preview.cutout.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Loads a sticker's preview into its image view and tells whether it loaded. */
public final class ThumbnailLoader {
    public static final ThumbnailLoader INSTANCE = new ThumbnailLoader();

    private ThumbnailLoader() {
    }

    public final void loadImage(String url, ImageView view, Function1<? super Boolean, Unit> onResult) {
        if (view == null) {
            onResult.invoke(Boolean.FALSE);
            return;
        }
        Glide.with(view).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                onResult.invoke(Boolean.FALSE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                onResult.invoke(Boolean.TRUE);
                return false;
            }
        }).into(view);
    }
}
