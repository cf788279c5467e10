package app.main.module.feature.cutout.edit;

import android.app.Activity;
import android.graphics.Matrix;
import android.view.View;
import android.widget.FrameLayout;
import app.ui.base2.ScreenContract;
import app.cache.storage.EventBus;
import app.main.module.feature.cutout.config.TemplateLayoutInfo;
import app.home.template.presenter.factory.TemplateDownloader;
import app.editor.layers.loader.BackgroundLayerLoader;
import app.main.module.feature.cutout.edit.task.BaseFeatureCutoutEditor;
import app.main.module.feature.cutout.panel.PanelItem;
import app.drawing.erase.BaseLayer;
import app.cutout.edit.ResultCallback;
import app.ui.adkit.format.interstitial.listener.SpiralPresenter;
import app.main.module.feature.cutout.spiral.SpiralState;
import app.drawing.erase.LayerGroup;
import app.main.module.feature.host.EditHost;
import app.main.module.feature.operation.model.OperationTask;
import app.cutout.template.OperationTaskSlot;
import app.main.module.feature.session.EditSession;
import widget.HintItem;
import app.widget.HintOverlay;
import app.widget.ScrollHintView;
import app.widget.TransitionView;

/**
 * Editor state is held in public fields and read or written by the static helpers below, which
 * take the editor as their first argument. Fields not declared here (eventBus, session,
 * previewView, lockObject) are inherited from BaseFeatureCutoutEditor.
 */
public class StickerEditor extends BaseFeatureCutoutEditor<SpiralState> implements EditHost.Edit2 {
    // region 属性
    public Activity activity;
    public SpiralPresenter presenter;
    public TemplateDownloader downloader;

    // 布局容器
    public FrameLayout frameLayout;

    // 核心视图
    public View toolbarView;  // 工具栏视图
    public View contentView;   // 内容视图

    // 模型
    public ScreenContract primaryModel;   // 主要模型
    public ScreenContract secondaryModel; // 次要模型
    public BackgroundLayerLoader mutableLayer; // 可变图层

    // 编辑相关
    public OperationTaskSlot taskSlot;
    public LayerGroup layerGroup;
    public Matrix matrix;

    // 提示相关
    public HintOverlay hintContainer;
    public TransitionView transitionView; // 动画视图
    public ScrollHintView scrollHintView; // 滚动提示视图

    // 状态标志
    public boolean edited = false;
    public boolean hasStarted = false;
    public boolean isLocked = false;
    public boolean isPaused = false;
    /**
     * Starts as true, so shouldShowHint returns true until the field is changed.
     */
    public boolean showHint = true;

    // 数据相关
    public int pageIndex;
    public int itemCount;
    /**
     * Starts with this default. setRewardKey can replace it at any time.
     */
    public String rewardKey = "TEMPLATE_CUT_Reward";
    public String templateName;
    public TemplateLayoutInfo layoutInfo;
    public String cutoutId;

    // 监听器
    public BaseLayer layerListener = new BackgroundCutoutListener(this);
    public ResultCallback panelCallback = new PanelCallback(this);

    /**
     * The editor starts as not loading and ready. setLoading and setReady are the only ways these
     * values change in this class.
     */
    public boolean isLoading = false;
    /**
     * Starts as true, so isEditorReady returns true before any call to setReady.
     */
    public boolean isReady = true;
    // endregion

    // Static accessors for the editor's state
    public static void callSelectItem(StickerEditor editor, PanelItem item, boolean value) {
        editor.selectItem(item, value);
    }

    /**
     * Every *EventBus helper in this class returns the same inherited eventBus field and takes no
     * other action, so any one of them can stand in for another.
     */
    public static EventBus getEventBus(StickerEditor editor) {
        return editor.eventBus;
    }

    public static EventBus readEventBus(StickerEditor editor) {
        return editor.eventBus;
    }

    /**
     * callLogAction, forwardLogAction, invokeLogAction and relayLogAction all pass their four
     * arguments to logAction unchanged and in the same order.
     */
    public static void callLogAction(StickerEditor editor, String first, String second,
            String third, String fourth) {
        editor.logAction(first, second, third, fourth);
    }

    /**
     * Returns the field as it is, so this is null until contentView is assigned.
     */
    public static View getContentView(StickerEditor editor) {
        return editor.contentView;
    }

    public static boolean isEditorReady(StickerEditor editor) {
        return editor.isReady;
    }

    public static EventBus fetchEventBus(StickerEditor editor) {
        return editor.eventBus;
    }

    public static EventBus obtainEventBus(StickerEditor editor) {
        return editor.eventBus;
    }

    public static boolean shouldShowHint(StickerEditor editor) {
        return editor.showHint;
    }

    public static EventBus accessEventBus(StickerEditor editor) {
        return editor.eventBus;
    }

    /**
     * This and invokeDescribeTask return the same result for the same task.
     */
    public static String callDescribeTask(StickerEditor editor, OperationTask task) {
        return editor.describeTask(task);
    }

    public static ScreenContract getSecondaryModel(StickerEditor editor) {
        return editor.secondaryModel;
    }

    /**
     * This and invokeLogActionDetail pass their five arguments through to logActionDetail
     * unchanged.
     */
    public static void callLogActionDetail(StickerEditor editor, String first, String second,
            String third, String fourth, String fifth) {
        editor.logActionDetail(first, second, third, fourth, fifth);
    }

    public static FrameLayout getFrameLayout(StickerEditor editor) {
        return editor.frameLayout;
    }

    /**
     * The setters all follow the same pattern: write the field and return the value just written,
     * so a caller can assign and test in one expression, e.g. if (setReady(editor, false)) never
     * runs its body.
     */
    public static boolean setReady(StickerEditor editor, boolean value) {
        editor.isReady = value;
        return value;
    }

    public static int getItemCount(StickerEditor editor) {
        return editor.itemCount;
    }

    public static String invokeDescribeTask(StickerEditor editor, OperationTask task) {
        return editor.describeTask(task);
    }

    /**
     * Replaces the session that getSession, readSession and fetchSession return, since all three
     * read this same field.
     */
    public static EditSession setSession(StickerEditor editor, EditSession session) {
        editor.session = session;
        return session;
    }

    public static EventBus loadEventBus(StickerEditor editor) {
        return editor.eventBus;
    }

    public static void callResetState(StickerEditor editor) {
        editor.resetState();
    }

    public static void callDismissHint(StickerEditor editor) {
        editor.dismissHint();
    }

    public static TemplateLayoutInfo getLayoutInfo(StickerEditor editor) {
        return editor.layoutInfo;
    }

    public static View getPreviewView(StickerEditor editor) {
        return editor.previewView;
    }

    public static EditSession getSession(StickerEditor editor) {
        return editor.session;
    }

    public static String getTemplateName(StickerEditor editor) {
        return editor.templateName;
    }

    public static EventBus takeEventBus(StickerEditor editor) {
        return editor.eventBus;
    }

    public static void forwardLogAction(StickerEditor editor, String first, String second,
            String third, String fourth) {
        editor.logAction(first, second, third, fourth);
    }

    public static TemplateDownloader getDownloader(StickerEditor editor) {
        return editor.downloader;
    }

    public static SpiralPresenter getPresenter(StickerEditor editor) {
        return editor.presenter;
    }

    public static EventBus pickEventBus(StickerEditor editor) {
        return editor.eventBus;
    }

    public static EventBus queryEventBus(StickerEditor editor) {
        return editor.eventBus;
    }

    public static void invokeLogAction(StickerEditor editor, String first, String second,
            String third, String fourth) {
        editor.logAction(first, second, third, fourth);
    }

    public static EventBus resolveEventBus(StickerEditor editor) {
        return editor.eventBus;
    }

    public static void callRefreshLayout(StickerEditor editor) {
        editor.refreshLayout();
    }

    public static EventBus lookupEventBus(StickerEditor editor) {
        return editor.eventBus;
    }

    public static EventBus retrieveEventBus(StickerEditor editor) {
        return editor.eventBus;
    }

    public static EventBus grabEventBus(StickerEditor editor) {
        return editor.eventBus;
    }

    public static EventBus findEventBus(StickerEditor editor) {
        return editor.eventBus;
    }

    public static void callSetPanelVisible(StickerEditor editor, boolean value) {
        editor.setPanelVisible(value);
    }

    /**
     * This and invokeCheckHint both return checkHint(hint) unchanged.
     */
    public static boolean callCheckHint(StickerEditor editor, HintItem hint) {
        return editor.checkHint(hint);
    }

    public static void callApplyChanges(StickerEditor editor) {
        editor.applyChanges();
    }

    public static boolean invokeCheckHint(StickerEditor editor, HintItem hint) {
        return editor.checkHint(hint);
    }

    public static Activity getHostActivity(StickerEditor editor) {
        return editor.activity;
    }

    public static boolean setLocked(StickerEditor editor, boolean value) {
        editor.isLocked = value;
        return value;
    }

    /**
     * Returns the inherited lock object itself, so code that synchronizes on the result shares a
     * monitor with the editor.
     */
    public static Object getLockObject(StickerEditor editor) {
        return editor.lockObject;
    }

    /**
     * Overwrites the default key "TEMPLATE_CUT_Reward". A null key is stored as given.
     */
    public static String setRewardKey(StickerEditor editor, String key) {
        editor.rewardKey = key;
        return key;
    }

    public static void relayLogAction(StickerEditor editor, String first, String second,
            String third, String fourth) {
        editor.logAction(first, second, third, fourth);
    }

    public static EventBus peekEventBus(StickerEditor editor) {
        return editor.eventBus;
    }

    public static void invokeLogActionDetail(StickerEditor editor, String first, String second,
            String third, String fourth, String fifth) {
        editor.logActionDetail(first, second, third, fourth, fifth);
    }

    public static EventBus acquireEventBus(StickerEditor editor) {
        return editor.eventBus;
    }

    public static boolean setPaused(StickerEditor editor, boolean value) {
        editor.isPaused = value;
        return value;
    }

    public static EditSession readSession(StickerEditor editor) {
        return editor.session;
    }

    public static boolean setStarted(StickerEditor editor, boolean value) {
        editor.hasStarted = value;
        return value;
    }

    public static boolean setLoading(StickerEditor editor, boolean value) {
        editor.isLoading = value;
        return value;
    }

    public static boolean setEdited(StickerEditor editor, boolean value) {
        editor.edited = value;
        return value;
    }

    public static EventBus currentEventBus(StickerEditor editor) {
        return editor.eventBus;
    }

    public static EditSession fetchSession(StickerEditor editor) {
        return editor.session;
    }
}
