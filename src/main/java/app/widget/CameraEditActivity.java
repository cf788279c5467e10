package app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bramerel.edit.free.edit.SnapEditActivity;

import app.camera.edit.CameraEditPage;
import app.camera.main.feature.edit.control.EditController;
import app.ui.progress.model.FilterEditListener;
import app.splash2.AttributionManager;

/**
 * Opens a camera picture for editing. edit opens it on the camera's own edit page
 * (app/camera/edit/CameraEditPage: the adjust panel, undo and redo, save); editForResult goes
 * through this activity to the app's editor so the caller gets an answer under its request code.
 */
public class CameraEditActivity extends Activity implements FilterEditListener {
    public static final String EXTRA_IMAGE_PATH = "image_path";
    public static final String EXTRA_MODE = "edit_mode";
    public static final String EXTRA_FROM = "form_source";
    /** Set by edit: the picture opens on the camera's edit page. */
    public static final String EXTRA_PAGE = "camera_edit_page";

    public CameraEditPage page;

    public static void edit(Context context, String path, String from) {
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent(context, CameraEditActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH, path);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_PAGE, true);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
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
        if (getIntent() != null && getIntent().getBooleanExtra(EXTRA_PAGE, false)) {
            page = new CameraEditPage(this, new EditController(), false);
            page.setEditListener(this);
            setContentView(page.onCreateView(getLayoutInflater()));
            page.setImagePath(path);
            return;
        }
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

    @Override
    protected void onResume() {
        super.onResume();
        if (page != null) {
            page.onResume();
        }
    }

    @Override
    public void onBackPressed() {
        if (page == null || page.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (page != null) {
            page.onCreated();
        }
        super.onDestroy();
    }

    /** Back on the page with nothing open: the page is left. */
    @Override
    public void applyEdit() {
        finish();
    }

    /** The page saved the picture: it is handed back (image_path, and ImageSaver's copy). */
    @Override
    public void showResult(String path, String savedPath) {
        Intent data = new Intent();
        data.putExtra(EXTRA_IMAGE_PATH, path);
        data.putExtra("no_maker_image_path", savedPath);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onSuccess(String path, String ext) {
        showResult(path, ext);
    }

    @Override
    public void onFailure() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
