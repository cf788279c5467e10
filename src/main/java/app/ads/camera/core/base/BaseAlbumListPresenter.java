package app.ads.camera.core.base;

import app.ui.loading.overlay.Attachment;
import app.ui.loading.overlay.OverlayHost;

/**
 * Base of the album list presenter: the page it serves (its host) from attach to detach, and the
 * page's pause and resume passed on.
 */
public abstract class BaseAlbumListPresenter implements Attachment {
    private OverlayHost host;

    public final OverlayHost host() {
        return host;
    }

    @Override
    public void attach(OverlayHost overlayHost) {
        host = overlayHost;
    }

    @Override
    public void detach(OverlayHost overlayHost) {
        if (host == overlayHost) host = null;
    }

    @Override
    public void pause() {
        onPause();
    }

    @Override
    public void resume() {
        onResume();
    }

    @Override
    public void release() {
        host = null;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
