/*
 * Keeps the state of a cutout sticker editing slot in public fields: its views, download state,
 * config, tool panel and flags. The slot is typed on DownloadTask through its OperationTaskSlot
 * superclass and can act as a region callback. Static methods, each taking the editor as its first
 * argument, let other code read one of those fields, assign toolKey or isPaused, or forward to an
 * instance method such as trackEvent, showHint or getLoaderTag. Many accessors return the same
 * editSession, which, like rootView, payload and moduleContext, is inherited rather than declared
 * here. Every static method dereferences its editor argument without a check, so a null editor
 * throws NullPointerException.
 */
package app.ads.camera.module.feature.cutout;

import android.view.View;
import com.airbnb.lottie.LottieAnimationView;
import app.widget.HintOverlay;
import app.widget.TransitionView;
import ad.flow.nativead.RewardInterstitialLoader;
import app.sticker.layer.RegionListener;
import app.ui.base2.ScreenContract;
import app.cutout.template.OperationTaskSlot;
import app.home.template.presenter.factory.TemplateDownloader;
import app.ads.camera.module.feature.cutout.download.DownloadState;
import app.ads.camera.module.feature.cutout.preview.PreviewPanel;
import app.ads.camera.module.feature.cutout.config.CutoutConfig;
import app.ads.camera.module.feature.task.DownloadTask;
import app.ads.camera.module.feature.task.CutoutListener;
import app.ads.camera.module.feature.panel.ToolPanel;
import app.ads.camera.module.feature.panel.ToolPanelAdapter;
import app.ads.camera.module.task.TaskQueue;
import app.ads.camera.module.task.result.ResultStore;
import app.ads.camera.module.media.page.control.MediaController;
import app.ads.camera.module.common.ModuleContext;
import app.core.camera.page.session.EditSession;
import app.ui.page.PageHost;
import app.ui.data.ScreenNode;

/**
 * The type argument fixes the superclass's task type to DownloadTask, and implementing
 * RegionListener.Callback lets this editor be passed wherever that callback type is expected.
 */
public class CutoutStickerEditorSlot extends OperationTaskSlot<DownloadTask> implements RegionListener.Callback {
    public View anchorView;
    public DownloadState downloadState;
    public HintOverlay hintOverlay;
    public LottieAnimationView animationView;
    public String toolKey;
    public boolean hasPendingChange;
    public TaskQueue taskQueue;
    public View emptyView;
    public ResultStore.Item resultItem;
    public View contentView;
    public PreviewPanel previewPanel;
    public String sourceName;
    public CutoutConfig cutoutConfig;
    public ScreenContract primaryModel;
    /**
     * Starts false and changes only through assignPaused or direct writes to the public field.
     */
    public boolean isPaused;
    public View overlayView;
    public TransitionView transitionView;
    public String label;
    public TemplateDownloader templateDownloader;
    public ScreenNode screenNode;
    /**
     * Explicitly starts false, so isEraserModeOf reports false until some caller sets the field.
     */
    public boolean isEraserMode = false;
    /**
     * Initialised to an anonymous CutoutListener with no overrides, so cutoutListenerOf returns a
     * non-null listener unless the public field is later replaced.
     */
    public CutoutListener cutoutListener = new CutoutListener() {
    };
    public MediaController mediaController;
    public ToolPanel toolPanel;
    public ToolPanelAdapter toolPanelAdapter;
    /**
     * Left at the int default of 0 until assigned; nothing in this class checks it against the
     * tool panel's contents.
     */
    public int selectedIndex;

    // Static accessors used by the callbacks of this editor to reach its state.

    public static EditSession sessionOf(CutoutStickerEditorSlot editor) {
        // Reads the inherited session field at call time. The other session accessors below read
        // the same field, so callers get the same object whichever one they use.
        return editor.editSession;
    }

    public static String loaderTagOf(CutoutStickerEditorSlot editor,
            RewardInterstitialLoader loader) {
        // The result depends only on how the instance method getLoaderTag maps the given loader;
        // the two other tag helpers below do the same.
        return editor.getLoaderTag(loader);
    }

    /**
     * Passes the seven strings to trackEvent unchanged and in the same order, as do the other
     * trackEvent forwarders further down.
     */
    public static void trackEventFrom(CutoutStickerEditorSlot editor, String s, String s1,
            String s2, String s3, String s4, String s5, String s6) {
        editor.trackEvent(s, s1, s2, s3, s4, s5, s6);
    }

    public static EditSession sessionFor(CutoutStickerEditorSlot editor) {
        return editor.editSession;
    }

    public static ScreenNode screenNodeOf(CutoutStickerEditorSlot editor) {
        return editor.screenNode;
    }

    public static PageHost pageHostOf(CutoutStickerEditorSlot editor) {
        return editor.getPageHost();
    }

    public static EditSession sessionFrom(CutoutStickerEditorSlot editor) {
        return editor.editSession;
    }

    public static EditSession readSession(CutoutStickerEditorSlot editor) {
        return editor.editSession;
    }

    public static EditSession fetchSession(CutoutStickerEditorSlot editor) {
        return editor.editSession;
    }

    public static boolean isEraserModeOf(CutoutStickerEditorSlot editor) {
        return editor.isEraserMode;
    }

    /**
     * Forwards the four strings unchanged and in order to showHint.
     */
    public static void showHintFrom(CutoutStickerEditorSlot editor, String s, String s1, String s2, String s3) {
        editor.showHint(s, s1, s2, s3);
    }

    public static EditSession obtainSession(CutoutStickerEditorSlot editor) {
        return editor.editSession;
    }

    public static TransitionView transitionViewOf(CutoutStickerEditorSlot editor) {
        return editor.transitionView;
    }

    public static TemplateDownloader templateDownloaderOf(CutoutStickerEditorSlot editor) {
        return editor.templateDownloader;
    }

    public static EditSession currentSession(CutoutStickerEditorSlot editor) {
        return editor.editSession;
    }

    public static String loaderTagFor(CutoutStickerEditorSlot editor,
            RewardInterstitialLoader loader) {
        return editor.getLoaderTag(loader);
    }

    public static void notifyLoaderReady(CutoutStickerEditorSlot editor,
            RewardInterstitialLoader loader) {
        // Hands the same loader type that the tag helpers accept to onLoaderReady on the given
        // editor.
        editor.onLoaderReady(loader);
    }

    public static void trackEventFor(CutoutStickerEditorSlot editor, String s, String s1, String s2,
            String s3, String s4, String s5, String s6) {
        editor.trackEvent(s, s1, s2, s3, s4, s5, s6);
    }

    public static ModuleContext moduleContextOf(CutoutStickerEditorSlot editor) {
        return editor.moduleContext;
    }

    public static EditSession lookupSession(CutoutStickerEditorSlot editor) {
        return editor.editSession;
    }

    public static CutoutListener cutoutListenerOf(CutoutStickerEditorSlot editor) {
        return editor.cutoutListener;
    }

    /**
     * Only runs hideLoading on the editor; this helper touches no field itself.
     */
    public static void callHideLoading(CutoutStickerEditorSlot editor) {
        editor.hideLoading();
    }

    public static EditSession resolveSession(CutoutStickerEditorSlot editor) {
        return editor.editSession;
    }

    public static EditSession peekSession(CutoutStickerEditorSlot editor) {
        return editor.editSession;
    }

    public static void showHintFor(CutoutStickerEditorSlot editor, String s, String s1,
            String s2, String s3) {
        editor.showHint(s, s1, s2, s3);
    }

    public static EditSession querySession(CutoutStickerEditorSlot editor) {
        return editor.editSession;
    }

    public static String labelOf(CutoutStickerEditorSlot editor) {
        return editor.label;
    }

    public static void logActionFrom(CutoutStickerEditorSlot editor, String s, String s1, String s2,
            String s3, String s4) {
        editor.logAction(s, s1, s2, s3, s4);
    }

    /**
     * Only triggers refreshViews on the editor, so any redraw work lives in that instance method.
     */
    public static void callRefreshViews(CutoutStickerEditorSlot editor) {
        editor.refreshViews();
    }

    public static EditSession loadSession(CutoutStickerEditorSlot editor) {
        return editor.editSession;
    }

    public static EditSession findSession(CutoutStickerEditorSlot editor) {
        return editor.editSession;
    }

    public static EditSession pullSession(CutoutStickerEditorSlot editor) {
        return editor.editSession;
    }

    public static View rootViewOf(CutoutStickerEditorSlot editor) {
        return editor.rootView;
    }

    /**
     * The payload comes back typed as Object, so callers must cast it to the type they expect.
     */
    public static Object payloadOf(CutoutStickerEditorSlot editor) {
        return editor.payload;
    }

    public static CutoutConfig cutoutConfigOf(CutoutStickerEditorSlot editor) {
        return editor.cutoutConfig;
    }

    /**
     * Returns the field reference itself, so changes made through the returned object are seen by
     * the editor.
     */
    public static DownloadState downloadStateOf(CutoutStickerEditorSlot editor) {
        return editor.downloadState;
    }

    public static View anchorViewOf(CutoutStickerEditorSlot editor) {
        return editor.anchorView;
    }

    public static EditSession takeSession(CutoutStickerEditorSlot editor) {
        return editor.editSession;
    }

    /**
     * Returns null if toolPanel has not been assigned yet, since the field has no initialiser.
     */
    public static ToolPanel toolPanelOf(CutoutStickerEditorSlot editor) {
        return editor.toolPanel;
    }

    public static ToolPanelAdapter toolPanelAdapterOf(CutoutStickerEditorSlot editor) {
        return editor.toolPanelAdapter;
    }

    /**
     * Stores s in toolKey and returns the same value, so a caller can assign and use the key in
     * one expression. For example, assignToolKey(editor, "k") leaves toolKey as "k" and evaluates
     * to "k". A null s is stored as null.
     */
    public static String assignToolKey(CutoutStickerEditorSlot editor, String s) {
        editor.toolKey = s;
        return s;
    }

    public static EditSession acquireSession(CutoutStickerEditorSlot editor) {
        return editor.editSession;
    }

    public static void trackEventWith(CutoutStickerEditorSlot editor, String s, String s1,
            String s2, String s3, String s4, String s5, String s6) {
        editor.trackEvent(s, s1, s2, s3, s4, s5, s6);
    }

    public static View contentViewOf(CutoutStickerEditorSlot editor) {
        return editor.contentView;
    }

    public static void showHintWith(CutoutStickerEditorSlot editor, String s, String s1, String s2, String s3) {
        editor.showHint(s, s1, s2, s3);
    }

    public static void trackEventVia(CutoutStickerEditorSlot editor, String s, String s1, String s2,
            String s3, String s4, String s5, String s6) {
        editor.trackEvent(s, s1, s2, s3, s4, s5, s6);
    }

    /**
     * Follows the same pattern as assignToolKey. For example, assignPaused(editor, true) sets
     * isPaused to true and evaluates to true, so the result can feed a condition directly.
     */
    public static boolean assignPaused(CutoutStickerEditorSlot editor, boolean z) {
        editor.isPaused = z;
        return z;
    }

    public static String loaderTagWith(CutoutStickerEditorSlot editor,
            RewardInterstitialLoader loader) {
        return editor.getLoaderTag(loader);
    }

    /**
     * Like the other session accessors, returns the field directly without caching it.
     */
    public static EditSession grabSession(CutoutStickerEditorSlot editor) {
        return editor.editSession;
    }
}
