/*
 * Exposes the cutout editor's views, models, flags, listeners and identifiers through static
 * one-line helpers. Each getter returns one field as is. Each setter assigns its argument and then
 * returns it. The remaining helpers pass their arguments unchanged to an instance method on the
 * editor. More than a dozen differently named getters each return the same eventBus field, so any
 * one of them can stand in for another. No helper checks its editor argument, so a null editor
 * throws NullPointerException at the first dereference.
 */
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
import app.cutout.edit.EditToolListener;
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
public class CutoutFeatureEditor extends BaseFeatureCutoutEditor<SpiralState> implements EditHost.Edit2 {
    // region 属性
    public Activity activity;
    /**
     * Fields without an initializer start as Java defaults (null, 0 or false) until something
     * assigns them; presenter and downloader are read back through getPresenter and getDownloader.
     */
    public SpiralPresenter presenter;
    public TemplateDownloader downloader;

    // 布局容器
    public FrameLayout frameLayout;

    // 核心视图
    public View toolbarView;  // 工具栏视图
    /**
     * Only contentView has a static getter here (getContentView); toolbarView is read or written
     * directly through the public field.
     */
    public View contentView;   // 内容视图

    // 模型
    public ScreenContract primaryModel;   // 主要模型
    /**
     * secondaryModel is returned by getSecondaryModel; primaryModel and mutableLayer have no
     * helper in this class and are reached through their public fields.
     */
    public ScreenContract secondaryModel; // 次要模型
    public BackgroundLayerLoader mutableLayer; // 可变图层

    // 编辑相关
    public OperationTaskSlot taskSlot;
    public LayerGroup layerGroup;
    /**
     * taskSlot, layerGroup and matrix are null until assigned, because they have no initializer.
     */
    public Matrix matrix;

    // 提示相关
    public HintOverlay hintContainer;
    public TransitionView transitionView; // 动画视图
    /**
     * The hint-related views have no static helpers and stay null until assigned.
     */
    public ScrollHintView scrollHintView; // 滚动提示视图

    // 状态标志
    public boolean edited = false;
    /**
     * edited, hasStarted, isLocked and isPaused each get a matching setter below (setEdited,
     * setStarted, setLocked, setPaused). showHint starts true and is only read, through
     * shouldShowHint.
     */
    public boolean hasStarted = false;
    public boolean isLocked = false;
    public boolean isPaused = false;
    public boolean showHint = true;

    // 数据相关
    public int pageIndex;
    /**
     * pageIndex and itemCount start at 0; itemCount is read by getItemCount, while pageIndex has
     * no helper here.
     */
    public int itemCount;
    /**
     * rewardKey starts with this fixed value and can be replaced with setRewardKey; templateName,
     * layoutInfo and cutoutId start null.
     */
    public String rewardKey = "TEMPLATE_CUT_Reward";
    public String templateName;
    public TemplateLayoutInfo layoutInfo;
    public String cutoutId;

    // 监听器
    public BaseLayer layerListener = new NoOpEditorLayer(this);
    /**
     * Both listeners are built as field initializers, which run after the superclass constructor
     * and before this class's constructor body. Each one receives a reference to this editor.
     */
    public EditToolListener panelCallback = new PanelCallback(this);

    public boolean isLoading = false;
    /**
     * isLoading starts false and isReady starts true. setLoading and setReady change them, and
     * isEditorReady reads isReady back.
     */
    public boolean isReady = true;
    // endregion

    // Static accessors for the editor's state
    public static void callSelectItem(CutoutFeatureEditor editor, PanelItem item, boolean value) {
        // Passes the item and flag to selectItem unchanged and returns nothing.
        editor.selectItem(item, value);
    }

    public static EventBus getEventBus(CutoutFeatureEditor editor) {
        // Returns the inherited eventBus reference itself. The other EventBus getters below have
        // identical bodies, so they return the same object for the same editor.
        return editor.eventBus;
    }

    public static EventBus readEventBus(CutoutFeatureEditor editor) {
        return editor.eventBus;
    }

    public static void callLogAction(CutoutFeatureEditor editor, String first, String second,
            String third, String fourth) {
        // Passes the four strings through in the same order. forwardLogAction, invokeLogAction and
        // relayLogAction have identical bodies.
        editor.logAction(first, second, third, fourth);
    }

    public static View getContentView(CutoutFeatureEditor editor) {
        return editor.contentView;
    }

    public static boolean isEditorReady(CutoutFeatureEditor editor) {
        return editor.isReady;
    }

    public static EventBus fetchEventBus(CutoutFeatureEditor editor) {
        return editor.eventBus;
    }

    public static EventBus obtainEventBus(CutoutFeatureEditor editor) {
        return editor.eventBus;
    }

    public static boolean shouldShowHint(CutoutFeatureEditor editor) {
        return editor.showHint;
    }

    public static EventBus accessEventBus(CutoutFeatureEditor editor) {
        return editor.eventBus;
    }

    public static String callDescribeTask(CutoutFeatureEditor editor, OperationTask task) {
        // Returns whatever describeTask produces for the task. invokeDescribeTask has an identical
        // body.
        return editor.describeTask(task);
    }

    public static ScreenContract getSecondaryModel(CutoutFeatureEditor editor) {
        return editor.secondaryModel;
    }

    public static void callLogActionDetail(CutoutFeatureEditor editor, String first, String second,
            String third, String fourth, String fifth) {
        // Five-string variant of the logging call. invokeLogActionDetail has an identical body.
        editor.logActionDetail(first, second, third, fourth, fifth);
    }

    public static FrameLayout getFrameLayout(CutoutFeatureEditor editor) {
        return editor.frameLayout;
    }

    public static boolean setReady(CutoutFeatureEditor editor, boolean value) {
        editor.isReady = value;
        // Returns its argument so the call can be used as an expression, the way an assignment
        // can: setReady(editor, false) both clears isReady and evaluates to false.
        return value;
    }

    public static int getItemCount(CutoutFeatureEditor editor) {
        return editor.itemCount;
    }

    public static String invokeDescribeTask(CutoutFeatureEditor editor, OperationTask task) {
        return editor.describeTask(task);
    }

    public static EditSession setSession(CutoutFeatureEditor editor, EditSession session) {
        // Writes the inherited session field and returns the same session. getSession, readSession
        // and fetchSession all read this field back.
        editor.session = session;
        return session;
    }

    public static EventBus loadEventBus(CutoutFeatureEditor editor) {
        return editor.eventBus;
    }

    public static void callResetState(CutoutFeatureEditor editor) {
        // Passes the call to resetState with no arguments.
        editor.resetState();
    }

    public static void callDismissHint(CutoutFeatureEditor editor) {
        // Passes the call to dismissHint with no arguments.
        editor.dismissHint();
    }

    public static TemplateLayoutInfo getLayoutInfo(CutoutFeatureEditor editor) {
        return editor.layoutInfo;
    }

    public static View getPreviewView(CutoutFeatureEditor editor) {
        // previewView is inherited, like eventBus, and is returned without any check.
        return editor.previewView;
    }

    public static EditSession getSession(CutoutFeatureEditor editor) {
        return editor.session;
    }

    public static String getTemplateName(CutoutFeatureEditor editor) {
        return editor.templateName;
    }

    public static EventBus takeEventBus(CutoutFeatureEditor editor) {
        return editor.eventBus;
    }

    public static void forwardLogAction(CutoutFeatureEditor editor, String first, String second,
            String third, String fourth) {
        editor.logAction(first, second, third, fourth);
    }

    public static TemplateDownloader getDownloader(CutoutFeatureEditor editor) {
        return editor.downloader;
    }

    public static SpiralPresenter getPresenter(CutoutFeatureEditor editor) {
        return editor.presenter;
    }

    public static EventBus pickEventBus(CutoutFeatureEditor editor) {
        return editor.eventBus;
    }

    public static EventBus queryEventBus(CutoutFeatureEditor editor) {
        return editor.eventBus;
    }

    public static void invokeLogAction(CutoutFeatureEditor editor, String first, String second,
            String third, String fourth) {
        editor.logAction(first, second, third, fourth);
    }

    public static EventBus resolveEventBus(CutoutFeatureEditor editor) {
        return editor.eventBus;
    }

    public static void callRefreshLayout(CutoutFeatureEditor editor) {
        // Passes the call to refreshLayout with no arguments.
        editor.refreshLayout();
    }

    public static EventBus lookupEventBus(CutoutFeatureEditor editor) {
        return editor.eventBus;
    }

    public static EventBus retrieveEventBus(CutoutFeatureEditor editor) {
        return editor.eventBus;
    }

    public static EventBus grabEventBus(CutoutFeatureEditor editor) {
        return editor.eventBus;
    }

    public static EventBus findEventBus(CutoutFeatureEditor editor) {
        return editor.eventBus;
    }

    public static void callSetPanelVisible(CutoutFeatureEditor editor, boolean value) {
        // Passes the visibility flag to setPanelVisible unchanged.
        editor.setPanelVisible(value);
    }

    public static boolean callCheckHint(CutoutFeatureEditor editor, HintItem hint) {
        // Returns the boolean from checkHint for the given hint. invokeCheckHint has an identical
        // body.
        return editor.checkHint(hint);
    }

    public static void callApplyChanges(CutoutFeatureEditor editor) {
        // Passes the call to applyChanges with no arguments.
        editor.applyChanges();
    }

    public static boolean invokeCheckHint(CutoutFeatureEditor editor, HintItem hint) {
        return editor.checkHint(hint);
    }

    public static Activity getHostActivity(CutoutFeatureEditor editor) {
        return editor.activity;
    }

    public static boolean setLocked(CutoutFeatureEditor editor, boolean value) {
        editor.isLocked = value;
        // Returns the value it stored, like the other setters.
        return value;
    }

    public static Object getLockObject(CutoutFeatureEditor editor) {
        // Returns the inherited lockObject reference itself as an Object.
        return editor.lockObject;
    }

    public static String setRewardKey(CutoutFeatureEditor editor, String key) {
        editor.rewardKey = key;
        // Replaces the default rewardKey and returns the new key; a null key is stored as given.
        return key;
    }

    public static void relayLogAction(CutoutFeatureEditor editor, String first, String second,
            String third, String fourth) {
        editor.logAction(first, second, third, fourth);
    }

    public static EventBus peekEventBus(CutoutFeatureEditor editor) {
        return editor.eventBus;
    }

    public static void invokeLogActionDetail(CutoutFeatureEditor editor, String first, String second,
            String third, String fourth, String fifth) {
        editor.logActionDetail(first, second, third, fourth, fifth);
    }

    public static EventBus acquireEventBus(CutoutFeatureEditor editor) {
        return editor.eventBus;
    }

    public static boolean setPaused(CutoutFeatureEditor editor, boolean value) {
        editor.isPaused = value;
        // Returns the stored flag, like setReady.
        return value;
    }

    public static EditSession readSession(CutoutFeatureEditor editor) {
        return editor.session;
    }

    public static boolean setStarted(CutoutFeatureEditor editor, boolean value) {
        editor.hasStarted = value;
        // Returns the stored flag, like setReady.
        return value;
    }

    public static boolean setLoading(CutoutFeatureEditor editor, boolean value) {
        editor.isLoading = value;
        // Returns the stored flag, like setReady.
        return value;
    }

    public static boolean setEdited(CutoutFeatureEditor editor, boolean value) {
        editor.edited = value;
        // Returns the stored flag, like setReady.
        return value;
    }

    public static EventBus currentEventBus(CutoutFeatureEditor editor) {
        return editor.eventBus;
    }

    public static EditSession fetchSession(CutoutFeatureEditor editor) {
        // Same body as getSession and readSession: all three return the one session field.
        return editor.session;
    }
}
