/*
 * Separates an image's foreground with the HMS ML Kit segmentation analyzer and reports the result
 * through a callback taking a success flag, a byte array and a bitmap. segment checks and copies
 * the input, then runs analyze on that copy in the background. analyze starts asynchronous frame
 * analysis and routes its success or failure to the two handlers. Each handler logs an analytics
 * event, stops the per-call analyzer and invokes the callback. The byte array is null in every
 * path here.
 */
package app.cutout.graffiti.page;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import app.ads.camera.module.bridge.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ImageSegmenter {
    public static final ImageSegmenter INSTANCE = new ImageSegmenter();

    /**
     * Success needs a foreground that exists and is not recycled. A null segmentation or
     * foreground leaves isRecycled null, which Boolean.FALSE.equals rejects just as it rejects
     * true.
     */
    public static final void onSegmentationSuccess(Function3 resultCallback,
            MLImageSegmentationAnalyzer analyzer, MLImageSegmentation segmentation) {
        try {
            Boolean isRecycled;
            Bitmap foreground;
            if (segmentation == null || (foreground = segmentation.getForeground()) == null) {
                isRecycled = null;
            } else {
                isRecycled = Boolean.valueOf(foreground.isRecycled());
            }
            if (Boolean.FALSE.equals(isRecycled)) {
                Boolean valueOf = Boolean.valueOf(true);
                Bitmap segmentedForeground = segmentation.getForeground();
                // The foreground is copied into a new immutable ARGB_8888 bitmap before the
                // analyzer is stopped below.
                resultCallback.invoke(valueOf, null, segmentedForeground.copy(Bitmap.Config.ARGB_8888, false));
                Analytics.logEvent("fun_request", "hw_mlkit", "ok");
            } else {
                resultCallback.invoke(Boolean.valueOf(false), null, null);
                Analytics.logEvent("fun_request", "hw_mlkit", "img_error");
            }
            // Here the analyzer stops after the callback, whereas the failure path stops it first.
            analyzer.stop();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds a fresh analyzer for each call, so each request stops only its own analyzer, and
     * returns the frame task with both listeners attached.
     */
    public static final Task analyze(Bitmap bitmap, Function3 resultCallback) {
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory().setAnalyzerType(0).create();
        MLImageSegmentationAnalyzer imageSegmentationAnalyzer = MLAnalyzerFactory.getInstance()
                .getImageSegmentationAnalyzer(setting);
        Task asyncAnalyseFrame = imageSegmentationAnalyzer.asyncAnalyseFrame(new MLFrame.Creator().setBitmap(bitmap).create());
        asyncAnalyseFrame.addOnSuccessListener((OnSuccessListener<MLImageSegmentation>) segmentation ->
                onSegmentationSuccess(resultCallback, imageSegmentationAnalyzer, segmentation));
        return asyncAnalyseFrame.addOnFailureListener(e ->
                onSegmentationFailure(imageSegmentationAnalyzer, resultCallback, e));
    }

    public static final void onSegmentationFailure(MLImageSegmentationAnalyzer analyzer, Function3 resultCallback,
            Exception exc) {
        try {
            Analytics.logEvent("fun_request", "hw_mlkit", "error");
            analyzer.stop();
            resultCallback.invoke(Boolean.valueOf(false), null, null);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void prepare(Context context) {
    }

    /**
     * A recycled input or a failed copy fails at once on the caller's thread; only a good copy
     * goes on to background analysis, and segment returns before any result arrives.
     */
    public void segment(final Bitmap bitmap,
            final Function3<? super Boolean, ? super byte[], ? super Bitmap, Unit> resultCallback) {
        if (bitmap.isRecycled()) {
            resultCallback.invoke(Boolean.valueOf(false), null, null);
            return;
        }
        final Bitmap copy;
        try {
            // Analysing a separate copy leaves the caller free to recycle or change the original
            // bitmap in the meantime.
            copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            // A null copy or an OutOfMemoryError fails at once through the callback.
            if (copy == null) {
                resultCallback.invoke(Boolean.valueOf(false), null, null);
                return;
            }
        } catch (OutOfMemoryError e) {
            resultCallback.invoke(Boolean.valueOf(false), null, null);
            return;
        }
        bolts.Task.callInBackground(() -> analyze(copy, resultCallback));
    }

    public void release() {
    }

    // Rethrows checked exceptions (such as from the analyzer's stop) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any throwable, checked or not, propagate unchanged. The
        // method never returns, so the throw at each call site only satisfies the compiler.
        throw (T) thrown;
    }
}
