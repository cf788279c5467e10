package app.cutout.task;

import android.app.Activity;
import android.content.Intent;

import app.shadow.model.ShadowParams;

/**
 * The cutout edit page's task, held by its editor: the page closes with a code (2: left by back),
 * or with the edited picture as its result.
 */
public class CutoutEditResultSender {
    public static final String EXTRA_STORED_PATH = "stored_path";
    public static final String EXTRA_IMAGE_PATH = "image_path";
    public static final String EXTRA_BACKGROUND_KEY = "background_key";
    public static final String EXTRA_MODIFIED = "modified";

    public final Activity activity;

    public CutoutEditResultSender(Activity activity) {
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
        Intent data = new Intent();
        data.putExtra(EXTRA_STORED_PATH, storedPath);
        data.putExtra(EXTRA_IMAGE_PATH, imagePath);
        data.putExtra(EXTRA_BACKGROUND_KEY, key);
        data.putExtra(EXTRA_MODIFIED, modified);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    // What the filter tab (app/studio/core/feature/cutout/edit/FilterEditSession) asks of the page's
    // task: the tab is bound to the node edited, and the filter chosen is committed to it.
    public app.ui.data.ScreenNode node;
    public app.widget.StickerBackgroundView2 view;

    public void bindNode(app.ui.data.ScreenNode node, app.widget.StickerBackgroundView2 view, Object filterInfo,
                         app.widget.StickerBackgroundView2 panel) {
        this.node = node;
        this.view = view;
    }

    public void refresh() {
        if (view != null) {
            view.refreshView();
        }
    }

    /** The filter is kept on the node's layer (the background's for 21100 and 21101), then done runs. */
    public void commit(app.widget.StickerBackgroundView2 canvas, String sourceId, app.model.edit.FilterBean filter,
                       int mode, Runnable done) {
        canvas.previewFilter(canvas.getHandingLayer(), filter, node);
        done.run();
    }
}
