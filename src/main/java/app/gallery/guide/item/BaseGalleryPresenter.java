package app.gallery.guide.item;

import app.ui.loading.overlay.Attachment;
import app.ui.loading.overlay.OverlayHost;

/**
 * Base of the gallery pages' presenters: the page it serves (its host) from attach to detach, and
 * the page's pause, resume and release passed on as the presenter's fragment callbacks.
 */
public abstract class BaseGalleryPresenter implements Attachment {
    private OverlayHost host;

    public final OverlayHost host() {
        return host;
    }

    @Override
    public void attach(OverlayHost overlayHost) {
        this.host = overlayHost;
    }

    @Override
    public void detach(OverlayHost overlayHost) {
        if (this.host == overlayHost) {
            this.host = null;
        }
    }

    @Override
    public void pause() {
        onPauseFragment();
    }

    @Override
    public void resume() {
        onResumeFragment();
    }

    @Override
    public void release() {
        onDestroy();
        this.host = null;
    }

    public void onPauseFragment() {
    }

    public void onResumeFragment() {
    }

    public void onDestroy() {
    }
}
