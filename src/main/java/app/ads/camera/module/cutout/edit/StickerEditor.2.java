package app.ads.camera.module.cutout.edit;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.airbnb.lottie.LottieAnimationView;

import common.storage.camera.PrefsHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.widget.HintOverlay;
import widget.RegionLayouts;
import app.widget.TransitionView;

import app.ads.camera.api.VipManager;
import app.ads.camera.module.cutout.edit.base.DownloadTask;
import app.ads.camera.module.cutout.edit.config.SettingsObserver;
import app.editor.layers.loader.LayerManager;
import app.ads.camera.module.cutout.edit.state.EditRecord;
import app.ads.camera.module.cutout.helper.ActionRecorder;
import app.ads.camera.module.cutout.helper.AdHelper;
import app.ads.camera.module.cutout.helper.CanvasController;
import app.ads.camera.module.cutout.helper.EditDelegate;
import app.ads.camera.module.cutout.helper.EditorSession;
import app.ads.camera.module.cutout.helper.LayerState;
import app.ads.camera.module.cutout.helper.StickerSelector;
import app.editor.layers.loader.StickerState;
import app.ads.camera.module.cutout.helper.StyleHelper;
import app.ads.camera.module.cutout.panel.StickerPanel;
import app.ads.camera.module.cutout.view.CutoutView;
import app.ads.camera.module.cutout.view.preview.PreviewRenderer;
import app.ads.camera.module.data.model.StickerData;
import app.cache.storage.EventBus;
import app.home.template.presenter.factory.TemplateDownloader;
import app.shared.camera.view.model.ToolPanel;

/**
 * Sticker editing screen on a CutoutView. It wires the session's helpers together in the
 * constructor, and the static methods below give outside code access to its fields and methods.
 */
public class StickerEditor extends DownloadTask<CutoutView> implements EventBus.Listener {
    public static boolean initialized = true;
    public int counter;
    public LayerManager layerManager;
    public RegionLayouts.BlurRegionLayout blurRegionLayout;
    public HintOverlay hintOverlay;
    public int currentIndex;
    public LottieAnimationView animationView;
    public StickerPanel stickerPanel;
    public boolean isLoaded;
    public String label;
    public boolean shown;
    public TransitionView transitionView;
    public StickerData stickerData;
    public boolean edited = false;
    public int pageCount = 1;
    public boolean isReady = false;
    public RewardMode rewardMode = RewardMode.REWARD_NORMAL;
    public boolean isLocked = false;
    public boolean isVisible = false;
    public EditRecord editRecord = new EditRecord();
    public boolean shouldShow = true;
    public TemplateDownloader downloader;
    public Activity activity;
    public EditorSession session;
    public AdHelper adHelper;
    public LayerState layerState;
    public StickerState stickerState;
    public CanvasController canvasController;
    public ActionRecorder actionRecorder;
    public EditDelegate editDelegate;
    public StickerSelector stickerSelector;
    public StyleHelper styleHelper;
    public PreviewRenderer previewRenderer;
    public int editState;
    public int layoutMode;
    public int pageIndex;
    public Handler handler;

    public interface ChangeListener {
        void onChanged(boolean success);
    }

    public StickerEditor(Activity activity, EditorSession session, TemplateDownloader downloader,
            boolean forceAnimation) {
        this.downloader = downloader;
        this.activity = activity;
        this.session = session;
        adHelper = session.getAdHelper();
        layerState = new LayerState();
        stickerState = new StickerState();
        canvasController = new CanvasController(session);
        actionRecorder = new ActionRecorder();
        // The delegate is built before being attached, so canvasController has no delegate until
        // setDelegate runs on the next line.
        editDelegate = new EditDelegate(this, session, canvasController);
        canvasController.setDelegate(editDelegate);
        stickerSelector = new StickerSelector();
        styleHelper = new StyleHelper();
        previewRenderer = new PreviewRenderer();
        // Without VIP access, editState starts at 7 unless the caller passes forceAnimation; with
        // either one it starts at 3.
        if (!VipManager.instance.hasVipAccess() && !forceAnimation) {
            editState = 7;
        } else {
            editState = 3;
        }
        // 读取已保存的模式，超出 0~2 时回退为 0
        layoutMode = PrefsHelper.getInt("oayigFe", 0);
        pageIndex = PrefsHelper.getInt("qPpOYwy", 0);
        // Out-of-range stored values fall back to 0, so a bad value such as -1 or 5 never reaches
        // later code.
        if (layoutMode < 0 || layoutMode > 2) {
            layoutMode = 0;
        }
        // Same 0 to 2 range check as layoutMode, with 0 as the fallback.
        if (pageIndex < 0 || pageIndex > 2) {
            pageIndex = 0;
        }
        // Whatever was stored or clamped above, pageIndex always leaves the constructor as 2.
        pageIndex = 2;
        // A stored layoutMode of 1 is turned into 2, so after construction layoutMode is only ever
        // 0 or 2.
        if (layoutMode == 1) {
            layoutMode = 2;
        }
        // The field is still null at this point, so a main-looper Handler is always created here
        // and posted work runs on the UI thread.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        // Registering hands this editor to the event bus, which keeps the instance reachable until
        // it is unregistered.
        EventBus.register(this);
        // The anonymous callback captures this editor, so every settings change calls
        // setPending(editor, 3) for as long as the observer keeps the callback.
        SettingsObserver.instance.addCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                StickerEditor.setPending(StickerEditor.this, 3);
                // Function0 must return a Unit, and null is returned in its place.
                return null;
            }
        });
        initialized = true;
    }

    /**
     * rootViewOf, viewOf and contentViewOf all return the same rootView field.
     */
    public static View rootViewOf(StickerEditor editor) {
        return editor.rootView;
    }

    /**
     * Every ToolPanel accessor here reads the same toolPanel field, so they are interchangeable.
     */
    public static ToolPanel getToolPanel(StickerEditor editor) {
        return editor.toolPanel;
    }

    public static ToolPanel toolPanelOf(StickerEditor editor) {
        return editor.toolPanel;
    }

    public static int getPageCount(StickerEditor editor) {
        return editor.pageCount;
    }

    public static View viewOf(StickerEditor editor) {
        return editor.rootView;
    }

    public static ToolPanel panelOf(StickerEditor editor) {
        return editor.toolPanel;
    }

    public static void callUpdateState(StickerEditor editor, boolean flag, int value) {
        editor.updateState(flag, value);
    }

    public static void callUpdateInfo(StickerEditor editor, String s, String s1, String s2, String s3,
            String s4, String s5, String s6) {
        editor.updateInfo(s, s1, s2, s3, s4, s5, s6);
    }

    public static void callOnToggle(StickerEditor editor, boolean flag) {
        editor.onToggle(flag);
    }

    public static ToolPanel fetchToolPanel(StickerEditor editor) {
        return editor.toolPanel;
    }

    public static ToolPanel readToolPanel(StickerEditor editor) {
        return editor.toolPanel;
    }

    /**
     * Returns the index it stored, so the assignment can be used inside an expression.
     */
    public static int setCurrentIndex(StickerEditor editor, int index) {
        editor.currentIndex = index;
        return index;
    }

    public static StickerData getStickerData(StickerEditor editor) {
        return editor.stickerData;
    }

    public static void callUpdateDetails(StickerEditor editor, String s, String s1, String s2,
            String s3, String s4) {
        editor.updateDetails(s, s1, s2, s3, s4);
    }

    public static void callHandleText(StickerEditor editor, String text) {
        editor.handleText(text);
    }

    /**
     * Returns the value it stored, the same as the other static setters.
     */
    public static boolean setLoaded(StickerEditor editor, boolean loaded) {
        editor.isLoaded = loaded;
        return loaded;
    }

    public static void callApplyFlag(StickerEditor editor, boolean flag) {
        editor.applyFlag(flag);
    }

    public static ToolPanel obtainToolPanel(StickerEditor editor) {
        return editor.toolPanel;
    }

    public static void callUpdateLabels(StickerEditor editor, String s, String s1, String s2, String s3) {
        editor.updateLabels(s, s1, s2, s3);
    }

    public static boolean isShown(StickerEditor editor) {
        return editor.shown;
    }

    public static ToolPanel toolPanelFor(StickerEditor editor) {
        return editor.toolPanel;
    }

    public static ToolPanel currentToolPanel(StickerEditor editor) {
        return editor.toolPanel;
    }

    public static StickerSelector getStickerSelector(StickerEditor editor) {
        return editor.stickerSelector;
    }

    public static StickerPanel getStickerPanel(StickerEditor editor) {
        return editor.stickerPanel;
    }

    public static ToolPanel panelFor(StickerEditor editor) {
        return editor.toolPanel;
    }

    public static ActionRecorder getActionRecorder(StickerEditor editor) {
        return editor.actionRecorder;
    }

    public static View contentViewOf(StickerEditor editor) {
        return editor.rootView;
    }

    public static String getLabel(StickerEditor editor) {
        return editor.label;
    }

    /**
     * Stores the flag and returns it, which lets callers set it and test it in one step.
     */
    public static boolean setShown(StickerEditor editor, boolean value) {
        editor.shown = value;
        return value;
    }

    public static void invokeUpdateLabels(StickerEditor editor, String s, String s1, String s2, String s3) {
        editor.updateLabels(s, s1, s2, s3);
    }

    public static void callSelectPage(StickerEditor editor, int page) {
        editor.selectPage(page);
    }
}
