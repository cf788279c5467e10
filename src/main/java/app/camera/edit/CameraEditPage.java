/*
 * Drives a photo edit screen: it loads an image file into a sticker background view, lets the user
 * apply adjustment modes through a filter panel, records each applied change in the controller's
 * history for undo and redo, and saves the rendered result. initViews finds and wires the views,
 * then registers one shared host for mode ids 41001 to 41008 and builds the panel. setImagePath
 * decodes the file off the UI thread on a single-thread executor and, back on the UI thread, sets
 * the history's current state. Saving runs two nested layer callbacks, writes the files in the
 * background and reports both paths to editListener.
 */
package app.camera.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.widget.HintOverlay;
import app.widget.StickerBackgroundView;

import app.camera.main.common.media.MediaSaver;
import app.media.DensityUtil;
import app.core.base.util.ToastUtil;
import app.cache.core.storage.util.FileUtils;
import app.cache.storage.GalleryInserter;
import app.cache.storage.Throttle;
import app.ui.progress.edit.FilterEditView;
import app.ui.progress.model.FilterEditHost;
import app.ui.progress.model.FilterEditListener;
import app.ui.progress.model.FilterValues;
import app.camera.main.feature.edit.control.EditController;
import app.camera.main.feature.history.step.EditState;
import app.camera.main.feature.history.step.EditStep;
import app.camera.main.feature.history.step.template.TemplateNode;
import app.camera.main.feature.render.EditSnapshot;
import app.image.effect.ImageSaver;
import app.ads.camera.module.bridge.Analytics;
import app.camera.main.feature.panel.adjust.item.RefreshableAdjustItem;
import app.sticker.layer.EditRendererBean;
import app.sticker.core.layer.render.LayerBitmapCallback;
import app.ui.base2.ScreenContract;
import app.ui.screen.ScreenMarker;
import app.ui.data.ScreenNode;

public class CameraEditPage extends FilterValues<FilterEditListener> {
    public StickerBackgroundView stickerView;
    public FilterPanel filterPanel;
    public FrameLayout panelContainer;
    public ImageView undoButton;
    public ImageView redoButton;
    public HintOverlay toolbar;
    public View backButton;
    public View compareButton;
    public ImageView saveButton;
    public TextView saveLabel;
    public ImageView resultImage;
    public Activity activity;
    public EditController controller;
    /**
     * Created in the constructor and used only by loadBitmap; onCreated shuts it down and clears
     * the reference.
     */
    public ExecutorService executor;
    /**
     * Chooses external storage plus gallery insert and media scan in saveBitmap, and the save icon
     * in initViews.
     */
    public boolean galleryMode;
    /**
     * saveImage returns early while this is true; the background save task sets it back to false.
     */
    public boolean isSaving = false;
    /**
     * Written on the background save thread from ImageSaver.save and read on the UI thread when
     * the result is reported.
     */
    public String savedPath;

    public CameraEditPage(Activity activity, EditController controller, boolean galleryMode) {
        this.activity = activity;
        this.controller = controller;
        this.galleryMode = galleryMode;
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public boolean onBackPressed() {
        if (toolbar != null && toolbar.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (filterPanel != null) {
            ScreenContract controller = filterPanel.getActiveItem();
            if (controller != null) {
                ((ScreenMarker) controller.getScreen()).close();
                return false;
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        if (filterPanel != null) {
            filterPanel.onResume();
        }
    }

    @Override
    public void onCreated() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    public final void registerFilterListeners() {
        FilterEditHost listener = new FilterEditHost() {
            @Override
            public void close() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onApply() {
                if (filterPanel != null) {
                    filterPanel.hideContent();
                    EditSnapshot result = stickerView.onApply("");
                    EditStep step = EditStep.create(controller.getHistory(), result);
                    controller.getHistory().onApply(step);
                    updateButtons();
                }
            }

            @Override
            public void getHistory() {

            }

            @Override
            public EditRendererBean getEditRendererBean() {
                // The panel reads and replaces the renderer bean held by stickerView itself, so
                // panel edits show directly in the view.
                return stickerView.getEditRendererBean();
            }

            @Override
            public void setEditRendererBean(EditRendererBean bean) {
                stickerView.setEditRendererBean(bean);
            }
        };
        // all adjustment modes share the same host
        controller.register(41001, listener);
        controller.register(41002, listener);
        controller.register(41003, listener);
        controller.register(41004, listener);
        controller.register(41005, listener);
        controller.register(41006, listener);
        controller.register(41007, listener);
        controller.register(41008, listener);
    }

    /**
     * Decodes on executor at a size bounded by the screen, then on the UI thread hands the
     * callback a bitmap or null. Any exception during decoding leaves the result null.
     */
    public final void loadBitmap(final String path, final BitmapCallback callback) {
        Task.call(() -> {
            Bitmap bitmap = null;
            try {
                Point size = DensityUtil.getScreenSize(stickerView.getContext());
                BitmapFactory.Options opt = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixels.
                opt.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, opt);
                int w;
                int h;
                // size.x is rewritten to 1.5 times the screen width inside the condition, so the
                // branch uses the enlarged value. Example: screen 1080x1920 and image 4000x3000
                // give a limit of 1620, so w=1620 and h=3000*1620/4000=1215.
                if (opt.outWidth > (size.x = size.x * 3 / 2)) {
                    w = size.x;
                    h = opt.outHeight * size.x / opt.outWidth;
                } else if (opt.outHeight > size.y) {
                    h = opt.outHeight;
                    w = opt.outWidth * h / opt.outHeight;
                } else {
                    // SIZE_ORIGINAL asks Glide for the image's native dimensions.
                    w = Target.SIZE_ORIGINAL;
                    h = Target.SIZE_ORIGINAL;
                }
                // With the disk cache off and the memory cache skipped, each call decodes from the
                // path again.
                RequestBuilder<Bitmap> req = Glide.with(stickerView.getContext()).asBitmap()
                        .load(path)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true);
                // get() blocks the executor thread until Glide finishes, which keeps the wait off
                // the UI thread.
                bitmap = req.submit(w, h).get();
                return bitmap;
            } catch (Exception ignored) {
            }
            return bitmap;
        }, executor).continueWith(task -> {
            Bitmap bitmap = task.getResult();
            if (bitmap != null) {
                // The Glide result is replaced by a mutable ARGB_8888 copy before it reaches the
                // callback.
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                callback.onBitmap(bitmap);
            } else {
                callback.onBitmap(null);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    /**
     * Hidden controls become INVISIBLE, so they keep their layout space. A false canSave also
     * hides resultImage, but a true value never shows it again. canEdit drives undo and redo
     * together.
     */
    public final void setControlsVisible(boolean canBack, boolean canEdit, boolean canSave) {
        setVisible(backButton, canBack);
        setVisible(saveButton, canSave);
        if (canSave == false && resultImage != null) {
            resultImage.setVisibility(View.INVISIBLE);
        }
        setVisible(redoButton, canEdit);
        setVisible(undoButton, canEdit);
    }

    public void setLayerVisibleDelayed(boolean hide, final LayerBitmapCallback node, int time) {
        // Posting to stickerView runs the layer change on the UI thread after time milliseconds.
        // saveImage passes 0, which still defers the change past the current message.
        stickerView.postDelayed(() -> stickerView.getStickerLayout().setLayerVisible(hide, node), time);
    }

    public final void setVisible(View view, boolean visible) {
        if (view == null) {
            return;
        }
        int val = visible ? View.VISIBLE : View.INVISIBLE;
        view.setVisibility(val);
    }


    /**
     * An empty or null path leaves only back visible. Otherwise save shows at once and the edit
     * controls appear once the bitmap arrives, which may be null if decoding failed. The fresh
     * snapshot then becomes history.current, the base state for undo.
     */
    public void setImagePath(String path) {
        if (TextUtils.isEmpty(path)) {
            setControlsVisible(true, false, false);
        } else {
            setControlsVisible(true, false, true);
            loadBitmap(path, (bitmap) -> {
                stickerView.setBitmap(bitmap);
                setControlsVisible(true, true, true);
                updateButtons();
                stickerView.refresh();
                EditSnapshot pair = stickerView.onApply("");
                controller.getHistory().current = EditState.fromSnapshot(pair);
            });
        }
    }
    /**
     * Called from saveImage's background task, so the disk writes, gallery insert and broadcast
     * happen off the UI thread. Both modes return the written path.
     */
    public final String saveBitmap(Bitmap bitmap) {
        String path;
        // In gallery mode the file goes to external storage and is inserted into the gallery and
        // scanned; otherwise the method returns before the gallery insert and media scan.
        if (galleryMode) {
            path = FileUtils.createExternalPath(activity, ".jpg");
        } else {
            path = FileUtils.createInternalPath(activity, ".jpg");
        }
        MediaSaver.save(activity, bitmap, path, 100);
        if (!galleryMode) {
            return path;
        }
        File file = new File(path);
        GalleryInserter.insertImage(file, activity, bitmap.getWidth(), bitmap.getHeight(), 0);
        // The media scanner broadcast asks the system to index the new file, so gallery apps can
        // list it.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return path;
    }
    public void trackEvent(String name) {
        // Every event is logged under the fixed category "camera_edit_page" with the action name;
        // the last three arguments are null.
        Analytics.logEvent("camera_edit_page", name, null, null, null);
    }

    public final void updateButtons() {
        // Disabled buttons are drawn at half alpha. undoButton and redoButton must already be
        // found, so this runs only after initViews.
        if (controller.getHistory().canRedo()) {
            redoButton.setEnabled(true);
            redoButton.setAlpha(1f);
        } else {
            redoButton.setEnabled(false);
            redoButton.setAlpha(0.5f);
        }
        if (controller.getHistory().canUndo()) {
            undoButton.setEnabled(true);
            undoButton.setAlpha(1f);
        } else {
            undoButton.setEnabled(false);
            undoButton.setAlpha(0.5f);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.a1r;
    }
    @Override
    public void initViews() {
        toolbar = rootView.findViewById(R.id.a8n);
        undoButton = rootView.findViewById(R.id.b4e);
        undoButton.setOnClickListener(clickListener);
        redoButton = rootView.findViewById(R.id.aii);
        redoButton.setOnClickListener(clickListener);
        backButton = rootView.findViewById(R.id.dp);
        backButton.setOnClickListener(clickListener);
        compareButton = rootView.findViewById(R.id.b6i);
        // A touch listener instead of a click lets the user hold the button to see the preview.
        compareButton.setOnTouchListener(previewTouchListener);
        saveButton = rootView.findViewById(R.id.amp);
        if (galleryMode) {
            saveButton.setImageResource(R.drawable.ag8);
        } else {
            saveButton.setImageResource(R.drawable.ajw);
        }
        saveLabel = rootView.findViewById(R.id.amt);
        resultImage = rootView.findViewById(R.id.a1n);
        saveButton.setOnClickListener(clickListener);
        saveLabel.setOnClickListener(clickListener);
        // saveLabel is removed from layout here, though it shares the save click path with
        // saveButton.
        saveLabel.setVisibility(View.GONE);
        saveButton.setVisibility(View.VISIBLE);
        stickerView = rootView.findViewById(R.id.nh);
        panelContainer = rootView.findViewById(R.id.acd);
        registerFilterListeners();
        setupFilterPanel();
    }
    public View.OnTouchListener previewTouchListener = (v, event) -> {
        // Masking drops the pointer index bits so multi-touch events still match DOWN and UP.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_UP:
                stickerView.setPreviewMode(false);
                break;
            case MotionEvent.ACTION_DOWN:
                stickerView.setPreviewMode(true);
                trackEvent("comparison");
                break;
        }
        // Returning true consumes the gesture so the matching UP is delivered to this listener.
        return true;
    };
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            EditStep pair;
            switch (view.getId()) {
                case R.id.dp:
                    // applyEdit is reached only when onBackPressed reports that no overlay or
                    // panel item took the press.
                    if (onBackPressed()) {
                        if (editListener != null) {
                            editListener.applyEdit();
                        }
                    }
                    break;
                case R.id.amt:
                case R.id.amp:
                    // Save taps are ignored until a background bitmap has been set.
                    if (stickerView.getBackgroundBitmap() == null) {
                        return;
                    }
                    saveImage(false);
                    trackEvent("save");
                    break;
                case R.id.b4e:
                    // undo can return null when history has nothing to undo; applyEditStep then
                    // does nothing.
                    pair = controller.getHistory().undo();
                    applyEditStep(pair, true);
                    trackEvent("undo");
                    break;
                case R.id.aii:
                    pair = controller.getHistory().redo();
                    applyEditStep(pair, false);
                    trackEvent("redo");
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Picks the before or after EditState of the step's template node according to undo and makes
     * it history.current. The view then gets the result of bean.copy() from that state's undo
     * snapshot, and an open FilterEditView slider is synced to the same bean.
     */
    public final void applyEditStep(EditStep step, boolean undo) {
        if (step == null) {
            return;
        }
        // only steps of type 101 hold the before/after renderer states
        if (step.mode == 101) {
            TemplateNode editStep = step.target;
            EditState pair = undo ? editStep.undo : editStep.redo;
            controller.getHistory().current = pair;
            stickerView.setEditRendererBean(pair.undo.bean.copy());
            if (filterPanel.getCurrentView() instanceof FilterEditView) {
                ((FilterEditView) filterPanel.getCurrentView()).syncBar(pair.undo.bean);
            }
            updateButtons();
        }
    }
    /**
     * The listener handles panel taps. Re-tapping the active item refreshes it if it is
     * refreshable. Otherwise the item needs a node and a loaded bitmap; the old selection is
     * cleared, controls shown, the item selected and an analytics name logged. The panel view is
     * then inflated into panelContainer and handed to the controller.
     */
    public final void setupFilterPanel() {
        filterPanel = new FilterPanel(controller);
        filterPanel.setListener((item) -> {
            if (item == null) {
                return;
            }
            // An already active item is never selected again, so tapping it cannot reset its
            // state.
            if (filterPanel.isActive(item)) {
                if (item instanceof RefreshableAdjustItem) {
                    ((RefreshableAdjustItem) item).refresh();
                }
                return;
            }
            ScreenNode node = item.getNode();
            if (node == null) {
                return;
            }
            if (stickerView.getBackgroundBitmap() == null) {
                return;
            }
            filterPanel.clearSelection();
            setControlsVisible(true, true, true);
            filterPanel.select(item);
            String name = null;
            // Example: mode 41004 logs "sharpen"; any mode outside 41001 to 41008 leaves name null
            // and logs nothing.
            switch (node.mode) {
                case 41001:
                    name = "brightness";
                    break;
                case 41002:
                    name = "contrast";
                    break;
                case 41003:
                    name = "saturation";
                    break;
                case 41004:
                    name = "sharpen";
                    break;
                case 41005:
                    name = "temperature";
                    break;
                case 41006:
                    name = "hue";
                    break;
                case 41007:
                    name = "highlights";
                    break;
                case 41008:
                    name = "shadow";
                    break;
                default:
                    break;
            }
            if (name != null) {
                trackEvent(name);
            }
        });
        View content = filterPanel.getView(LayoutInflater.from(rootView.getContext()));
        panelContainer.addView(content);
        controller.setPanel(filterPanel);
    }

    /**
     * Three checks run before anything else: the throttle, an in-progress save, and a storage
     * level of 2 from FileUtils.getStorageLevel, which shows a toast and stops.
     */
    public final void saveImage(boolean next) {
        if (!Throttle.isAllowed()) {
            return;
        }
        if (isSaving) {
            return;
        }
        if (FileUtils.getStorageLevel() == 2) {
            ToastUtil.show(rootView.getContext(), R.string.a9n);
            return;
        }
        // The first layer call passes true and receives bitmap. The nested call, made only from
        // inside that callback, passes false and receives bitmap2, so the two bitmaps come in that
        // order.
        setLayerVisibleDelayed(true, bitmap -> {
            setLayerVisibleDelayed(false, bitmap2 -> {
                Task.callInBackground(() -> {
                    // Both writes run on one background thread, saveBitmap first and then
                    // ImageSaver.save.
                    String path = saveBitmap(bitmap);
                    savedPath = ImageSaver.save(activity, bitmap2, false);
                    // isSaving is cleared before the UI continuation runs, so a new save can start
                    // while the result is still being shown.
                    isSaving = false;
                    return path;
                }).continueWith(task -> {
                    String path = task.getResult();
                    // Reads the savedPath field written by the background task; the continuation
                    // runs after that task has finished.
                    editListener.showResult(path, savedPath);
                    return null;
                }, Task.UI_THREAD_EXECUTOR);

            }, 0);
        }, 0);
    }
}
