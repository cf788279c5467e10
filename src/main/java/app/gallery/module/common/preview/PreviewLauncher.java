package app.gallery.module.common.preview;

import android.app.Activity;
import android.content.Intent;

import com.bramerel.edit.gallery.ui.AlbumPreviewActivity;

import java.util.ArrayList;
import java.util.List;

import app.gallery.module.base.callback.PreviewCallback;

/** Builds the intent that opens pictures in {@link AlbumPreviewActivity}. */
public final class PreviewLauncher {
    public static final String EXTRA_TYPE = "preview_type";
    public static final String EXTRA_TAG = "preview_tag";
    public static final String EXTRA_PATHS = "preview_paths";
    public static final String EXTRA_SHOW_DIALOG = "preview_show_dialog";
    public static final String EXTRA_CALLBACK = "preview_callback";

    private PreviewLauncher() {
    }

    /** The preview request; {@link #getIntent()} gives the intent for the activity set. */
    public static final class DownloadTask {
        public int type;
        public String tag;
        public Activity activity;
        public List<String> path = new ArrayList<>();
        public boolean showDialog;
        public PreviewCallback callback;

        public void setType(int type) {
            this.type = type;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setActivity(Activity activity) {
            this.activity = activity;
        }

        public void setPath(List<String> path) {
            this.path = path == null ? new ArrayList<>() : path;
        }

        public void setShowDialog(boolean showDialog) {
            this.showDialog = showDialog;
        }

        public void setCallback(PreviewCallback callback) {
            this.callback = callback;
        }

        public Intent getIntent() {
            Intent intent = new Intent(activity, AlbumPreviewActivity.class);
            intent.putExtra(EXTRA_TYPE, type);
            intent.putExtra(EXTRA_TAG, tag);
            intent.putStringArrayListExtra(EXTRA_PATHS, new ArrayList<>(path));
            intent.putExtra(EXTRA_SHOW_DIALOG, showDialog);
            intent.putExtra(EXTRA_CALLBACK, callback);
            return intent;
        }
    }
}
