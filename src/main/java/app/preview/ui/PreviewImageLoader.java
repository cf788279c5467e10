package app.preview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewImageLoader {

    public static final PreviewImageLoader INSTANCE = new PreviewImageLoader();

    /**
     * Bit 4 of the mask marks the callback as left out, and it is then dropped to null; every
     * other argument is passed on unchanged.
     */
    public static void loadImageDefault(PreviewImageLoader cutoutSticker, String str, ImageView imageView, Function1 function1, int i, Object obj) {
        if ((i & 4) != 0) {
            function1 = null;
        }
        cutoutSticker.loadImage(str, imageView, function1);
    }

    public final void loadImage(String url, final ImageView view, final Function1<? super Boolean, Unit> callback) {
        Context context;
        Activity activity = null;
        Intrinsics.checkNotNullParameter(url, "url");
        if (view != null) {
            context = view.getContext();
        } else {
            context = null;
        }
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                activity = (Activity) baseContext;
            }
        }
        // Skip loading once the hosting activity is going away
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Glide.with takes the view's context, so the request is tied to that activity's
            // lifecycle; the checks above only go ahead when the activity is still alive.
            RequestBuilder<Drawable> request = Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().dontAnimate();
            final CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
                @Override
                public void onLoadFailed(Drawable drawable) {
                    if (callback != null) {
                        callback.invoke(false);
                    }
                }

                @Override
                public void onLoadStarted(Drawable drawable) {
                    if (callback != null) {
                        callback.invoke(false);
                    }
                    view.setImageDrawable(drawable);
                }

                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                    Intrinsics.checkNotNullParameter(drawable, "resource");
                    if (callback != null) {
                        callback.invoke(true);
                    }
                    view.setImageDrawable(drawable);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            };
            request.into(target);
        }
    }
}
