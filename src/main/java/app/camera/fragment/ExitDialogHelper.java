/*
 * Decides what appears when the user leaves a screen, and stores result images.
 * showExitOrRecommend picks between a recommendation dialog and the confirm-exit dialog built by
 * showExitCutEditDialog. Two private listener factories wire dialog buttons either to finishing
 * the activity or to running caller code. saveBitmap writes a JPEG and registers it with the
 * gallery, and buildPaths reuses it when collecting output paths.
 */
package app.camera.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.base.common.utils.image.BitmapUtils;
import app.cache.util.AppFacade;
import app.cache.storage.DeviceUtils;
import app.cache.storage.ExitPageType;
import app.camera.module.core.storage.FileUtils;
import app.cache.storage.Base64Codec;
import app.cache.storage.GalleryInserter;
import app.cutout.dialog.ExitGuideDialog;
import app.cutout.camera.module.dialog.FusionSettings;
import app.core.common.cutout.dialog.StyleNameMapper;

import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogHelper {
    public final static ExitDialogHelper INSTANCE = new ExitDialogHelper();

    /**
     * Pixel height for the preview area: screen height minus a band of width*349/672 plus 60dp,
     * capped at width*4/3. Example: width 1080, height 2400 and 60dp = 180px give ≈560.9 + 180 =
     * 740.9, leaving ≈1659.1. That exceeds 1440, so 1440 is returned.
     */
    public final int getCutoutHeight(Context context, boolean useWideAspect) {
        Intrinsics.checkNotNullParameter(context, "context");
        float n = DeviceUtils.getScreenWidth(context) * 349.0f / 672.0f + DeviceUtils.dp2px(context, 60.0f);
        float screenHeight = DeviceUtils.getScreenHeight(context) - n;
        float f = 4;
        // Falls back to a 4:3 height when the remaining space is taller than that or when forced
        boolean shouldUseStandard = screenHeight > ((float)DeviceUtils.getScreenWidth(context) * f / 3) || useWideAspect;
        return shouldUseStandard ? (int)((float)DeviceUtils.getScreenWidth(context) * f / 3) : (int)screenHeight;
    }

    /**
     * Returns the saved path, or an empty string when the bitmap is null or no path is available,
     * so callers test length rather than null. The JPEG is written at quality 100, then inserted
     * into the gallery with the bitmap's own width and height.
     */
    public final String saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) return "";
        String b = FileUtils.getFilePath(context, ".jpg");
        if (b == null || b.length() == 0) return "";
        BitmapUtils.saveBitmapToFile(context, bitmap, b, 100);
        File file = new File(b);
        GalleryInserter.insertImage(file, context, bitmap.getWidth(), bitmap.getHeight(), 0);
        // Asks the media scanner to index the new file by its file URI.
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        return b;
    }

    /**
     * Cancel finishes host and OK runs callback. A null host is allowed: the strings then come
     * from the application instance, and cancel does nothing.
     */
    public final void showExitCutEditDialog(Activity host, FragmentManager manager, View.OnClickListener callback) {
        Context context = host;
        if (context == null) context = CameraApp.Companion.getInstance();
        FusionSettings fusionSettings = FusionSettings.Factory.createDefault(FusionSettings.Companion, context.getString(R.string.oc), context.getString(R.string.sh), context.getString(R.string.ai1), context.getString(R.string.zy), 0, 16, null);

        fusionSettings.setCancelListener(INSTANCE.finishOnClick(host));
        fusionSettings.setOkListener(callback);
        fusionSettings.show(manager, "ExitCutEditDialogFragment");
    }

    /**
     * Finishes the activity on click; a null activity makes clicks a no-op.
     */
    private View.OnClickListener finishOnClick(Activity activity) {
        return new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View p0) {
                if (activity != null) {
                    activity.finish();
                }
            }
        };
    }

    /**
     * Returns true only when a dialog was shown; a null, finishing or destroyed activity yields
     * false. When Base64Codec reports TYPE_EXIT_GROW_OLD enabled and useNewIcons is false, the
     * recommendation dialog wins if shouldShow allows it and the list is non-empty. Otherwise the
     * confirm-exit dialog appears only when toolbarIconAt is false.
     */
    public final boolean showExitOrRecommend(Activity activity, FragmentManager manager, boolean useNewIcons, boolean toolbarIconAt, Runnable runnable, View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(manager, "manager");

        if (activity == null) return false;
        if (activity.isFinishing() || activity.isDestroyed()) return false;
        boolean isEnabled = Base64Codec.INSTANCE.isEnabled(ExitPageType.TYPE_EXIT_GROW_OLD);
        if (isEnabled && !useNewIcons) {
            Collection imageUrls = Base64Codec.INSTANCE.getRecommendList(activity);
            boolean isVisible = Base64Codec.INSTANCE.shouldShow(activity, ExitPageType.TYPE_EXIT_GROW_OLD);
            boolean isEmpty = (imageUrls == null || imageUrls.isEmpty());
            if (isVisible && !isEmpty) {
                ExitGuideDialog exitGuideDialog = ExitGuideDialog.Companion.newInstance(1);
                // Dismissing the recommendation finishes the activity, which is non-null here
                // because of the earlier return.
                exitGuideDialog.setCancelListener(new StyleNameMapper() { 
                    @Override
                    public void onCancel() {
                        activity.finish();
                    }
                });
                // The action button runs runnable; listener is used only by the confirm-exit
                // dialog.
                exitGuideDialog.setOnActionClickListener(onClickListener(runnable));
                exitGuideDialog.show(manager, "ExitCutEditRecommend");
                return true;
            }
            if (!toolbarIconAt) {
                showExitCutEditDialog(activity, manager, listener);
                return true;
            }
        } else {
            if (!toolbarIconAt) {
                showExitCutEditDialog(activity, manager, listener);
                return true;
            }
        }
        return false;
    }

    private View.OnClickListener onClickListener(Runnable runnable) {
        return new View.OnClickListener() {
            @Override
            public final void onClick(View p0) {
                if (runnable != null) {
                    runnable.run();
                }
            }
        };
    }

    /**
     * Returns one or two paths: the origin's temp file always comes first, and the watermark copy
     * follows only when saveBitmap returned a path. Only the watermark copy reaches the gallery;
     * the origin is written through the app context, not ctx.
     */
    public final List<String> buildPaths(Context ctx, Bitmap origin, Bitmap waterMark) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(waterMark, "waterMark");
        ArrayList<String> list = new ArrayList<String>();
        String outputImageFilePath = FileUtils.getTempFilePath(AppFacade.getContext(), ".jpg");
        BitmapUtils.saveBitmapToFile(AppFacade.getContext(), origin, outputImageFilePath, 100);
        Intrinsics.checkNotNullExpressionValue(outputImageFilePath, "outputImageFilePath");
        list.add(outputImageFilePath);
        String e = saveBitmap(ctx, waterMark);
        if (e.length() > 0) list.add(e);
        return list;
    }
}
