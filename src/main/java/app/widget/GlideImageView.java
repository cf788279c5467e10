/*
 * Image view that shows a local file through Glide, sizes itself as a square and records whether a
 * load has succeeded. setImage builds a request keyed by the file's last-modified time and decodes
 * it at 200 by 200 pixels with centre crop and a placeholder. It then binds the result to this
 * view, and the shared listener sets imageLoaded on success, which getImageLoadingStatus reports.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

import app.ui.immersive.AppResources.DrawableIds;

public class GlideImageView extends androidx.appcompat.widget.AppCompatImageView {
    public boolean imageLoaded = false;
    /**
     * Both callbacks return false so Glide still hands the placeholder or image to this view. Only
     * success sets the flag, and nothing in this class clears it, so it stays true across later
     * setImage calls.
     */
    public RequestListener<Drawable> imageRequestListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            imageLoaded = true;
            return false;
        }
    };

    public GlideImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public boolean getImageLoadingStatus() {
        return imageLoaded;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height copies the width resolved from the spec, so the view is always square; for
        // example a 180 px wide cell measures 180 by 180.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = width;
        setMeasuredDimension(width, height);
    }

    public void setImage(String path) {
        // Using the file's modification time as the cache signature makes Glide reload once the
        // file changes on disk; File.lastModified gives 0 for a missing file.
        String signature = String.valueOf(new File(path).lastModified());
        RequestOptions options = new RequestOptions().placeholder(DrawableIds.image_background).signature(new ObjectKey(signature)).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext().getApplicationContext()).load(path)
                .centerCrop()
                .priority(Priority.IMMEDIATE)
                .apply(options).dontAnimate().override(200, 200).listener(imageRequestListener).into(this);
    }
}
