/*
 * Lets the user crop a picked album image to the picker's configured aspect ratio, then hands the
 * resulting file path back to the picker. onCreate reads the target ratio from the AlbumPicker
 * config and starts a background decode of the "image_path" extra; handleLoadResult then either
 * finishes right away with a saved copy or loads the bitmap into the crop view. When the user
 * confirms, the crop view calls onCropped, which saves the cropped bitmap as a cache JPEG and
 * returns its path the same way. The aspectWidth and aspectHeight fields are shared between the UI
 * thread and the decode task, so they are set before that task starts.
 */
package com.bramerel.edit.gallery.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import bolts.Continuation;
import bolts.Task;

import com.bramerel.edit.gallery.widget.crop.AlbumCropView;

import java.util.ArrayList;
import java.util.List;

import app.gallery.guide.item.GalleryViewIds;
import app.album.common.picker.LayoutIds;
import app.album.common.picker.config.AlbumPicker;
import app.album.common.picker.config.AlbumPickerConfig;
import app.album.common.picker.config.CropPhotoDecoder;
import app.gallery.guide.item.model.AdView;
import app.album.common.picker.result.CropLoadResult;
import app.base.common.runtime.GlobalContextProvider;
import app.base.common.runtime.storage.FileUtils;
import app.ui.immersive.BaseImmersiveActivity;
import app.base.common.utils.image.BitmapUtils;
import app.base.common.utils.image.PictureDecodeSizes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Registers itself as the crop view's CropListener so that a confirmed crop comes back through
 * onCropped.
 */
public final class AlbumCropActivity extends BaseImmersiveActivity implements AlbumCropView.CropListener {
    /**
     * -1 means no aspect ratio is configured; onCreate replaces it with the config's integer value
     * when there is one.
     */
    public float aspectWidth = -1f;
    public float aspectHeight = -1f;

    /**
     * Result type 0: the image already has the target ratio and was saved (path set);
     * type 1: no target ratio is configured; type 2: the image has to be cropped.
     */
    public static final CropLoadResult decodeAlbumImage(String imagePath, AlbumCropActivity activity) {
        Intrinsics.checkNotNullParameter(imagePath, "$path");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any decode exception is swallowed and leaves src null, which produces a type-0 result
        // with an empty path.
        Bitmap src = null;
        try {
            CropPhotoDecoder appContext2 = CropPhotoDecoder.Companion;
            Context globalContext = GlobalContextProvider.getGlobalContext();
            Intrinsics.checkNotNullExpressionValue(globalContext, "getGlobalContext()");
            src = appContext2.decodeBitmap(globalContext, imagePath, (int) PictureDecodeSizes.getMaxDimension(GlobalContextProvider.getGlobalContext()), 0);
        } catch (Exception ignored) {}

        if (src == null) {
            return new CropLoadResult(0, null, "", 2, null);
        }
        // If fixRotation throws, the unrotated bitmap is kept so the flow can still go on.
        Bitmap fixed = src;
        try {
            fixed = CropPhotoDecoder.Companion.fixRotation(src);
        } catch (Exception ignored) {}
        // The target ratio applies only when both aspect values are set, the height is non-zero
        // and the image height is non-zero; otherwise the result is type 1 and the image is shown
        // uncropped.
        if (fixed.getHeight() != 0 && !(activity.aspectWidth == -1f) && !(activity.aspectHeight == -1f) && activity.aspectHeight != 0.0f) {
            float aspectRatio = ((float) fixed.getWidth()) / fixed.getHeight();
            float targetRatio = activity.aspectWidth / activity.aspectHeight;
            // Example: for a 4:3 target, 1600x1200 gives 1.3333 and matches, so it is saved
            // directly, while 1920x1080 gives 1.7778 and falls outside 1.3233 to 1.3433, so it
            // goes to the crop view as type 2.
            double d = aspectRatio;
            double d2 = targetRatio;
            // Ratios within this tolerance are treated as already matching
            if (d >= d2 - 0.01d && d <= d2 + 0.01d) {
                String path = activity.saveBitmapToCache(activity, fixed);
                return new CropLoadResult(0, null, path, 2, null);
            } else {
                return new CropLoadResult(2, fixed, null, 4, null);
            }
        } else {
            return new CropLoadResult(1, fixed, null, 4, null);
        }
    }

    /**
     * Runs on the UI thread after decodeAlbumImage and acts on the result's type code.
     */
    public static final Unit handleLoadResult(AlbumCropActivity activity, Task task) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The background decode can finish after the user has left the screen, so results that
        // arrive then are ignored.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        int type = ((CropLoadResult) task.getResult()).getType();
        if (type != 0) {
            if (type == 1 || type == 2) {
                Bitmap bitmap = ((CropLoadResult) task.getResult()).getBitmap();
                if (bitmap != null) {
                    AlbumCropView albumCropView = activity.findViewById(GalleryViewIds.fl_crop_view);
                    if (albumCropView != null) {
                        // The float aspect values are truncated to ints for the view; -1 is passed
                        // through unchanged for a type-1 result.
                        albumCropView.setBitmap(bitmap, (int) activity.aspectWidth, (int) activity.aspectHeight);
                    }
                }
            }
        } else if (((CropLoadResult) task.getResult()).getPath().length() > 0) {
            AlbumPickerConfig instance = AlbumPicker.Companion.getInstance();
            // In multi-select mode the path is returned to the caller as the Intent data with
            // result code 5000; otherwise it is wrapped in a one-item AdView list and passed to
            // the picker config.
            if (Intrinsics.areEqual(instance == null ? null : instance.isMultiSelect(), Boolean.TRUE)) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(((CropLoadResult) task.getResult()).getPath()));
                Unit unit = Unit.INSTANCE;
                activity.setResult(5000, intent);
            } else {
                List<AdView> arrayList = new ArrayList<>();
                AdView item = new AdView(activity);
                item.path = ((CropLoadResult) task.getResult()).getPath();
                Unit unit2 = Unit.INSTANCE;
                arrayList.add(item);
                AlbumPickerConfig instance2 = AlbumPicker.Companion.getInstance();
                if (instance2 != null) {
                    AlbumPickerConfig.pickMultiple$default(instance2, activity, arrayList, false, 4, null);
                }
            }
            // Reached only for type 0 with a non-empty path, so the screen closes once the picker
            // has the image.
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    /**
     * Asks the crop view to crop; the result arrives asynchronously through onCropped.
     */
    public static final void onFinishClick(AlbumCropActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AlbumCropView albumCropView = activity.findViewById(GalleryViewIds.fl_crop_view);
        if (albumCropView != null) {
            albumCropView.crop();
        }
    }

    public static final void onCloseClick(AlbumCropActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }

    /**
     * Views are looked up by id and each may be absent, so every listener is attached only when
     * its view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView ivClose = findViewById(GalleryViewIds.iv_close);
        if (ivClose != null) {
            ivClose.setOnClickListener(view -> AlbumCropActivity.onCloseClick(this, view));
        }

        ImageView ivFinish = findViewById(GalleryViewIds.iv_finish);
        if (ivFinish != null) {
            ivFinish.setOnClickListener(view -> AlbumCropActivity.onFinishClick(this, view));
        }

        AlbumCropView albumCropView = findViewById(GalleryViewIds.fl_crop_view);
        if (albumCropView != null) {
            albumCropView.setMListener(this);
        }

        // The aspect fields must be set before the decode task starts, because decodeAlbumImage
        // reads them on the background thread.
        AlbumPickerConfig instance = AlbumPicker.Companion.getInstance();
        Integer widthValue = instance == null ? null : instance.getAspectWidth();
        this.aspectWidth = widthValue == null ? -1f : (float) widthValue.intValue();

        AlbumPickerConfig instance2 = AlbumPicker.Companion.getInstance();
        Integer heightValue = instance2 == null ? null : instance2.getAspectHeight();
        this.aspectHeight = heightValue != null ? (float) heightValue.intValue() : -1f;

        Intent intent = getIntent();
        String imagePath = intent == null ? null : intent.getStringExtra("image_path");
        // Without an image_path extra nothing is decoded and the crop view stays empty.
        if (imagePath == null) {
            return;
        }
        // Decoding runs on a Bolts background thread, and the result is handled on the UI thread
        // through UI_THREAD_EXECUTOR.
        Task.callInBackground(() -> AlbumCropActivity.decodeAlbumImage(imagePath, this))
                .continueWith(task -> AlbumCropActivity.handleLoadResult(this, task), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Releases the crop view's resources before the base class tears the activity down.
     */
    @Override
    public void onDestroy() {
        AlbumCropView albumCropView = findViewById(GalleryViewIds.fl_crop_view);
        if (albumCropView != null) {
            albumCropView.release();
        }
        super.onDestroy();
    }

    /**
     * Ignores a null crop and crops that arrive while the activity is finishing or already
     * destroyed.
     */
    @Override
    public void onCropped(Bitmap bp) {
        if (bp == null) {
            return;
        }
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // Callback for saveBitmapAsync; it re-checks the activity state because the save completes
        // later, and it skips an empty path, which marks a failed save, so the screen stays open.
        final class OnPathPicked extends Lambda<Unit> implements Function1<String, Unit> {
            @Override
            public Unit invoke(String path) {
                onPathPicked(path);
                return Unit.INSTANCE;
            }

            public final void onPathPicked(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p");
                if (isFinishing() || isDestroyed() || !(p0.length() > 0)) {
                    return;
                }
                AlbumPickerConfig instance = AlbumPicker.Companion.getInstance();
                // Same hand-off as the type-0 branch of handleLoadResult: either result code 5000
                // with the path as data, or a single-item list passed to the picker.
                if (Intrinsics.areEqual(instance == null ? null : instance.isMultiSelect(), Boolean.TRUE)) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(p0));
                    Unit unit = Unit.INSTANCE;
                    setResult(5000, intent);
                } else {
                    List<AdView> arrayList = new ArrayList<>();
                    AdView item = new AdView(AlbumCropActivity.this);
                    item.path = p0;
                    Unit unit2 = Unit.INSTANCE;
                    arrayList.add(item);
                    AlbumPickerConfig instance2 = AlbumPicker.Companion.getInstance();
                    if (instance2 != null) {
                        AlbumPickerConfig.pickMultiple$default(instance2, AlbumCropActivity.this, arrayList, false, 4, null);
                    }
                }
                finish();
            }

            OnPathPicked() {
                super(1);
            }
        }

        saveBitmapAsync(this, bp, new OnPathPicked());
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_album_crop;
    }

    /**
     * Saves the bitmap through saveBitmapInBackground and passes the resulting path to the
     * callback on the UI thread; a null callback just drops the path.
     */
    public final void saveBitmapAsync(Context context, Bitmap bitmap, Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Task.call(() -> this.saveBitmapInBackground(this, context, bitmap))
                .continueWith(new Continuation<String, Void>() {
                    @Override
                    public Void then(Task<String> task) {
                        Intrinsics.checkNotNullParameter(task, "task");
                        if (callback != null) {
                            String result = task.getResult();
                            // The path is never null, because saveBitmapToCache returns an empty
                            // string on failure.
                            Intrinsics.checkNotNullExpressionValue(result, "task.result");
                            ((Function1) callback).invoke(result);
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Static bridge used by saveBitmapAsync so the save can run inside a Bolts task.
     */
    public static final String saveBitmapInBackground(AlbumCropActivity activity, Context context, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
        return activity.saveBitmapToCache(context, bitmap);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to a new cache path and returns that path. A null
     * bitmap, any exception or an OutOfMemoryError gives an empty string, which every caller
     * treats as "no image".
     */
    public final String saveBitmapToCache(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        try {
            String extension = ".jpg";
            // The application context is used so the path lookup does not depend on the activity
            // passed in.
            String outputImageFilePath = FileUtils.getCacheImagePath(context.getApplicationContext(), extension);
            BitmapUtils.saveBitmapToFile(this, bitmap, outputImageFilePath, 100);
            Intrinsics.checkNotNullExpressionValue(outputImageFilePath, "{\n            val outputImageFilePath = FileUtils.getCacheImagePath(\n                context.applicationContext,\n                Constants.JPG_EXTENSION\n            )\n            BitmapUtils.saveBitmapToFile(this, bmp, outputImageFilePath, 100)\n            outputImageFilePath\n        }");
            return outputImageFilePath;
        } catch (OutOfMemoryError | Exception unused) {
            return "";
        }
    }
}
