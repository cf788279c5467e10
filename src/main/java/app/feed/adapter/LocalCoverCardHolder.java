package app.feed.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mmxjandroid.txcameracts.R;

import app.feed.model2.FeedBean;
import app.ui.immersive.BaseAdapter;
import app.ui.immersive.DataSource2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Full-span view holder for a feed item whose cover is a local image path; each child view
 * forwards clicks to a caller-supplied callback, and any null callback makes that click do
 * nothing.
 */
public final class LocalCoverCardHolder extends BaseAdapter.ViewHolder {
    public final View addView;
    public final Function0<Unit> moreCallback;
    public final ImageView imageView;
    public final View pathView;
    public final View hideView;

    public final ImageView thumbView;
    public final Function1<String, Unit> onImageClick;
    public final Function1<String, Unit> onPathClick;
    public final Function1<String, Unit> onAddClick;

    public LocalCoverCardHolder(View view, Function0<Unit> moreCallback, Function1<? super String, Unit> onImageClick, Function1<? super String, Unit> onPathClick, Function1<? super String, Unit> onAddClick) {
        super(view);
        this.moreCallback = moreCallback;
        // The wildcard callbacks are narrowed to String so they can be stored and invoked with the
        // cover path.
        this.onImageClick = (Function1<String, Unit>) onImageClick;
        this.onPathClick = (Function1<String, Unit>) onPathClick;
        this.onAddClick = (Function1<String, Unit>) onAddClick;

        // Any of these views may be absent from the layout; bind checks each for null.
        this.imageView = view.findViewById(R.id.ym);
        this.pathView = view.findViewById(R.id.axd);
        this.addView = view.findViewById(R.id.axc);
        this.thumbView = view.findViewById(R.id.yq);
        this.hideView = view.findViewById(R.id.axf);
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        StaggeredGridLayoutManager.LayoutParams staggeredParams = layoutParams instanceof StaggeredGridLayoutManager.LayoutParams ? (StaggeredGridLayoutManager.LayoutParams) layoutParams : null;
        if (staggeredParams == null) {
            return;
        }
        staggeredParams.setFullSpan(true);
    }

    /**
     * Does nothing when the cover is not a String, so views keep the listeners and image of an
     * earlier bind.
     */
    public final void bind(FeedBean feedBean, boolean hideViewGone) {
        Object cover = feedBean.getCover();
        String str = cover instanceof String ? (String) cover : null;
        if (str == null) {
            return;
        }
        int imageWidth = imageWidth(str);
        ImageView imageView = this.imageView;
        if (imageView != null) {
            // A width of -1 means the bounds could not be read, so the layout width is left
            // unchanged.
            if (imageWidth > 0) {
                imageView.getLayoutParams().width = imageWidth;
            }
            imageView.setOnClickListener(view -> {
                Function1<String, Unit> callback = this.onPathClick;
                if (callback == null) {
                    return;
                }
                callback.invoke(str);
            });
            // Disk caching is off, so a file changed at the same path loads again instead of
            // coming from cache.
            Glide.with(this.itemView.getContext()).load(str).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
        }

        View pathView = this.pathView;
        if (pathView != null) {
            pathView.setOnClickListener(view -> {
                Function1<String, Unit> callback = this.onImageClick;
                if (callback == null) {
                    return;
                }
                callback.invoke(str);
            });
        }
        View addView = this.addView;
        if (addView != null) {
            addView.setOnClickListener(view -> {
                Function0<Unit> callback = this.moreCallback;
                if (callback == null) {
                    return;
                }
                callback.invoke();
            });
        }

        ImageView thumbView = this.thumbView;
        if (thumbView != null) {
            thumbView.setOnClickListener(view -> {
                Function1<String, Unit> callback = this.onPathClick;
                if (callback == null) {
                    return;
                }
                callback.invoke(str);
            });
        }
        View hideButton = this.hideView;
        if (hideButton != null) {
            hideButton.setOnClickListener(view -> {
                Function1<String, Unit> callback = this.onAddClick;
                if (callback == null) {
                    return;
                }
                // The empty string is passed as-is; the cover path is not sent for this click.
                callback.invoke("");
            });
        }
        View hideView = this.hideView;
        if (hideView == null) {
            return;
        }
        // Hidden when hideViewGone is true, visible otherwise.
        hideView.setVisibility(hideViewGone ^ true ? 0 : 8);
    }

    // Width that keeps the image's aspect ratio at a height of 176dp, or -1 if its bounds can't be read.
    public final int imageWidth(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // decoded.
        BitmapFactory.decodeFile(path, options);
        // Zero bounds mean the file could not be decoded; the check also prevents division by
        // zero.
        if (options.outHeight != 0 && options.outWidth != 0) {
            Context context = this.itemView.getContext();
            // The dp value is truncated to int before scaling. At 3.0 density, 176dp is 528px, and
            // a 1200x800 image gives 528 * 1200 / 800 = 792.
            return ((int) DataSource2.dpToPx(context, 176.0f)) * options.outWidth / options.outHeight;
        }
        return -1;
    }
}
