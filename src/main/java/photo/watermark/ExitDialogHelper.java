/*
 * Implements ZalriToConfig by passing most calls on to app helpers (dialog fonts, the Base64Codec
 * counter, gallery insertion, the bitmap cache, the unlock guide screen) and decides which prompt
 * appears when the user leaves an edit screen. showExitRecommend is the main path. It returns
 * false for a missing, finishing or destroyed activity, then shows either the guide dialog that
 * offers photos or the confirm dialog built by showExitDialog. Its result tells the caller whether
 * a dialog went up. setCount writes the count through Base64Codec and getProgress reads it back
 * the same way.
 */
package photo.watermark;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import java.io.File;
import java.util.Collection;
import java.util.Objects;

import app.widget.UnlockGuideActivity;

import app.ads.sdk.module.ui.ActivityStarter;
import app.ads.sdk.module.privacy.DialogFontHelper;
import app.ads.sdk.module.style.ExitFusionAd;
import app.cache.storage.Base64Codec;
import app.cache.storage.ExitPageType;
import app.cache.storage.GalleryInserter;
import app.photo.edit.feature.score.FusionPromptHelper;
import app.photo.loader.PhotoCache;
import app.photo.edit.feature.image.effect.OriginBitmapCache;
import app.cutout.dialog.ExitGuideDialog;
import app.cutout.camera.module.dialog.FusionSettings;
import app.core.common.cutout.dialog.StyleNameMapper;

public class ExitDialogHelper implements ZalriToConfig {
    /**
     * Adapts a Runnable to the shape of a click handler; the view is ignored, and a null runnable
     * makes the click do nothing.
     */
    public static final void runOnClick(Runnable runnable, View view) {
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Finishes the screen from a click; with a null activity the click does nothing.
     */
    public static final void finishOnClick(Activity activity, View view) {
        if (activity != null) {
            activity.finish();
        }
    }

    public final void showExitDialog(final Activity act, FragmentManager manager, final View.OnClickListener confirmListener) {
        // The app context is used only so the string lookups below still work when no activity is
        // given; the positive button then finishes nothing.
        Context ctx = act == null ? CameraApp.Companion.getAppContext() : act;
        FusionSettings dialog = FusionSettings.Companion.newInstance(FusionSettings.MODE_EXIT_CONFIRM, ctx.getString(R.string.oc), ctx.getString(R.string.sh), ctx.getString(R.string.ai1), ctx.getString(R.string.zy), 0, 16, null);
        // The positive button closes the screen, and the negative button hands control back to the
        // caller's listener.
        dialog.setOnPositive(v -> finishOnClick(act, v));
        dialog.setOnNegative(confirmListener);
        dialog.show(manager, "ExitCutEditDialogFragment");
    }

    @Override
    public void setTextFont(Context context, TextView textView) {
        // Any failure while setting the font is swallowed, so the text keeps its default font.
        try {
            DialogFontHelper.setTextFont(context, textView);
        } catch (Exception e) {
        }
    }

    @Override
    public void setCount(int count) {
        Base64Codec.Companion.setCount(count);
    }

    @Override
    public void showAdStyle(Context context, String statement, String text, ExitFusionAd exitFusionAd, String ageGame) {
        // Only the exact string "photo_age" gives 1; null or any other value gives 0.
        int from = Objects.equals("photo_age", ageGame) ? 1 : 0;
        if (context != null) {
            FusionPromptHelper.showStyle(context, statement, text, exitFusionAd, null, 1, 1, from, 16, null);
        }
    }

    @Override
    public boolean showExitRecommend(Activity act, FragmentManager manager, boolean skipRecommend, boolean cancelByClick, Runnable confirmRunnable, View.OnClickListener confirmListener) {
        // A false result means no dialog was shown, so the caller must handle leaving the screen
        // itself.
        if (act == null) {
            return false;
        }
        if (act.isFinishing() || act.isDestroyed()) {
            return false;
        }
        // Worked cases: feature on, not skipped, supported, two photos: the guide is shown and the
        // result is true. Feature on, no photos, cancelByClick false: the confirm dialog is shown
        // and the result is true.
        if (Base64Codec.Companion.isEnabled(ExitPageType.TYPE_EXIT_GROW_OLD) && !skipRecommend) {
            Collection photos = Base64Codec.Companion.getPhotos(act);
            // The recommend page is shown only when it is supported and there are photos to offer
            boolean show = Base64Codec.Companion.isSupported(act, ExitPageType.TYPE_EXIT_GROW_OLD) && (photos != null && !photos.isEmpty());
            if (!show) {
                // With cancelByClick true and no recommendation to show, nothing is shown and the
                // method falls through to false.
                if (!cancelByClick) {
                    showExitDialog(act, manager, confirmListener);
                    return true;
                }
            } else {
                final Activity activity = act;
                ExitGuideDialog exitGuideDialog = ExitGuideDialog.Companion.newInstance(1);
                // Cancelling the guide closes the screen, while its action button runs the
                // caller's confirmRunnable instead.
                exitGuideDialog.setOnCancel(new StyleNameMapper() {
                    @Override
                    public void onCancel() {
                        activity.finish();
                    }
                });
                exitGuideDialog.setOnAction(v -> runOnClick(confirmRunnable, v));
                exitGuideDialog.show(manager, "ExitCutEditRecommend");
                return true;
            }
        } else if (!cancelByClick) {
            showExitDialog(act, manager, confirmListener);
            return true;
        }
        return false;
    }

    @Override
    public void insertToGallery(Context context, File file, int width, int height, int mode) {
        // GalleryInserter takes the file before the context, so the first two arguments are
        // swapped here.
        GalleryInserter.insert(file, context, width, height, mode);
    }

    @Override
    public int getProgress() {
        return Base64Codec.Companion.getCount();
    }

    @Override
    public void setEnabledFlag(boolean enble) {
    }

    /** The preview's result hook; the fusion arguments holder's host passes it on to its listener. */
    public void onChanged(boolean changed) {
    }

    @Override
    public boolean checkBitmap(Bitmap bitmap) {
        return PhotoCache.isValid(bitmap);
    }

    @Override
    public void openUnlockGuide(Context context, String path) {
        if (context != null) {
            ActivityStarter.start(context, UnlockGuideActivity.Companion.buildIntent(path));
        }
    }

    @Override
    public String saveOriginalBitmap(Context context, Bitmap bitmap, boolean isPng) {
        String saveNoMarkerOriginalBitmapToCache = OriginBitmapCache.saveBitmap(context, bitmap, isPng);
        return saveNoMarkerOriginalBitmapToCache;
    }
}
