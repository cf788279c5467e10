package app.image.camera.camera.core.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

/** Fetches a push notification's large and small pictures off the main thread. */
public final class PushImageFetcher {

    public interface InputCallback {
        /** Either picture is null where its address is empty or it failed to load. */
        void onImagesLoaded(Bitmap largeIcon, Bitmap smallIcon);
    }

    public static void fetchImages(final Context context, final String bigUrl, final String smallUrl, final InputCallback callback) {
        new Thread(() -> {
            final Bitmap large = load(context, bigUrl);
            final Bitmap small = load(context, smallUrl);
            new Handler(Looper.getMainLooper()).post(() -> callback.onImagesLoaded(large, small));
        }, "push_images").start();
    }

    public static Bitmap load(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return Glide.with(context.getApplicationContext()).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
