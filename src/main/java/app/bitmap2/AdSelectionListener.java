package app.bitmap2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.mmxjandroid.txcameracts.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.cache.storage.TopActivityHolder;
import app.data.content.PageChangeDispatcher;
import app.data.content.ShareHandler;
import app.lang.Preconditions2;
import app.media.StatsManager;
import app.wallpaper.helper.ImageSaveHelper;

public final class AdSelectionListener {
    public static final AdSelectionListener INSTANCE = new AdSelectionListener();

    /**
     * Installs the dialog title, message and share handler used by the page change dispatcher.
     */
    public final void setup() {
        PageChangeDispatcher.INSTANCE.setTitle(R.string.asu);
        PageChangeDispatcher.INSTANCE.setMessage(R.string.asx);
        PageChangeDispatcher.INSTANCE.setHandler(new ShareHandler() {
            private ImageSaveHelper saveHelper;

            @Override
            public void shareBitmap(@NotNull Context context,
                                    @NotNull String path,
                                    @Nullable Bitmap bitmap,
                                    @Nullable String title,
                                    @Nullable Boolean shouldShareImage,
                                    @Nullable String callback) {
                Preconditions2.checkNotNull(context, "ctx");
                Preconditions2.checkNotNull(path, "path");
                // The save helper is created lazily on first share and reused for later calls on
                // this handler.
                if (saveHelper == null) {
                    saveHelper = new ImageSaveHelper();
                }
                // The full save path, which also takes title and share flag, is used only on API
                // 24 and up with legacy mode off; otherwise the legacy save runs and drops title
                // and shouldShareImage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !StatsManager.isLegacyEnabled()) {
                    ImageSaveHelper helper = saveHelper;
                    if (helper != null) {
                        helper.saveImage(context, path, bitmap, title, shouldShareImage, callback);
                    }
                } else {
                    ImageSaveHelper helper = saveHelper;
                    if (helper != null) {
                        helper.saveImageLegacy(context, path, bitmap, callback);
                    }
                }
            }

            @Override
            public Activity getActivity() {
                // May return whatever activity the holder currently tracks, including none.
                return TopActivityHolder.get();
            }

            @Override
            public int getRawRes() {
                return R.raw.f;
            }
        });
    }
}
