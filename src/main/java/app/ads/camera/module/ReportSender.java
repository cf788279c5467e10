package app.ads.camera.module;

import android.app.Activity;
import android.content.Context;

import app.widget.CutoutEditActivity;
import app.widget.EditV2Activity;
import app.widget.size.cache.model.ImageInfo;

public class ReportSender {
    /**
     * Always opens CutoutEditActivity with the final flag false.
     */
    public static void launchShare(Context context, ImageInfo info, String from) {
        CutoutEditActivity.launch(context, info, from, false);
    }

    public static void startEdit(Context context, String path, String text, String customTag, int w, int h, String pageTag) {
        EditV2Activity.startEditActivity(context, path, text, customTag, w, h, pageTag);
    }

    /**
     * A null activity is ignored here, while the other launch helpers pass their arguments on
     * unchecked.
     */
    public static void openEdit(Activity activity, int requestCode, String photoFrom, String photoPath, String pageCode) {
        if (activity == null) {
            return;
        }
        EditV2Activity.openEdit(activity, requestCode, photoFrom, photoPath, pageCode);
    }

    /** Opens the picture at {@code photoPath} in the editor for a result ({@code requestCode}). */
    public static void send(Activity activity, int requestCode, String photoFrom, String pageCode, String photoPath) {
        openEdit(activity, requestCode, photoFrom, photoPath, pageCode);
    }

    public static void launchEdit(Context context, String photoFrom, String photoPath, String pageCode, int requestCode) {
        EditV2Activity.launchEdit(context, photoFrom, photoPath, pageCode, requestCode);
    }

    public static void launchEditDefault(Context context, String photoFrom, String photoPath, String pageCode) {
        // Passes 0 as the request code.
        EditV2Activity.launchEditDefault(context, photoFrom, photoPath, pageCode, 0);
    }

    public static void launchAutoFinish(Context context, String photoFrom, String photoPath, String srcTag, boolean finishMain) {
        // Uses 0 as the request code and forwards finishMain unchanged.
        EditV2Activity.launchAutoFinish(context, photoFrom, photoPath, srcTag, 0, finishMain);
    }

    /** Leaving a result page by its edit button: the picture opens in the editor. */
    public static void send(Activity activity, String path, String page, String fromSource, boolean autoFinish) {
        if (activity == null || path == null || path.isEmpty()) {
            return;
        }
        EditV2Activity.launchAutoFinish(activity, page, path, fromSource, 0, autoFinish);
    }

    /** A gallery picture for the cutout page: the picture goes to it with its statistic. */
    public static void sendImage(Context context, ImageInfo info, String path) {
        info.path = path;
        launchShare(context, info, info.title);
    }

    /** A gallery picture saved from a result page: it opens in the editor. */
    public static void track(Activity activity, String path, String page, String fromSource) {
        if (activity == null || path == null || path.isEmpty()) {
            return;
        }
        launchEditDefault(activity, page, path, fromSource);
    }
}
