/*
 * Implements the IdRes2 callbacks by forwarding each one to an app component: a random pick from
 * FaceValueConfig's male or female list, saving and checking bitmaps, privacy text binding,
 * launching the editor and the media picker, a share target, and two raw resource ids. The class
 * holds no state of its own.
 */
package app.ads.camera.module.startup.init;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.ads.camera.module.dispatchers.IdRes2;
import photo.watermark.MaterialFilter;
import photo.watermark.ShareTarget;
import app.score.ImageEditorLauncher;
import app.image.effect.ImageSaver;
import app.photo.loader.PhotoCache;
import app.camera.fragment.FaceValueConfig;
import ads.feed.adapter.AdListAdapter;
import ads.feed.adapter.BannerAdLoader;
import app.widget.size.cache.model.ImageInfo;
import app.gallery.lib.common.privacy.PrivacyDialog;
import app.gallery.lib.picker.config.PickerOptions;
import app.widget.MediaSelectActivity;

public final class ResourceCallbacks implements IdRes2 {

    @Override
    public String randomKey(boolean gender) {
        List<String> list = gender ? FaceValueConfig.getInstance().getMale() : FaceValueConfig.getInstance().getFemale();
        // Math.random() is in [0,1), so the index falls in [0, size-1]. With size 4 and 0.9 the
        // index is 3. An empty list throws on get.
        return list.get((int) (Math.random() * list.size()));
    }

    @Override
    public String saveImage(Context context, Bitmap bitmap, boolean create) {
        return ImageSaver.saveBitmapWithFormat(context, bitmap, create);
    }

    @Override
    public boolean isValid(Bitmap bitmap) {
        return PhotoCache.check(bitmap);
    }

    @Override
    public void bind(Context context, TextView text) {
        try {
            // Any exception from PrivacyDialog.load is caught and dropped, so it never reaches the
            // caller.
            PrivacyDialog.load(context, text);
        } catch (Exception e) {

        }
    }

    @Override
    public void loadAd(Context context, String name, String type, ImageInfo item, String entitlements) {
        // Only the exact string photo_age gives 1. Null or any other value gives 0.
        int isPhotoAge = "photo_age".equals(entitlements) ? 1 : 0;
        // A null context launches nothing.
        if (context != null) {
            ImageEditorLauncher.launch(context, name, type, item, null, 1, 1, isPhotoAge, 16, null);
        }
    }

    @Override
    public void launch(Activity cxt, int type, boolean isSelect) {
        // Each launch builds fresh options with a new AdListAdapter callback and a new
        // BannerAdLoader error listener.
        MediaSelectActivity.companion.launch(cxt, new PickerOptions.Builder().setType(type).setAutoCrop(true).setSaveOriginal(true).setShowGrid(true).setAspect(isSelect, 3, 4)
                .setTag("magic_face")
                .setCallback(new AdListAdapter())
                .setErrorListener(new BannerAdLoader())
                .setMode(1)
                .setReverse(true)
                .build());
    }

    @Override
    public ShareTarget createTarget(String name) {
        // The name argument is ignored, and each call returns a new MaterialFilter.
        return new MaterialFilter();
    }

    @Override
    public int getRawSecondary() {
        return R.raw.f;
    }

    @Override
    public int getRawPrimary() {
        return R.raw.i;
    }
}
