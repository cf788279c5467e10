package app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import bolts.Task;

import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.ads.camera.module.cutout.factory.PanelFactory;
import app.config.loader.model.EditorLauncher;
import app.cutout.edit.CutoutEditPage;
import app.image.effect.ImageSaver;
import app.main.module.base.ToastHost;
import app.main.module.common.util.CutoutPhotoLoader;
import app.main.module.ui.cutout.app.SubjectCutResult;
import app.main.module.ui.cutout.app.CutoutPage;
import app.main.module.ui.cutout.listener.CutoutPageHostCallback;
import app.main.module.ui.cutout.page.core.BaseCutoutPage;
import app.widget.size.cache.model.ImageInfo;

/**
 * The cutout screen (route "cut_edit"): hosts the cutout page on a photo. The subject is found
 * automatically, then the user brushes the mask right (brush, eraser, undo, redo, preview) and
 * confirms. The cut subject is saved as a PNG; a caller that asked for a result gets its path
 * (RESULT_CUTOUT_PATH) with the photo's path and the subject's place in it, any other caller sees
 * the photo and its cutout on the cutout edit page (CutoutEditPage), whose done opens the editor.
 *
 * Extras: image_path (file path or content Uri; "guide" or none with form_source "guide" uses
 * the bundled guide photo), mask_path (a mask to start from instead of the automatic cut),
 * edit_mode (the cut type, see CutoutPage.onModeSelected; default TYPE_BRUSH), form_source.
 * Without a photo the system picker is asked for one.
 */
public class CutoutEditActivity extends AppCompatActivity implements ToastHost, CutoutPageHostCallback {
    public static final String EXTRA_IMAGE_PATH = "image_path";
    public static final String EXTRA_CUTOUT_PATH = "cutout_path";
    public static final String EXTRA_MASK_PATH = "mask_path";
    public static final String EXTRA_MODE = "edit_mode";
    public static final String EXTRA_FROM = "form_source";
    public static final String EXTRA_MAKE_HEADER = "isMakeHeader";
    /** Extra of the result Intent: the path of the saved cutout (PNG). */
    public static final String RESULT_CUTOUT_PATH = "result_cutout_path";
    /** Extra of the result Intent: where the cutout lies in the photo (Rect). */
    public static final String RESULT_BOUNDS = "result_bounds";
    /** Mode for "guide": the bundled guide photo and its mask. */
    public static final String MODE_GUIDE = "guide";
    /** Cut type that shows the brush after the automatic cut. */
    public static final int TYPE_BRUSH = 2;
    /** Cut type that hands the automatic cut over at once. */
    public static final int TYPE_AUTO = 0;

    public String imagePath;
    public String maskPath;
    public String fromSource;
    public int requestType;
    public boolean forResult;
    public CutoutPage page;
    /** The edit page the cut lands on (when no caller waits for the cut). */
    public CutoutEditPage editPage;
    /** The edit page's editor: its buttons, undo and redo, and done, which saves the picture and opens the editor. */
    public app.cutout.edit.StickerEditor editor;
    public String savedPath;
    /** The width of the picture the cut's bounds were found in (the photo as the cut step read it). */
    public int cutWidth;
    public ActivityResultLauncher<String> pickPhoto;

    /** Opens the cutout for a photo the user picks; the result comes back under requestCode. */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CutoutEditActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Cuts {@code imagePath} again, starting from its earlier mask; answers under requestCode. */
    public static void start(Activity activity, int requestCode, String imagePath, String maskPath) {
        Intent intent = new Intent(activity, CutoutEditActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
        intent.putExtra(EXTRA_MASK_PATH, maskPath);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Cuts the subject out of {@code imagePath}; answers under requestCode. */
    public static void launch(Activity activity, int requestCode, String imagePath) {
        Intent intent = new Intent(activity, CutoutEditActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Cuts out the picture of {@code info} (the guide photo when it has none) and edits the result. */
    public static void open(Context context, ImageInfo info, String from, boolean makeHeader) {
        Intent intent = newIntent(context, info == null ? null : info.path, from);
        intent.putExtra(EXTRA_MAKE_HEADER, makeHeader);
        context.startActivity(intent);
    }

    public static void launch(Context context, ImageInfo info, String from, boolean makeHeader) {
        open(context, info, from, makeHeader);
    }

    /** As open, with the cut type {@code mode}. */
    public static void launch(Context context, ImageInfo info, String from, int mode) {
        Intent intent = newIntent(context, info == null ? null : info.path, from);
        intent.putExtra(EXTRA_MODE, mode);
        context.startActivity(intent);
    }

    /**
     * Opens the cutout with the files of a template of the "mine" list (the detail's path), the
     * template's kind as where it comes from.
     */
    public static void startFromTemplate(Context context, app.photo.edit.free.bean.MineTemplateItem template,
                                         app.core.lib.common.model.content.detail.bean.ContentDetail detail) {
        context.startActivity(newIntent(context, detail.getPath(), template.type));
    }

    public static Intent newIntent(Context context, String imagePath, String from) {
        Intent intent = new Intent(context, CutoutEditActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
        intent.putExtra(EXTRA_FROM, from);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        imagePath = intent.getStringExtra(EXTRA_IMAGE_PATH);
        maskPath = intent.getStringExtra(EXTRA_MASK_PATH);
        fromSource = intent.getStringExtra(EXTRA_FROM);
        requestType = readMode(intent);
        forResult = getCallingActivity() != null;
        if (TextUtils.isEmpty(imagePath) && MODE_GUIDE.equals(fromSource)) {
            imagePath = MODE_GUIDE;
        }
        pickPhoto = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPhotoPicked);

        setContentView(R.layout.cutout_edit_activity);
        FrameLayout container = findViewById(R.id.cutout_page_container);
        page = new CutoutPage();
        page.setListener(this);
        page.setStyleInfo(new BaseCutoutPage.StyleInfo(null, fromSource, "cutout_cut_page", null));
        container.addView(page.createView(getLayoutInflater(), container));
        if (TextUtils.isEmpty(imagePath)) {
            pickPhoto.launch("image/*");
        } else {
            container.post(this::startPage);
        }
    }

    public static int readMode(Intent intent) {
        Object mode = intent.getExtras() == null ? null : intent.getExtras().get(EXTRA_MODE);
        if (mode instanceof Integer) {
            return (Integer) mode;
        }
        if (mode instanceof String) {
            try {
                return Integer.parseInt((String) mode);
            } catch (NumberFormatException ignored) {
            }
        }
        return TYPE_BRUSH;
    }

    /** Copies the picked photo into the cache (it may be readable only now) and cuts it. */
    public void onPhotoPicked(Uri uri) {
        if (uri == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Context context = getApplicationContext();
        Task.callInBackground(() -> {
            File dir = new File(context.getCacheDir(), "cutout");
            dir.mkdirs();
            File file = new File(dir, "picked_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        }).continueWith(task -> {
            if (isFinishing()) {
                return null;
            }
            if (task.isFaulted() || task.getResult() == null) {
                Toast.makeText(this, R.string.editor_open_failed, Toast.LENGTH_SHORT).show();
                finish();
                return null;
            }
            imagePath = task.getResult();
            startPage();
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Starts the cut: from the earlier mask when there is one, else from the automatic cut of the
     * photo.
     */
    public void startPage() {
        if (page == null || isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(maskPath)) {
            page.onModeSelected(imagePath, requestType);
            return;
        }
        Context context = getApplicationContext();
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        Task.callInBackground(() -> {
            Bitmap photo = CutoutPhotoLoader.loadBitmap(imagePath, width, height, context);
            Bitmap mask = CutoutPhotoLoader.loadBitmap(maskPath, width, height, context);
            if (photo == null) {
                return null;
            }
            if (mask != null && (mask.getWidth() != photo.getWidth() || mask.getHeight() != photo.getHeight())) {
                mask = Bitmap.createScaledBitmap(mask, photo.getWidth(), photo.getHeight(), true);
            }
            return new SubjectCutResult(photo, mask);
        }).continueWith(task -> {
            if (page == null || isFinishing()) {
                return null;
            }
            SubjectCutResult request = task.getResult();
            if (request == null) {
                Toast.makeText(this, R.string.editor_open_failed, Toast.LENGTH_SHORT).show();
                finish();
                return null;
            }
            page.onInit(request, requestType);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onType(int type) {
        requestType = type;
    }

    /** A cut came back: the subject is saved as a PNG and handed on; a failed cut closes the screen. */
    @Override
    public void onSelected(int code, SubjectCutResult result, int type) {
        if (code != 0) {
            // A failed or cancelled cut; close() follows.
            return;
        }
        if (result == null || result.getCacheBitmap() == null) {
            Toast.makeText(this, R.string.cutout_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap cutout = result.getCacheBitmap();
        Rect bounds = result.bounds == null ? null : new Rect(result.bounds);
        // The cut's type is the mode the edit page opens in.
        requestType = type;
        cutWidth = page != null && page.baseBitmap != null ? page.baseBitmap.getWidth() : 0;
        Context context = getApplicationContext();
        Task.callInBackground(() -> ImageSaver.saveBitmapWithFormat(context, cutout, true))
                .continueWith(task -> {
                    String path = task.isFaulted() ? null : task.getResult();
                    if (path == null || !new File(path).exists()) {
                        Toast.makeText(this, R.string.cutout_save_failed, Toast.LENGTH_SHORT).show();
                        return null;
                    }
                    savedPath = path;
                    deliver(path, bounds);
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onSelectedDone() {
    }

    /** Hands the saved cutout to the caller, or opens it on the cutout edit page. */
    public void deliver(String cutoutPath, Rect bounds) {
        String original = MODE_GUIDE.equals(imagePath) ? cutoutPath : imagePath;
        if (forResult) {
            Intent data = new Intent();
            data.putExtra(RESULT_CUTOUT_PATH, cutoutPath);
            data.putExtra(EXTRA_IMAGE_PATH, original);
            if (bounds != null) {
                data.putExtra(RESULT_BOUNDS, bounds);
            }
            setResult(RESULT_OK, data);
            finish();
        } else {
            showEditPage(original, cutoutPath, bounds);
        }
    }

    /**
     * The cut step makes way for the cutout edit page (CutoutEditPage) in the cut's mode, with the
     * panels it asks for: the photo is its background and the cut a layer of its sticker canvas,
     * selected, where it was cut (once the canvas is laid out).
     */
    public void showEditPage(String photoPath, String cutoutPath, Rect bounds) {
        FrameLayout container = findViewById(R.id.cutout_page_container);
        if (page != null && page.rootView != null) {
            page.onDestroy();
        }
        page = null;
        container.removeAllViews();
        editPage = new CutoutEditPage();
        editPage.panelBridge = new PanelFactory(editPage);
        editPage.mode = requestType;
        container.addView(editPage.createView(this, container));
        editPage.init();
        editor = new app.cutout.edit.StickerEditor();
        // No caller waits on this screen (one that does gets the cut at once): done opens the editor
        // with the page's cache copy, its layers at the picture's size.
        editor.attach(this, editPage, new app.cutout.task.CutoutEditResultSender(this) {
            @Override
            public void applyCutout(String storedPath, String imagePath, String key, boolean modified,
                                    app.shadow.model.ShadowParams layoutInfo) {
                openEditor(photoPath, imagePath);
            }
        });
        Bitmap photo = CutoutPhotoLoader.loadBitmap(photoPath, getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels, getApplicationContext());
        if (photo != null) {
            editPage.stickerEditView.setBitmap(photo);
            editPage.stickerEditView.getBackgroundLayerElement().source = photoPath;
        }
        editPage.stickerEditView.runWhenReady(() -> addCut(cutoutPath, bounds));
        editPage.loadPage();
    }

    /**
     * A cut (this one's, or one the page asked for under 1003) becomes a layer of the page: at its
     * bounds in the background when it was cut from it, else fitted into the middle.
     */
    public void addCut(String cutoutPath, Rect bounds) {
        app.ads.camera.module.cutout.source.LayerImageSource request = new app.ads.camera.module.cutout.source.LayerImageSource();
        request.imagePath = cutoutPath;
        Matrix place = null;
        Bitmap background = editPage.stickerEditView.getBackgroundBitmap();
        if (bounds != null && cutWidth > 0 && background != null) {
            float scale = background.getWidth() / (float) cutWidth;
            place = new Matrix();
            place.setScale(scale, scale);
            place.postTranslate(bounds.left * scale, bounds.top * scale);
            place.postConcat(editPage.stickerEditView.getImageMatrix());
        }
        editPage.addImageLayer(request, place, true);
    }

    /**
     * Done (the picture saved): the editor opens on the page's background with the page's layers
     * (the cut where it was placed, a template's frame) as its cutout layer, where its cutout tools
     * are; at the background's size, the editor lays it in place.
     */
    public void openEditor(String photoPath, String layersPath) {
        String background = editPage.stickerEditView.getBackgroundLayerElement().source;
        EditorLauncher.INSTANCE.launch(this, TextUtils.isEmpty(background) ? photoPath : background, layersPath, 0);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1003 && resultCode == RESULT_OK && data != null && editPage != null) {
            addCut(data.getStringExtra(RESULT_CUTOUT_PATH), null);
        }
    }

    /** The page asks to be closed (cancel, or a photo that can't be read). */
    @Override
    public void close() {
        if (savedPath == null) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void showToast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // The page lets back leave while it loads; afterwards back means the close button.
        if (page == null || page.onBackPressed()) {
            super.onBackPressed();
        } else {
            page.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (page != null) {
            page.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (page != null && page.rootView != null) {
            page.onDestroy();
        }
        page = null;
        super.onDestroy();
    }
}
