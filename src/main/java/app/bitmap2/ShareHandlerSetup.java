/*
 * Passes two string resource IDs to ShareHandlerHolder's onPageIdle and onPageSelected and
 * installs the app's share handler there. The handler saves or shares an image through a lazily
 * created ImageSaveHelper, choosing a scoped or a legacy save call by platform version and storage
 * mode. It reports the currently resumed activity and a raw resource ID as its share type.
 */
package app.bitmap2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.mmxjandroid.txcameracts.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import app.cache.guide.io.StorageCompat;
import app.cache.storage.ActivityTracker;
import app.data.content.ShareHandler;
import app.wallpaper.helper.ImageSaveHelper;

public final class ShareHandlerSetup {
    public static final ShareHandlerSetup INSTANCE = new ShareHandlerSetup();

    public final void setup() {
        app.data.content.ShareHandlerHolder.INSTANCE.onPageIdle(R.string.asu);
        app.data.content.ShareHandlerHolder.INSTANCE.onPageSelected(R.string.asx);
        app.data.content.ShareHandlerHolder.INSTANCE.setShareHandler(new ShareHandler() {
            // Created on the first share call and reused for every later call on this handler.
            private ImageSaveHelper saveHelper;

            @Override
            public void share(@NotNull Context context,
                                    @NotNull String path,
                                    @Nullable Bitmap bitmap,
                                    @Nullable String title,
                                    @Nullable Boolean shouldShareImage,
                                    @Nullable String callback) {
                Intrinsics.checkNotNullParameter(context, "ctx");
                Intrinsics.checkNotNullParameter(path, "path");
                if (saveHelper == null) {
                    saveHelper = new ImageSaveHelper();
                }
                // On API 24 and above without legacy storage, the save call receives title and
                // shouldShareImage. Otherwise the legacy call receives only context, path, bitmap
                // and callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !StorageCompat.isLegacyStorage()) {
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
                // Returns whichever activity ActivityTracker reports as resumed at the time of the
                // call.
                return ActivityTracker.getResumedActivity();
            }

            @Override
            public int getShareType() {
                return R.raw.f;
            }
        });
    }
}
