package app.cutout.task;

import android.app.Activity;
import android.content.Intent;

import app.shadow.model.ShadowParams;

/**
 * The cutout edit page's task, held by its editor: the page closes with a code (2: left by back),
 * or with the edited picture as its result.
 */
public class DownloadTask {
    public static final String EXTRA_STORED_PATH = "stored_path";
    public static final String EXTRA_IMAGE_PATH = "image_path";
    public static final String EXTRA_BACKGROUND_KEY = "background_key";
    public static final String EXTRA_MODIFIED = "modified";

    public final Activity activity;
    public ShadowParams layoutInfo;

    public DownloadTask(Activity activity) {
        this.activity = activity;
    }

    public void finishPage(int code) {
        activity.setResult(code);
        activity.finish();
    }

    /**
     * The edit is done: the stored picture (or the cache copy) goes back to the caller with the
     * background's key and whether a layer was cut from the background.
     */
    public void applyCutout(String storedPath, String imagePath, String key, boolean modified, ShadowParams layoutInfo) {
        this.layoutInfo = layoutInfo;
        Intent data = new Intent();
        data.putExtra(EXTRA_STORED_PATH, storedPath);
        data.putExtra(EXTRA_IMAGE_PATH, imagePath);
        data.putExtra(EXTRA_BACKGROUND_KEY, key);
        data.putExtra(EXTRA_MODIFIED, modified);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
