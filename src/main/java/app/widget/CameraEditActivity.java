package app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bramerel.edit.free.edit.SnapEditActivity;

import app.config.loader.model.EditorLauncher;
import app.splash2.AttributionManager;

/**
 * Opens a camera picture in the app's editor. edit starts the editor directly; editForResult goes
 * through this activity so the caller gets an answer under its request code.
 */
public class CameraEditActivity extends Activity {
    public static final String EXTRA_IMAGE_PATH = "image_path";
    public static final String EXTRA_MODE = "edit_mode";
    public static final String EXTRA_FROM = "form_source";

    public static void edit(Context context, String path, String from) {
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }
        EditorLauncher.INSTANCE.launch(context, path, path, 0);
    }

    public static void editForResult(Activity activity, int requestCode, int mode, String path, String from) {
        if (activity == null || TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent(activity, CameraEditActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH, path);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_FROM, from);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Hands the picture to the editor and closes; the request's answer is forwarded, so the
     * caller gets the editor's saved picture (or RESULT_CANCELED when the editor is left).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        int mode = getIntent() == null ? 0 : getIntent().getIntExtra(EXTRA_MODE, 0);
        String from = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_FROM);
        if (!TextUtils.isEmpty(path) && !AttributionManager.INSTANCE.isRestricted(this)) {
            Intent intent = SnapEditActivity.newIntent(this, path);
            intent.putExtra(SnapEditActivity.EXTRA_CUTOUT_PATH, path);
            intent.putExtra(SnapEditActivity.EXTRA_MODE, mode);
            intent.putExtra(SnapEditActivity.EXTRA_FROM, from);
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
