package com.bramerel.edit.free.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayDeque;

import app.brush.panel.BrushPanelFragment;
import app.camera.gesture.ToolMode;
import app.camera.preview.EditorLayerElement;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.DrawableLayer;
import app.drawing.erase.LayerGroup;
import app.edit.blur.BlurPortraitFragment;
import app.edit.result.PhotoEditFragment;
import app.core.base.ui.result.AlbumSaver;
import app.crop.pipeline.transition.FutureCache;
import app.filter.base.image.effect.util.ZalriToConfig;
import app.filter.cache.LutFileParser;
import app.image.common.common.common.util.kit.ImageFilter;
import app.filter.core.data.source.cache.FilterCatalog;
import app.edit.core.engine.EditLayer;
import app.edit.core.engine.ImageOps;
import app.edit.core.panel.EditPanel;
import app.edit.core.panel.EditorHost;
import app.edit.core.panel.FilterScreen;
import app.edit.core.panel.StickerScreen;
import app.edit.core.panel.TextScreen;
import app.editor.common.feature.view.panel.rotate.RotatePanel;
import app.editor.common.feature.view.render.RotatePanelCallback;
import app.editor.layers.loader.BitmapLoader;
import app.filter.data.presenter.FilterPresenter;
import app.filter.panel.FilterPanelFragment;
import app.ads.adkit.format.interstitial.listener.AdLoader;
import app.model.edit.FilterBean;
import app.render.bitmap.BitmapRenderer;
import app.render.bitmap.BlurPanelEditor;
import app.render.bitmap.TileSource;
import app.ui.adjust.AdjustPanel;
import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;
import app.ui.data.ScreenRegistry;
import app.ui.main.screen.edit.loader.EditorSubMenuFinder;
import app.ui.model.EffectParams;
import app.widget.ImageEditView;
import app.widget.NinePatchFrameView;
import app.download.item.FrameListFragment;
import app.download.item.PhotoFrame;
import app.feature.editor.main.menu.item.MenuBuilder;
import app.render.bitmap.DecodeCallback;
import widget.BlurMaskView;
import bolts.Task;

/**
 * The photo editor's screen: the picture sits in the editor view (ImageEditView) and the tools
 * open the editor's panels under it: adjust (AdjustPanel), crop and straighten (RotatePanel over
 * the crop view), brush and eraser (BrushPanelFragment over the doodle view), portrait and
 * background blur (BlurPortraitFragment over the blur view), filters, stickers and text. A cutout of the picture comes in as a layer over it. Every kept change is a step that
 * undo takes back. Save draws the layers into the picture and opens the result page
 * (PhotoEditFragment) on it, which puts the chosen filter on it and saves it as a new gallery JPEG
 * plus a copy; a caller that asked for a result gets both paths (RESULT_PATH, RESULT_COPY_PATH),
 * any other caller sees the result screen.
 */
public class SnapEditActivity extends AppCompatActivity implements EditorHost, AlbumSaver.ResultHost {
    public static final String EXTRA_IMAGE_PATH = "image_path";
    public static final String EXTRA_CUTOUT_PATH = "cutout_path";
    public static final String EXTRA_MODE = "edit_mode";
    public static final String EXTRA_FROM = "form_source";
    public static final String EXTRA_CATEGORY_ID = "categoryId";
    public static final String EXTRA_FILTER_GROUP = "filter_group_name";
    /** Extra of the result Intent: the saved picture's path. */
    public static final String RESULT_PATH = "result_path";
    /** Extra of the result Intent: the path of the saved picture's copy (no watermark). */
    public static final String RESULT_COPY_PATH = "no_water_mark_image_path";
    /** The adjust node of the editor's menu; its entries come from the adjust menu. */
    public static final int NODE_ADJUST = 10002;

    public String imagePath;
    public String cutoutPath;
    public int mode;
    public String fromSource;
    public int categoryId;
    public String filterGroupName;
    /** The picture as it stands (the last kept step). */
    public Bitmap bitmap;
    public Bitmap original;
    public boolean saving;
    public String savedPath;
    public String copyPath;
    /** The filter (ZalriToConfig id) the result page puts on the picture. */
    public int filterId = ZalriToConfig.instance.defaults().value;
    public PhotoEditFragment resultPage;
    /** The edited picture's bytes, held while the result page reads them from the picture cache. */
    public byte[] resultBytes;
    public static final String RESULT_PAGE_TAG = "photo_result_page";

    public final ArrayDeque<Bitmap> history = new ArrayDeque<>();
    public ImageEditView editView;
    public FrameLayout panelContainer;
    public View toolBar;
    public View undoButton;
    public View graffitiBar;
    public ImageView graffitiUndo;
    public ImageView graffitiRedo;
    public BaseScreen<?> openScreen;
    public Runnable cancelOpen;

    public EditorSubMenuFinder adjustMenu;
    public AdjustPanel adjustPanel;
    public BlurPortraitFragment blurPanel;
    public final RotatePanel cropPanel = new RotatePanel();
    public final BrushPanelFragment brushPanel = new BrushPanelFragment();
    public final FilterScreen filterScreen = new FilterScreen();
    public final StickerScreen stickerScreen = new StickerScreen();
    public final TextScreen textScreen = new TextScreen();
    public final AdjustOperation adjustOperation = new AdjustOperation();
    public final CropOperation cropOperation = new CropOperation();
    public final BrushOperation brushOperation = new BrushOperation();
    public final BlurOperation blurOperation = new BlurOperation();
    /** The cutout's filter panel: the catalogue's filters and the cut filters, for the cutout layer. */
    public final FilterPanelFragment cutoutFilterPanel = new FilterPanelFragment();
    public final CutoutFilterOperation cutoutFilterOperation = new CutoutFilterOperation();
    /** The cutout laid over the picture, or null. */
    public LayerGroup cutoutLayer;
    /** The editor menu: its loader makes each tool's screen (the frames list among them). */
    public app.feature.editor.main.menu.blur.EditorMenuItems editMenu;
    public final MenuBuilder menu = new MenuBuilder();
    public FrameListFragment framePanel;
    public final FrameOperation frameOperation = new FrameOperation();

    /**
     * Opens the editor on {@code originalImagePath}; {@code cutoutImagePath} is the subject cut out
     * of it (or the same path), {@code limitType} the editing mode.
     */
    public static void startEditor(Context context, String originalImagePath, String cutoutImagePath, int limitType) {
        Intent intent = newIntent(context, originalImagePath);
        intent.putExtra(EXTRA_CUTOUT_PATH, cutoutImagePath);
        intent.putExtra(EXTRA_MODE, limitType);
        context.startActivity(intent);
    }

    /** Opens the editor on the picked {@code path}; {@code filePath} is the material to use with it. */
    public static void start(Activity activity, String path, String filePath, int style) {
        Intent intent = newIntent(activity, path);
        intent.putExtra(EXTRA_CUTOUT_PATH, filePath);
        intent.putExtra(EXTRA_MODE, style);
        activity.startActivity(intent);
    }

    /** Opens the editor on {@code path} with the filter panel on {@code filterGroupName}. */
    public static void startWithFilter(Context context, String path, String fromSource, int categoryId, String filterGroupName) {
        Intent intent = newIntent(context, path);
        intent.putExtra(EXTRA_FROM, fromSource);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_FILTER_GROUP, filterGroupName);
        context.startActivity(intent);
    }

    public static Intent newIntent(Context context, String path) {
        Intent intent = new Intent(context, SnapEditActivity.class);
        intent.putExtra(EXTRA_IMAGE_PATH, path);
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
        cutoutPath = intent.getStringExtra(EXTRA_CUTOUT_PATH);
        mode = intent.getIntExtra(EXTRA_MODE, 0);
        fromSource = intent.getStringExtra(EXTRA_FROM);
        categoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, 0);
        filterGroupName = intent.getStringExtra(EXTRA_FILTER_GROUP);
        if (TextUtils.isEmpty(imagePath)) {
            finish();
            return;
        }
        setContentView(R.layout.editor_snap_edit);
        findViewById(R.id.editor_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.editor_save).setOnClickListener(this::onSaveClick);
        TextView title = findViewById(R.id.editor_title);
        if (!TextUtils.isEmpty(filterGroupName)) {
            title.setText(filterGroupName);
        }
        editView = findViewById(R.id.editor_image_edit);
        panelContainer = findViewById(R.id.editor_panel_container);
        toolBar = findViewById(R.id.editor_tools);
        undoButton = findViewById(R.id.editor_undo);
        graffitiBar = findViewById(R.id.editor_graffiti_bar);
        graffitiUndo = findViewById(R.id.editor_graffiti_undo);
        graffitiRedo = findViewById(R.id.editor_graffiti_redo);
        graffitiUndo.setOnClickListener(v -> editView.undoGraffiti());
        graffitiRedo.setOnClickListener(v -> editView.redoGraffiti());
        undoButton.setOnClickListener(v -> undo());
        editView.setOnPreviewListener(new ImageEditView.PreviewTouchListener() {
            @Override
            public void onPreviewUp() {
                if (bitmap != null) {
                    editView.getStickerLayout().setBackground(bitmap, false);
                }
            }

            @Override
            public void onPreviewDown() {
                if (original != null) {
                    editView.getStickerLayout().setBackground(original, false);
                }
            }
        });
        editView.setZoomable(false);
        editView.getStickerLayout().setSelectable(true);
        editView.getStickerLayout().setEditable(true);

        adjustMenu = new EditorSubMenuFinder(this);
        ScreenRegistry.register(adjustMenu);
        ScreenNode adjustNode = new ScreenNode(NODE_ADJUST);
        adjustNode.title = getString(R.string.editor_tool_adjust);
        adjustPanel = new AdjustPanel(adjustMenu);
        adjustPanel.setNode(adjustNode);
        ScreenNode blurNode = new ScreenNode(10013);
        blurNode.title = getString(R.string.editor_tool_blur);
        blurPanel = new BlurPortraitFragment(adjustMenu);
        blurPanel.setNode(blurNode);
        ScreenNode cropNode = new ScreenNode(10003);
        cropNode.label = getString(R.string.editor_straighten);
        cropPanel.setNode(cropNode);
        ScreenNode brushNode = new ScreenNode(10008);
        brushNode.title = getString(R.string.editor_tool_brush);
        brushPanel.setNode(brushNode);

        editMenu = new app.feature.editor.main.menu.blur.EditorMenuItems(false, false);
        editMenu.addMenuItems(menu);
        for (BaseScreen<?> item : menu.items) {
            ScreenNode node = item.getNode();
            node.title = getString(node.titleRes);
            if (item instanceof FrameListFragment) {
                framePanel = (FrameListFragment) item;
            }
        }

        findViewById(R.id.editor_tool_adjust).setOnClickListener(v -> openAdjust());
        findViewById(R.id.editor_tool_frame).setOnClickListener(v -> openFrames());
        findViewById(R.id.editor_tool_filter).setOnClickListener(v -> openPanel(filterScreen));
        findViewById(R.id.editor_tool_crop).setOnClickListener(v -> openCrop());
        findViewById(R.id.editor_tool_brush).setOnClickListener(v -> openBrush());
        findViewById(R.id.editor_tool_blur).setOnClickListener(v -> openBlur());
        findViewById(R.id.editor_tool_sticker).setOnClickListener(v -> openPanel(stickerScreen));
        findViewById(R.id.editor_tool_text).setOnClickListener(v -> openPanel(textScreen));
        findViewById(R.id.editor_tool_cutout_filter).setOnClickListener(v -> openCutoutFilter());
        updateUndo();
        BitmapLoader.loadBitmap(this, imagePath, loaded -> {
            if (isFinishing()) {
                return;
            }
            if (loaded == null) {
                Toast.makeText(this, R.string.editor_open_failed, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            bitmap = loaded.isMutable() && loaded.getConfig() == Bitmap.Config.ARGB_8888
                    ? loaded : loaded.copy(Bitmap.Config.ARGB_8888, true);
            original = bitmap;
            showPicture(bitmap);
            onPictureLoaded();
        });
    }

    @Override
    protected void onDestroy() {
        if (adjustMenu != null) {
            ScreenRegistry.unregister(adjustMenu);
        }
        super.onDestroy();
    }

    /** The cutout comes in as a layer over the picture; a filter group is the filter the result page puts on it. */
    public void onPictureLoaded() {
        if (!TextUtils.isEmpty(cutoutPath) && !cutoutPath.equals(imagePath)) {
            BitmapLoader.loadBitmap(this, cutoutPath, cutout -> {
                if (cutout != null && !isFinishing()) {
                    addCutout(cutout);
                }
            });
        }
        if (!TextUtils.isEmpty(filterGroupName)) {
            filterId = ZalriToConfig.instance.idOf(filterGroupName);
        }
    }

    /**
     * Lays the cutout over the picture as a cutout layer: where it came from when it has the
     * picture's size, else fitted into the middle.
     */
    public LayerGroup addCutout(Bitmap cutout) {
        LayerGroup layer = new LayerGroup(new EditorLayerElement(), cutout);
        if (cutout.getWidth() == bitmap.getWidth() && cutout.getHeight() == bitmap.getHeight()) {
            editView.addStickerLayer(layer);
        } else {
            editView.addLayerNode(layer);
        }
        cutoutLayer = layer;
        return layer;
    }

    /** Opens the cutout's filter panel, when a cutout lies over the picture. */
    public void openCutoutFilter() {
        if (cutoutLayer != null) {
            openScreen(cutoutFilterPanel, cutoutFilterOperation, cutoutFilterOperation::close);
        }
    }

    // --- panels

    /** Shows {@code screen} under the picture with {@code operation} as what it works on. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean openScreen(BaseScreen screen, Object operation, Runnable cancel) {
        if (bitmap == null || saving) {
            return false;
        }
        cancelOpenScreen();
        screen.setOperation(operation);
        View view = screen.onCreateView(getLayoutInflater());
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        panelContainer.removeAllViews();
        panelContainer.addView(view);
        panelContainer.setVisibility(View.VISIBLE);
        toolBar.setVisibility(View.GONE);
        openScreen = screen;
        cancelOpen = cancel;
        screen.setFocused(true);
        return true;
    }

    public void openPanel(EditPanel panel) {
        openScreen(panel, this, panel::cancel);
    }

    public void openAdjust() {
        openScreen(adjustPanel, adjustOperation, adjustOperation::cancel);
    }

    public void openCrop() {
        if (bitmap == null || saving) {
            return;
        }
        cancelOpenScreen();
        editView.startCropMode();
        openScreen(cropPanel, cropOperation, cropOperation::close);
    }

    public void openBrush() {
        if (bitmap == null || saving) {
            return;
        }
        cancelOpenScreen();
        editView.startGraffiti(graffitiUndo, graffitiRedo);
        graffitiBar.setVisibility(View.VISIBLE);
        openScreen(brushPanel, brushOperation, brushOperation::close);
    }

    public void openBlur() {
        if (bitmap == null || saving) {
            return;
        }
        cancelOpenScreen();
        BlurMaskView blurView = editView.getPortraitEditView();
        blurView.setOriginBitmap(bitmap);
        blurView.show();
        editView.getStickerLayout().setVisibility(View.INVISIBLE);
        openScreen(blurPanel, blurOperation, blurOperation::close);
    }

    /** Opens the frames list of the editor menu; a picked frame is laid round the picture. */
    public void openFrames() {
        if (bitmap == null || saving) {
            return;
        }
        cancelOpenScreen();
        editView.getStickerLayout().setVisibility(View.INVISIBLE);
        openScreen(framePanel, frameOperation, frameOperation::close);
    }

    /** Drops what the open panel shows and closes it. */
    public void cancelOpenScreen() {
        if (openScreen != null && cancelOpen != null) {
            Runnable cancel = cancelOpen;
            cancelOpen = null;
            cancel.run();
        }
        if (openScreen != null) {
            closePanel();
        }
    }

    @Override
    public void closePanel() {
        BaseScreen<?> screen = openScreen;
        openScreen = null;
        cancelOpen = null;
        if (screen != null) {
            screen.setFocused(false);
            screen.destroyView();
        }
        panelContainer.removeAllViews();
        panelContainer.setVisibility(View.GONE);
        toolBar.setVisibility(View.VISIBLE);
    }

    // --- what the panels work on

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Bitmap getPicture() {
        return bitmap;
    }

    @Override
    public void preview(Bitmap shown) {
        if (shown != null) {
            editView.setBitmap(shown);
        }
    }

    @Override
    public void cancelPreview() {
        showPicture(bitmap);
    }

    @Override
    public void commit(Bitmap edited) {
        if (edited == null) {
            return;
        }
        history.push(bitmap);
        bitmap = edited;
        showPicture(bitmap);
        updateUndo();
    }

    /** Lays a sticker or a text over the picture as a layer of the editor view. */
    @Override
    public void addLayer(EditLayer layer) {
        DrawableLayer drawableLayer = new DrawableLayer(new BitmapDrawable(getResources(), layer.bitmap));
        Matrix matrix = layer.matrixFor(bitmap.getWidth(), bitmap.getHeight());
        drawableLayer.setMatrix(matrix);
        editView.addStickerLayer(drawableLayer);
    }

    /** Takes back the last kept change. */
    public void undo() {
        if (history.isEmpty() || openScreen != null) {
            return;
        }
        bitmap = history.pop();
        showPicture(bitmap);
        updateUndo();
    }

    public final void updateUndo() {
        undoButton.setEnabled(!history.isEmpty());
        undoButton.setAlpha(history.isEmpty() ? 0.3f : 1.0f);
    }

    public final void showPicture(Bitmap shown) {
        if (shown != null) {
            editView.setBitmap(shown);
        }
    }

    @Override
    public void onBackPressed() {
        if (resultPage != null && resultPage.isAdded()) {
            if (resultPage.onBackPressed()) {
                return;
            }
            getSupportFragmentManager().beginTransaction().remove(resultPage).commitNowAllowingStateLoss();
            resultPage = null;
            resultBytes = null;
            return;
        }
        if (openScreen != null) {
            if (openScreen instanceof EditPanel && openScreen.onBackPressed()) {
                return;
            }
            cancelOpenScreen();
            return;
        }
        super.onBackPressed();
    }

    /** The picture with its layers drawn in. */
    public Bitmap renderResult() {
        Bitmap flattened = editView.getStickerLayout().getFlattenedBitmap();
        return flattened != null ? flattened : bitmap;
    }

    /**
     * Takes the edited picture (its layers drawn in) to the result page (PhotoEditFragment) over
     * the editor: the page shows it with the chosen filter and saves it as a gallery JPEG plus a
     * copy; the saved picture then goes to the caller, or to the result screen.
     */
    public void onSaveClick(View view) {
        if (bitmap == null || saving) {
            return;
        }
        if (openScreen instanceof EditPanel) {
            ((EditPanel) openScreen).apply();
        } else if (openScreen != null) {
            cancelOpenScreen();
        }
        saving = true;
        Bitmap picture = renderResult();
        Task.callInBackground(() -> {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        }).continueWith(task -> {
            saving = false;
            if (task.isFaulted() || isFinishing()) {
                Toast.makeText(this, R.string.editor_save_failed, Toast.LENGTH_SHORT).show();
                return null;
            }
            showResultPage(task.getResult());
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /** Puts the picture's bytes in the picture cache and opens the result page on them. */
    public PhotoEditFragment showResultPage(byte[] pictureBytes) {
        resultBytes = pictureBytes;
        app.crop.flip.ImageSource source = new app.crop.flip.ImageSource();
        source.setData(pictureBytes);
        FutureCache.getInstance().put(source, java.util.concurrent.CompletableFuture.completedFuture(source));
        Bundle args = new Bundle();
        args.putString("key_str", source.getId());
        args.putString("image_path", imagePath);
        args.putString("form_source", fromSource == null ? "photo_edit_page" : fromSource);
        args.putInt("filter_id", filterId);
        args.putBoolean("gallery_to_camera", false);
        args.putInt("EDIT_MODE", mode);
        args.putBoolean("isAutoFinish", true);
        resultPage = new PhotoEditFragment();
        resultPage.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, resultPage, RESULT_PAGE_TAG)
                .commitNowAllowingStateLoss();
        return resultPage;
    }

    /** The result page's save went through: the caller that asked for the picture gets it. */
    @Override
    public boolean deliverResult(String path, String copy) {
        savedPath = path;
        copyPath = copy;
        if (getCallingActivity() == null) {
            return false;
        }
        Intent result = new Intent();
        result.putExtra(RESULT_PATH, path);
        result.putExtra(RESULT_COPY_PATH, copy);
        result.putExtra("origin_image_path", imagePath);
        result.putExtra("no_maker_image_path", copy);
        setResult(RESULT_OK, result);
        return true;
    }

    /** The adjust panel's work: the sliders' values shown live on the picture, kept on close. */
    public class AdjustOperation implements TileSource {
        public EffectParams params = new EffectParams();

        @Override
        public EffectParams getTask() {
            return params;
        }

        @Override
        public void setTask(EffectParams task) {
            params = task;
            editView.setAdjustBean(task);
        }

        @Override
        public void prepare() {
            params = new EffectParams();
            editView.setAdjustBean(null);
        }

        @Override
        public void reset() {
            setTask(new EffectParams());
        }

        /** Keeps the adjustment as a step and closes the panel. */
        @Override
        public void onDone() {
            if (params.isChanged()) {
                commit(ImageOps.adjust(bitmap, params));
            }
            params = new EffectParams();
            editView.setAdjustBean(null);
        }

        @Override
        public void close() {
            if (openScreen == adjustPanel) {
                onDone();
                closePanel();
            }
        }

        public void cancel() {
            params = new EffectParams();
            editView.setAdjustBean(null);
        }
    }

    /** The crop panel's work: the crop view's frame and the picture's turn, kept on confirm. */
    public class CropOperation implements RotatePanelCallback {
        public FilterPresenter.AngleListener angleListener;
        public float angle;

        @Override
        public void onResume() {
            editView.mGestureCrop.rotate(90);
        }

        @Override
        public void onReset() {
            editView.resetCropView();
            angle = 0;
            if (angleListener != null) {
                angleListener.onAngleChanged(angle);
            }
        }

        @Override
        public void close() {
            editView.hideCrop();
            angle = 0;
            if (openScreen == cropPanel) {
                closePanel();
            }
        }

        @Override
        public void onConfirm() {
            editView.finishCrop();
            Bitmap cropped = editView.getBackgroundBitmap();
            angle = 0;
            if (cropped != null && cropped != bitmap) {
                commit(cropped);
            }
            if (openScreen == cropPanel) {
                closePanel();
            }
        }

        @Override
        public void onPause() {
            if (angleListener != null) {
                angleListener.onAngleStart();
            }
        }

        @Override
        public void onRotate(float degrees) {
            angle += degrees;
            editView.mGestureCrop.getCropImageView().rotate(degrees);
            editView.mGestureCrop.getCropImageView().setImageToWrapCropBounds(false);
            if (angleListener != null) {
                angleListener.onAngleChanged(angle);
            }
        }

        @Override
        public void onRotateEnd() {
            if (angleListener != null) {
                angleListener.onAngleEnd(angle);
            }
        }

        @Override
        public void setAngleListener(FilterPresenter.AngleListener listener) {
            angleListener = listener;
        }
    }

    /** The brush panel's work: the doodle view's pen, kept on apply. */
    public class BrushOperation implements BitmapRenderer {

        @Override
        public void onTileReady(int size) {
            editView.setPenSize(size);
        }

        /** Takes back every stroke of this session. */
        @Override
        public void reset() {
            if (editView.mDoodleView != null) {
                editView.mDoodleView.clear();
            }
        }

        @Override
        public void setBitmap(Bitmap brush) {
            updateBitmap(brush);
        }

        @Override
        public void updateBitmap(Bitmap brush) {
            if (brush != null) {
                editView.setGraffitiBitmapColor(brush);
            }
        }

        @Override
        public Bitmap getBitmap() {
            return bitmap;
        }

        @Override
        public void stop() {
            editView.fadeOutCircle();
        }

        @Override
        public void onSeekStart() {
            editView.showCircle();
        }

        @Override
        public void setStyle(ToolMode.TouchTool style) {
            editView.setGraffitiPen(style);
        }

        @Override
        public void apply() {
            graffitiBar.setVisibility(View.GONE);
            if (editView.finishGraffiti(true)) {
                commit(editView.getBackgroundBitmap());
            }
            if (openScreen == brushPanel) {
                closePanel();
            }
        }

        @Override
        public void close() {
            graffitiBar.setVisibility(View.GONE);
            if (editView.isDoodle()) {
                editView.finishGraffiti(false);
            }
            if (openScreen == brushPanel) {
                closePanel();
            }
        }
    }

    /**
     * The blur panel's work: the blur view over the picture, with the subject found by the
     * segmenter; the blurred picture is kept on apply.
     */
    public class BlurOperation implements BlurPanelEditor {
        public boolean segmented;

        public BlurMaskView blurView() {
            return editView.getPortraitEditView();
        }

        @Override
        public void load() {
            start();
        }

        /** Finds the subject, then draws the blur around it. */
        @Override
        public void start() {
            editView.cropImage(false, found -> {
                segmented = found;
                blurView().applyBlur();
            });
        }

        @Override
        public void reset() {
            blurView().hideBlurView();
        }

        @Override
        public void selectItem(int type) {
            blurView().setBlurType(type);
            blurView().applyBlur();
        }

        @Override
        public void setStrength(int value) {
            blurView().setBlurRadius(Math.max(1, value));
        }

        @Override
        public void refresh() {
            blurView().applyBlur();
        }

        @Override
        public EffectParams getParams() {
            return blurView().getAdjustBean();
        }

        @Override
        public void onParamsChanged(EffectParams params) {
            blurView().setAdjustBean(params);
        }

        @Override
        public void apply() {
            Bitmap result = blurView().getMaskBitmap();
            finish();
            if (result != null) {
                commit(result);
            }
            if (openScreen == blurPanel) {
                closePanel();
            }
        }

        @Override
        public void close() {
            finish();
            if (openScreen == blurPanel) {
                closePanel();
            }
        }

        public void finish() {
            blurView().hideBlurView();
            blurView().setVisibility(View.GONE);
            editView.getStickerLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * The frames panel's work: the picked frame (fetched by the list) laid round the picture in
     * the frame view; the framed picture is kept on done.
     */
    public class FrameOperation implements DecodeCallback {
        public NinePatchFrameView frameView() {
            return editView.getFrameEditView();
        }

        @Override
        public void onViewsReady() {
            editView.loadFrameImage();
        }

        @Override
        public void onDecoded(PhotoFrame frame) {
            frameView().setFrame(frame);
        }

        @Override
        public void onDone() {
            NinePatchFrameView view = frameView();
            if (view.composedBitmap == null && view.pieces.size() == 8 && !view.composing) {
                view.composePieces();
            }
            Bitmap framed = view.frame != null ? view.takeComposed() : null;
            // The kept picture is the editor's now: the view lets go of it rather than recycle it.
            view.composedBitmap = null;
            close();
            if (framed != null) {
                commit(framed);
            }
        }

        @Override
        public void close() {
            frameView().reset();
            editView.getStickerLayout().setVisibility(View.VISIBLE);
            if (openScreen == framePanel) {
                closePanel();
            }
        }
    }

    /** The layers over the picture (stickers, texts, the cutout). */
    public java.util.List<BaseLayer> getLayers() {
        return editView.getStickerList();
    }

    /**
     * The cutout filter panel's work: the filter picked in the panel (a catalogue filter once it is
     * on the device, or a cut filter) with its strength, kept and put on the cutout layer on apply.
     */
    public class CutoutFilterOperation implements AdLoader {
        /** The filter kept for the cutout layer. */
        public FilterBean applied;
        /** The filter picked in the open panel. */
        public FilterBean picked;
        /** The cutout as it came, before a kept filter. */
        public Bitmap source;

        @Override
        public void onShow() {
            picked = null;
        }

        @Override
        public void onReset() {
            if (picked != null) {
                applied = picked;
                putOnCutout();
            }
            picked = null;
            if (openScreen == cutoutFilterPanel) {
                closePanel();
            }
        }

        @Override
        public void close() {
            picked = null;
            if (openScreen == cutoutFilterPanel) {
                closePanel();
            }
        }

        @Override
        public void onProgress(int progress) {
            if (picked != null) {
                picked.process = progress / 100f;
            }
        }

        @Override
        public void onStartTracking() {
        }

        @Override
        public void onStopTracking() {
        }

        @Override
        public FilterBean getCurrentFilter() {
            return applied;
        }

        @Override
        public void onStickerSelected(app.internal.camera.camera.camera.util.FilterStripItem sticker) {
            picked = filter(0, sticker.id);
        }

        @Override
        public boolean canApply(app.style.camera.camera.camera.model.FilterItem item) {
            if (cutoutLayer == null) {
                return false;
            }
            picked = filter(1, item.id);
            return true;
        }

        /** The catalogue's filters and the cut filters here are free: the held-back pick goes on. */
        @Override
        public void onPay(int type, String id, FilterPanelFragment panel) {
            if (type == 0) {
                panel.filterList.restorePending();
            } else {
                panel.cutFilterList.resumePending();
            }
        }

        /** Puts the kept filter on the cutout layer, over the cutout as it came. */
        public void putOnCutout() {
            if (cutoutLayer == null) {
                return;
            }
            if (source == null) {
                source = cutoutLayer.getBitmap();
            }
            Bitmap filtered = filtered(source, applied);
            cutoutLayer.setBitmap(filtered != null ? filtered : source);
            editView.getStickerLayout().invalidate();
        }

        /**
         * The picture through a fetched catalogue filter (a photo filter, type 0, or a cut filter,
         * one of the camera filters): its unpacked filter file is a colour look-up table (.cube),
         * read and put on as the camera does its filters, at the kept strength; null when the
         * filter's table is not on the device.
         */
        public Bitmap filtered(Bitmap picture, FilterBean filter) {
            if (picture == null || filter == null) {
                return null;
            }
            app.filter.core.data.source.cache.FilterCatalogItem found = filter.type == 0
                    ? FilterCatalog.INSTANCE.findFilter(filter.id) : FilterCatalog.INSTANCE.getCameraFilter(filter.id);
            if (found == null || found.localPath == null) {
                return null;
            }
            LutFileParser.DownloadTask lut = LutFileParser.decodeFile(new java.io.File(found.localPath));
            if (lut == null || lut.getData() == null) {
                return null;
            }
            ImageFilter lookup = new ImageFilter(lut.getData(), null);
            lookup.setIntensity(filter.process);
            return lookup.applyLut(picture);
        }

        public FilterBean filter(int type, int id) {
            FilterBean filter = new FilterBean();
            filter.type = type;
            filter.id = id;
            filter.process = cutoutFilterPanel.seekBar == null ? 0.7f : cutoutFilterPanel.seekBar.getProgress() / 100f;
            return filter;
        }
    }
}
