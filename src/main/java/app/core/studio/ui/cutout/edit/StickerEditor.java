package app.core.studio.ui.cutout.edit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.core.studio.ui.cutout.app.EditSession;
import app.ui.adkit.format.interstitial.listener.SpiralPresenter;
import app.core.studio.ui.cutout.data.ProjectData;
import app.core.studio.ui.cutout.edit.base.DownloadTask;
import app.sticker.background.config.BaseGuideFragment;
import app.core.studio.ui.cutout.edit.layer.CutoutPage;
import app.core.studio.ui.cutout.edit.network.NetworkException;
import app.sticker.background.config.TemplateItem;
import app.core.studio.ui.cutout.helper.AdRequestHelper;
import app.editor.layers.loader.HistoryHelper;
import app.core.studio.ui.cutout.model.AppContext2;
import app.core.studio.ui.cutout.model.EditModel;
import app.cache.storage.EventBus;
import app.core.studio.ui.feature.render.callback.RenderCallback;
import app.core.studio.ui.feature.render.preview.callback.PreviewCallback;
import app.widget.HintOverlay;
import app.core.studio.ui.project.Project;
import app.widget.StickerBackgroundView2;
import app.core.studio.ui.widget.panel.StickerItem;
import app.engine.studio.callback.panel.EditorEngine;
import app.media.studio.studio.studio.stream.PreviewSource;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import app.drawing.erase.LayerGroup;
import app.home.template.presenter.factory.TemplateDownloader;

/**
 * Static bridge methods expose this editor's fields and instance methods to callers outside the
 * class. Several have the same body under different names (the engine getters, the item describers
 * and the four-string event senders), so a change to one behaviour has to be checked against all
 * of its aliases.
 */
public class StickerEditor extends DownloadTask<EditModel> implements EventBus.Listener {
    /**
     * Static, so it is shared by every editor in the process rather than held per instance.
     */
    public static boolean enabled = true;

    public BaseGuideFragment guideFragment;
    public AppContext2 appContext;
    public StickerBackgroundView2 backgroundView;
    public RenderCallback renderCallback;
    public TemplateItem currentData;
    public LayerGroup layerGroup;
    public boolean ready;
    public TextView titleView;
    public FrameLayout bottomContainer;
    public CutoutPage cutoutPage;
    public TemplateDownloader downloader;
    public SpiralPresenter spiralPresenter;

    /**
     * Starts true, while paused and dismissed start false. Code that checks these before use sees
     * a loaded, active editor until something changes them.
     */
    public boolean loaded = true;
    /**
     * Starts at zero for each new editor instance.
     */
    public int retryCount = 0;
    public boolean paused = false;
    /**
     * Atomic rather than a plain boolean, so a compareAndSet can claim the loading slot once even
     * when two threads race. The plain flags beside it get no such guarantee.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    public boolean dismissed = false;
    /**
     * Created eagerly, so getNetworkException never returns null for a freshly built editor.
     */
    public NetworkException networkException = new NetworkException();

    public HintOverlay hintOverlay;

    public AdRequestHelper adRequestHelper;

    public HistoryHelper historyHelper;

    public int editState;

    /**
     * Single-method callback that reports only whether an action succeeded, with no detail on
     * failure.
     */
    public interface ActionHelper {
        public void onResult(boolean success);
    }

    /**
     * labelOf, itemLabel, formatItem, itemText and textOf all return describeItem for the given
     * item.
     */
    public static String labelOf(StickerEditor editor, StickerItem item) {
        return editor.describeItem(item);
    }

    /**
     * track, report, sendEvent and logEvent all pass the four strings to trackEvent in the same
     * order.
     */
    public static void track(StickerEditor editor, String first, String second, String third,
            String fourth) {
        editor.trackEvent(first, second, third, fourth);
    }

    public static TextView getTitleView(StickerEditor editor) {
        return editor.titleView;
    }

    /**
     * Both setProject and assignProject overwrite the inherited project field and return the value
     * passed in, not the previous one. That lets a caller assign and use the project in a single
     * expression.
     */
    public static Project setProject(StickerEditor editor, Project project) {
        editor.project = project;
        return project;
    }

    public static EditorEngine getEngine(StickerEditor editor) {
        return editor.engine;
    }

    public static Project getProject(StickerEditor editor) {
        return editor.project;
    }

    public static void bindBackground(StickerEditor editor, StickerBackgroundView2 view,
            EditSession session, boolean flag) {
        editor.applyBackground(view, session, flag);
    }

    public static void showControlsFor(StickerEditor editor, boolean flag) {
        editor.showControls(flag);
    }

    public static void report(StickerEditor editor, String first, String second, String third, String fourth) {
        editor.trackEvent(first, second, third, fourth);
    }

    public static String itemLabel(StickerEditor editor, StickerItem item) {
        return editor.describeItem(item);
    }

    public static EditorEngine engineOf(StickerEditor editor) {
        return editor.engine;
    }

    public static TemplateDownloader getDownloader(StickerEditor editor) {
        return editor.downloader;
    }

    public static Project assignProject(StickerEditor editor, Project project) {
        editor.project = project;
        return project;
    }

    /**
     * Replaces the editor's page reference and returns the new page, mirroring the project
     * setters.
     */
    public static CutoutPage setCutoutPage(StickerEditor editor, CutoutPage page) {
        editor.cutoutPage = page;
        return page;
    }

    public static void sendEvent(StickerEditor editor, String first, String second, String third,
            String fourth) {
        editor.trackEvent(first, second, third, fourth);
    }

    /**
     * Forwards the preview request unchanged. The ActionHelper receives a single success flag
     * through onResult.
     */
    public static void requestPreviewFor(StickerEditor editor, PreviewCallback callback,
            ActionHelper helper) {
        editor.requestPreview(callback, helper);
    }

    public static SpiralPresenter getSpiralPresenter(StickerEditor editor) {
        return editor.spiralPresenter;
    }

    public static String formatItem(StickerEditor editor, StickerItem item) {
        return editor.describeItem(item);
    }

    public static String itemText(StickerEditor editor, StickerItem item) {
        return editor.describeItem(item);
    }

    public static void updateProgressFor(StickerEditor editor, boolean flag, int value) {
        editor.updateProgress(flag, value);
    }

    public static NetworkException getNetworkException(StickerEditor editor) {
        return editor.networkException;
    }

    public static EditorEngine fetchEngine(StickerEditor editor) {
        return editor.engine;
    }

    public static void resetEditorOf(StickerEditor editor) {
        editor.resetEditor();
    }

    public static EditorEngine readEngine(StickerEditor editor) {
        return editor.engine;
    }

    public static EditorEngine peekEngine(StickerEditor editor) {
        return editor.engine;
    }

    public static FrameLayout getBottomContainer(StickerEditor editor) {
        return editor.bottomContainer;
    }

    public static HistoryHelper getHistoryHelper(StickerEditor editor) {
        return editor.historyHelper;
    }

    public static View getRootView(StickerEditor editor) {
        return editor.rootView;
    }

    public static EditorEngine obtainEngine(StickerEditor editor) {
        return editor.engine;
    }

    /**
     * Returns the flag it was given, not the old dismissed state.
     */
    public static boolean setDismissed(StickerEditor editor, boolean flag) {
        editor.dismissed = flag;
        return flag;
    }

    public static void logEvent(StickerEditor editor, String first, String second, String third,
            String fourth) {
        editor.trackEvent(first, second, third, fourth);
    }

    public static EditorEngine accessEngine(StickerEditor editor) {
        return editor.engine;
    }

    public static String textOf(StickerEditor editor, StickerItem item) {
        return editor.describeItem(item);
    }

    public static EditorEngine lookupEngine(StickerEditor editor) {
        return editor.engine;
    }

    public static EditorEngine resolveEngine(StickerEditor editor) {
        return editor.engine;
    }

    public static BaseGuideFragment getGuideFragment(StickerEditor editor) {
        return editor.guideFragment;
    }

    public static void attachListenerTo(StickerEditor editor, PreviewSource.Listener listener) {
        editor.attachListener(listener);
    }

    /**
     * The item list is raw-typed, so its element type is not checked here.
     */
    public static void loadProjectFor(StickerEditor editor, ProjectData data, List items) {
        editor.loadProject(data, items);
    }

    public static EditorEngine currentEngine(StickerEditor editor) {
        return editor.engine;
    }

    public static View rootViewOf(StickerEditor editor) {
        return editor.rootView;
    }

    public static EditorEngine engineFrom(StickerEditor editor) {
        return editor.engine;
    }

    public static HintOverlay getHintOverlay(StickerEditor editor) {
        return editor.hintOverlay;
    }

    public static AdRequestHelper getAdRequestHelper(StickerEditor editor) {
        return editor.adRequestHelper;
    }
}
