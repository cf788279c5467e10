package app.core.guide.loading.overlay.base;

import app.ui.loading.overlay.Attachment;
import app.ui.loading.overlay.OverlayHost;

/** Base of the album media presenter: the page it serves (its overlay host) from attach to detach. */
public abstract class BaseAlbumMediaPresenter implements Attachment {
    private OverlayHost overlayHost;

    public final OverlayHost overlayHost() {
        return overlayHost;
    }

    @Override
    public void attach(OverlayHost host) {
        overlayHost = host;
    }

    @Override
    public void detach(OverlayHost host) {
        if (overlayHost == host) overlayHost = null;
    }

    @Override
    public void release() {
        overlayHost = null;
    }
}
