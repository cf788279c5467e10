package app.ads.camera.ui.base.module;

import android.os.Bundle;

import app.ui.loading.overlay.Attachment;
import app.ui.loading.overlay.OverlayHost;

/**
 * Base of a page's presenter: set up from the page's launch bundle, it holds the page it serves
 * (its tracker) from attach to detach, so work that ends after the page went reaches nobody.
 */
public abstract class BaseModulePresenter implements Attachment {
    private OverlayHost tracker;

    public void init(Bundle bundle) {
    }

    @Override
    public void attach(OverlayHost overlayHost) {
        this.tracker = overlayHost;
    }

    @Override
    public void detach(OverlayHost overlayHost) {
        if (this.tracker == overlayHost) {
            this.tracker = null;
        }
    }

    @Override
    public void release() {
        this.tracker = null;
    }

    /** The page, or null once it is gone. */
    public final OverlayHost getTracker() {
        return tracker;
    }
}
