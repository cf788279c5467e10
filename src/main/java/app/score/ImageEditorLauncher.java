package app.score;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.config.loader.model.util.EditParams;
import app.widget.EditV2Activity;
import app.widget.size.cache.model.ImageInfo;

/**
 * Opens the picture editor on a finished picture (a face effect result or a collage), passing
 * where it came from and how it should edit.
 */
public final class ImageEditorLauncher {
    public static final String EXTRA_NAME = "editor_name";
    public static final String EXTRA_TYPE = "editor_type";
    public static final String EXTRA_TITLE = "editor_title";
    public static final String EXTRA_COUNT = "editor_count";
    public static final String EXTRA_EDIT_MODE = "editor_mode";
    public static final String EXTRA_PHOTO_AGE = "editor_photo_age";
    public static final String EXTRA_TAG = "editor_tag";
    public static final String EXTRA_INDEX = "editor_index";
    public static final String EXTRA_FEATURES = "editor_features";

    private ImageEditorLauncher() {
    }

    /**
     * Opens the editor on the face effect result {@code item} (its path); {@code name} and
     * {@code type} name the effect, {@code photoAge} is 1 for the photo age effect and
     * {@code features} the editor's tool set.
     */
    public static void launch(Context context, String name, String type, ImageInfo item, Object extra,
                              int count, int mode, int photoAge, int features, Object callback) {
        if (item == null || item.path == null) {
            return;
        }
        Intent intent = EditV2Activity.newIntent(context, item.path, type);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TITLE, item.title);
        intent.putExtra(EXTRA_COUNT, count);
        intent.putExtra(EXTRA_EDIT_MODE, mode);
        intent.putExtra(EXTRA_PHOTO_AGE, photoAge);
        intent.putExtra(EXTRA_FEATURES, features);
        start(context, intent);
    }

    /**
     * Opens the editor on the picture at {@code filePath} made by a collage of {@code type};
     * {@code params} says where from and in which mode.
     */
    public static void launch(Context context, String filePath, String tag, EditParams params, String type,
                              int index, boolean finishMain, int features, Object callback) {
        Intent intent = EditV2Activity.newIntent(context, filePath, params == null ? null : params.fromSource);
        intent.putExtra(EXTRA_TAG, tag);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_EDIT_MODE, params == null ? 0 : params.mode);
        intent.putExtra(EXTRA_FEATURES, features);
        intent.putExtra(EditV2Activity.EXTRA_FINISH_MAIN, finishMain);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
