package app.ads.camera.base.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import app.ads.camera.base.mvp.IView;
import app.ads.camera.module.bridge.PageEvents;

/** Base of the page presenters: the page from attach to release, its clicks' events and the UI thread. */
public class BasePagePresenter<V extends IView> {
    public V view;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void attach(V view) {
        this.view = view;
    }

    /** The page, or null once released. */
    public V tracker() {
        return view;
    }

    public void release() {
        view = null;
    }

    public void logClick(String name) {
        PageEvents.logClick(name, null, null, null);
    }

    public void runOnUi(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
