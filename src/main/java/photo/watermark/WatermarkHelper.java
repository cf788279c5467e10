/*
 * Saves an image twice as JPEG files, once as given and once as a second bitmap, and hands the
 * list of saved paths to a callback on the UI thread. The source is a file path decoded with
 * Glide, an in-memory Bitmap, or two captures of a BitmapLayout; each route does its decoding,
 * optional face effect and writing in a Bolts background task, then continues on
 * Task.UI_THREAD_EXECUTOR. savePair writes both files with the original's path first;
 * saveBitmapToFile also passes the second file to the FunStyles config and asks the media scanner
 * to index it. The rest reads image paths from property files through CacheSync, gates a dialog
 * and computes a layout height.
 */
package photo.watermark;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.widget.BitmapLayout;

import app.media.DensityUtil;
import app.camera.module.beauty.filter.BeautyFilter;
import app.ads.camera.module.storage.FileUtils;
import app.ads.camera.module.PackageResolver;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.cache7.CacheSync;

public final class WatermarkHelper {
    /**
     * Shared instance the static background helpers call into; the class has no fields, so calls
     * share no state.
     */
    public static final WatermarkHelper INSTANCE = new WatermarkHelper();

    public final void loadWatermarkAsync(final Context context, final String bmpPath,
                                         final boolean isFaceBmp, final Function1<? super List<String>, Unit> callback) {
        // Missing input answers the callback at once, on the calling thread, with an empty list,
        // and no task is started.
        if (context == null || bmpPath == null) {
            if (callback != null) {
                callback.invoke(CollectionsKt.emptyList());
            }
        } else {
            try {
                // Decoding and saving run off the UI thread; the continuation runs on the UI
                // thread so the callback may touch views.
                Task.callInBackground(() -> loadWatermarkInBackground(context, bmpPath, isFaceBmp))
                        .continueWith(task -> onLoadWatermarkResult(callback, task), Task.UI_THREAD_EXECUTOR);
            } catch (Exception e) {
                // Reached for exceptions thrown while scheduling the task.
                if (callback != null) {
                    callback.invoke(CollectionsKt.emptyList());
                }
            }
        }
    }

    public static final List loadWatermarkInBackground(Context context, String bmpPath, boolean isFaceBmp)
            throws InterruptedException, ExecutionException {
        // Loads at full resolution; get blocks until the image is decoded, which is why this runs
        // inside the background task.
        Bitmap bmp = Glide.with(context).asBitmap().load(bmpPath)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        // A mutable ARGB_8888 copy lets the effect change pixels in place, so bmp is saved as
        // loaded and the copy carries the effect.
        Bitmap bmpWaterMark = bmp.copy(Bitmap.Config.ARGB_8888, true);
        // Without isFaceBmp the copy is saved unaltered, giving two files with the same pixels.
        if (isFaceBmp) {
            BeautyFilter.applyEffect(bmpWaterMark, bmpWaterMark.getWidth(), bmpWaterMark.getHeight(), 0, PackageResolver.getGlobalContext());
        }
        WatermarkHelper watermarkHelper = INSTANCE;
        Context globalContext = PackageResolver.getGlobalContext();
        Intrinsics.checkNotNullExpressionValue(globalContext, "getGlobalContext()");
        Intrinsics.checkNotNullExpressionValue(bmp, "bmp");
        Intrinsics.checkNotNullExpressionValue(bmpWaterMark, "bmpWaterMark");
        return watermarkHelper.savePair(globalContext, bmp, bmpWaterMark);
    }

    public static final Unit onLoadWatermarkResult(Function1 function1, Task task) {
        if (function1 == null) {
            return null;
        }
        // task.getResult() is null when the background step threw, so an empty list is handed to
        // the callback instead of null.
        Object result = task.getResult();
        if (result == null) {
            result = CollectionsKt.emptyList();
        }
        Intrinsics.checkNotNullExpressionValue(result, "task.result");
        function1.invoke(result);
        return Unit.INSTANCE;
    }

    public final String saveBitmapToFile(Context context, Bitmap bmpWaterMark) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        // Returns an empty string for a null bitmap or when no target path can be created;
        // savePair reads an empty string as not saved.
        if (bmpWaterMark == null) {
            return "";
        }
        String createImagePath = FileUtils.createImagePath(context, ".jpg");
        if (createImagePath == null || createImagePath.length() == 0) {
            return "";
        }
        // Written at JPEG quality 100 to the new path, which the config call and the scan
        // broadcast below then refer to.
        BeautyFilter.saveJpeg(context, bmpWaterMark, createImagePath, 100);
        File file = new File(createImagePath);
        FaceFusionView faceFusionView = FunStyles.INSTANCE.getConfig();
        if (faceFusionView != null) {
            faceFusionView.saveImage(context, file, bmpWaterMark.getWidth(), bmpWaterMark.getHeight(), 0);
        }
        // The media scanner broadcast lets gallery apps index the new file.
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        return createImagePath;
    }

    public final List<String> savePair(Context context, Bitmap bmp, Bitmap bmpWaterMark) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(bmp, "origin");
        Intrinsics.checkNotNullParameter(bmpWaterMark, "waterMark");
        // List order is fixed: index 0 holds the original's path, index 1 the second bitmap's path
        // when it was saved; e.g. if createImagePath yields nothing, the list has one entry.
        ArrayList arrayList = new ArrayList();
        // The original goes through createOutputPath and the global context, while the second
        // bitmap uses createImagePath and the given context.
        String createOutputPath = FileUtils.createOutputPath(PackageResolver.getGlobalContext(), ".jpg");
        BeautyFilter.saveJpeg(PackageResolver.getGlobalContext(), bmp, createOutputPath, 100);
        Intrinsics.checkNotNullExpressionValue(createOutputPath, "outputImageFilePath");
        arrayList.add(createOutputPath);
        String saveBitmapToFile = saveBitmapToFile(context, bmpWaterMark);
        if (saveBitmapToFile.length() > 0) {
            arrayList.add(saveBitmapToFile);
        }
        return arrayList;
    }

    /**
     * Same flow as loadWatermarkAsync but starting from a bitmap already in memory, so there is no
     * Glide decode.
     */
    public final void processBitmapAsync(final Bitmap bmp, final boolean isFaceBmp, final Function1<? super List<String>, Unit> callback) {
        if (bmp == null) {
            if (callback != null) {
                callback.invoke(CollectionsKt.emptyList());
            }
        } else {
            try {
                Task.callInBackground(() -> processBitmapInBackground(bmp, isFaceBmp))
                        .continueWith(task -> onProcessBitmapResult(callback, task), Task.UI_THREAD_EXECUTOR);
            } catch (Exception e) {
                if (callback != null) {
                    callback.invoke(CollectionsKt.emptyList());
                }
            }
        }
    }

    public static final List processBitmapInBackground(Bitmap bmp, boolean isFaceBmp) {
        // bmp is read here on the background thread, so it must stay usable until the task
        // finishes.
        Bitmap bmpWaterMark = bmp.copy(Bitmap.Config.ARGB_8888, true);
        if (isFaceBmp) {
            BeautyFilter.applyEffect(bmpWaterMark, bmpWaterMark.getWidth(), bmpWaterMark.getHeight(), 0, PackageResolver.getGlobalContext());
        }
        WatermarkHelper watermarkHelper = INSTANCE;
        Context globalContext = PackageResolver.getGlobalContext();
        Intrinsics.checkNotNullExpressionValue(globalContext, "getGlobalContext()");
        Intrinsics.checkNotNullExpressionValue(bmpWaterMark, "bmpWaterMark");
        return watermarkHelper.savePair(globalContext, bmp, bmpWaterMark);
    }

    public static final Unit onProcessBitmapResult(Function1 function1, Task task) {
        if (function1 == null) {
            return null;
        }
        Object result = task.getResult();
        Intrinsics.checkNotNullExpressionValue(result, "task.result");
        function1.invoke(result);
        return Unit.INSTANCE;
    }

    // Fills in the default arguments: isFaceBmp = true, callback = null.
    public static void loadWatermarkAsync$default(WatermarkHelper watermarkHelper, Context context, String str, boolean z, Function1 function1, int i, Object obj) {
        // Mask bits follow parameter position: 4 marks z, 8 marks function1; e.g. a mask of 12
        // replaces both and a mask of 0 passes both through.
        if ((i & 4) != 0) {
            z = true;
        }
        if ((i & 8) != 0) {
            function1 = null;
        }
        watermarkHelper.loadWatermarkAsync(context, str, z, function1);
    }

    public final void applyWatermarkToView(final BitmapLayout bmpWatermarkView, View view, boolean showWaterMark, final Function1<? super List<String>, Unit> callback) {
        if (bmpWatermarkView == null || view == null) {
            if (callback != null) {
                callback.invoke(CollectionsKt.emptyList());
            }
        } else {
            try {
                // This first capture is kept as the original; it is taken before the view is made
                // visible.
                final Bitmap bmp = bmpWatermarkView.getBitmap();
                if (bmp == null) {
                    return;
                }
                if (showWaterMark) {
                    view.setVisibility(View.VISIBLE);
                }
                // Posting defers the second capture to a later turn of the UI thread, after the
                // visibility change above rather than in the same pass.
                view.post(() -> applyWatermarkFromView(bmpWatermarkView, bmp, callback));
            } catch (Exception e) {
                if (callback != null) {
                    callback.invoke(CollectionsKt.emptyList());
                }
            }
        }
    }

    /**
     * bmp is the earlier capture and bitmap the later one; they are saved as the original and the
     * second file. A null later capture stops here with nothing saved.
     */
    public static final void applyWatermarkFromView(final BitmapLayout bmpWatermarkView, final Bitmap bmp, final Function1 function1) {
        Intrinsics.checkNotNullParameter(bmp, "$bmp");
        final Bitmap bitmap = bmpWatermarkView.getBitmap();
        if (bitmap == null) {
            return;
        }
        Task.callInBackground(() -> saveViewBitmaps(bmp, bitmap))
                .continueWith(task -> onApplyWatermarkResult(function1, task), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Both captures are saved as they are, with no copy or effect.
     */
    public static final List saveViewBitmaps(Bitmap bmp, Bitmap bmpWaterMark) {
        Intrinsics.checkNotNullParameter(bmp, "$bmp");
        Intrinsics.checkNotNullParameter(bmpWaterMark, "$bmpWaterMark");
        WatermarkHelper watermarkHelper = INSTANCE;
        Context globalContext = PackageResolver.getGlobalContext();
        Intrinsics.checkNotNullExpressionValue(globalContext, "getGlobalContext()");
        return watermarkHelper.savePair(globalContext, bmp, bmpWaterMark);
    }

    public static final Unit onApplyWatermarkResult(Function1 function1, Task task) {
        if (function1 == null) {
            return null;
        }
        Object result = task.getResult();
        Intrinsics.checkNotNullExpressionValue(result, "task.result");
        function1.invoke(result);
        return Unit.INSTANCE;
    }

    public final String getOldToYoungPath(String resId) {
        Intrinsics.checkNotNullParameter(resId, "key");
        // Reads the key from old_to_young_img.prop through CacheSync with an empty string as the
        // default; getCartoonFacePath and getGenderTransferPath work the same way on their own
        // files.
        return CacheSync.INSTANCE.getPropertyString("old_to_young_img.prop", resId, "");
    }

    /** A picture of the old-to-young preview by its key (e.g. "female_young"), as getOldToYoungPath. */
    public final String resolve(String key) {
        return getOldToYoungPath(key);
    }

    public final String getCartoonFacePath(String path) {
        Intrinsics.checkNotNullParameter(path, "key");
        return CacheSync.INSTANCE.getPropertyString("cartoon_face_img.prop", path, "");
    }

    public final String getGenderTransferPath(String path) {
        Intrinsics.checkNotNullParameter(path, "key");
        return CacheSync.INSTANCE.getPropertyString("gender_transfer.prop", path, "");
    }

    public final boolean showDialog(Activity activity, FragmentManager fragmentManager, boolean shouldVibrate, boolean showProgress, Runnable hideProgressRunnable, View.OnClickListener userFeedbackClickListener) {
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        FaceFusionView faceFusionView = FunStyles.INSTANCE.getConfig();
        // True only for a live activity with a non-null config whose showDialogIfNeeded returns
        // true; a null config yields null, which areEqual does not match to true.
        return Intrinsics.areEqual(faceFusionView == null ? null : Boolean.valueOf(faceFusionView.showDialogIfNeeded(activity, fragmentManager, shouldVibrate, showProgress, hideProgressRunnable, userFeedbackClickListener)), true);
    }

    public final int calculateOffset(Context context, boolean hasAdBanner) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Reserves 349/672 of the screen width plus 60dp and takes the rest of the screen height
        // as the candidate; e.g. 1080x2340 px at 3 px per dp reserves about 560.9 + 180 = 740.9,
        // leaving about 1599.1.
        float width = DensityUtil.getScreenWidth(context) * 349.0F / 672.0F + DensityUtil.dp2px(context, 60.0F);
        float height = DensityUtil.getScreenHeight(context) - width;
        float screenWidth = DensityUtil.getScreenWidth(context);
        // Falls back to a 4:3 frame of the screen width when the remaining height exceeds it
        if (height > screenWidth * 4 / 3 || hasAdBanner) {
            // hasAdBanner forces this branch whatever the height; in the example 1599.1 exceeds
            // 1080*4/3 = 1440, so 1440 is returned.
            return (int) (DensityUtil.getScreenWidth(context) * 4.0F / 3.0F);
        }
        // Truncated toward zero; e.g. a 1080x1920 screen at the same density leaves about 1179.1
        // and returns 1179.
        return (int) height;
    }
}
