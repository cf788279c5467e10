package app.cutout.template;

import android.view.View;

import ad.flow.nativead.RewardInterstitialLoader;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.ads.camera.module.common.ModuleContext;
import app.core.camera.page.session.EditSession;
import app.ui.page.PageHost;
import app.widget.size.cache.model.ImageInfo;

/**
 * The task slot of an operation on a cutout page, and the base of the cutout editors built on it:
 * the picture it works on and its status, the editing session, the reward loader it waits for,
 * the hint shown and the events logged. T is the slot's task.
 */
public class OperationTaskSlot<T> {
    public int status;
    public ImageInfo data;
    public T task;
    public EditSession editSession;
    public Object payload;
    public View rootView;
    public ModuleContext moduleContext;
    public PageHost pageHost;
    public RewardInterstitialLoader readyLoader;
    public String[] hint;
    public boolean loading;

    /** The entry it stands for in the cutout editor's screen tree, and the presenter it reports to. */
    public app.ui.data.ScreenNode item;
    public app.editor.camera.module.cutout.listener.OperationTaskPresenter listener;

    public void addItem(app.ui.data.ScreenNode item) {
        this.item = item;
    }

    public void setListener(app.editor.camera.module.cutout.listener.OperationTaskPresenter listener) {
        this.listener = listener;
    }

    public void onStatus(int status) {
        this.status = status;
    }

    public void setData(ImageInfo data) {
        this.data = data;
    }

    /** The tag a reward loader is known by: the scene it loads for. */
    public String getLoaderTag(RewardInterstitialLoader loader) {
        return loader == null ? null : loader.scene;
    }

    public void onLoaderReady(RewardInterstitialLoader loader) {
        readyLoader = loader;
    }

    public void trackEvent(String name, String fromSource, String category, String type, String text,
                           String url, String style) {
        EventTrackerKt.logEventFull(name, fromSource, category, type, text, url, style, null, null, null,
                null, null, null, null, null, null, null);
    }

    public void logAction(String name, String fromSource, String category, String type, String text) {
        trackEvent(name, fromSource, category, type, text, null, null);
    }

    /** Shows the hint: its title, message and the two buttons' texts. */
    public void showHint(String title, String message, String positive, String negative) {
        hint = new String[]{title, message, positive, negative};
    }

    public void hideLoading() {
        loading = false;
    }

    public void refreshViews() {
        if (rootView != null) {
            rootView.invalidate();
        }
    }

    public PageHost getPageHost() {
        return pageHost;
    }
}
