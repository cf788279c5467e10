package app.zalrito;

import app.ui.loading.overlay.Attachment;
import app.ui.loading.overlay.OverlayHost;

/**
 * Base of the face fusion presenters: holds the page it serves (of type {@code V}) from attach to
 * detach, so work that ends after the page went reaches nobody.
 */
public abstract class ViewPresenter<V extends OverlayHost> implements Attachment {
    private V view;

    @SuppressWarnings("unchecked")
    @Override
    public void attach(OverlayHost overlayHost) {
        this.view = (V) overlayHost;
    }

    @Override
    public void detach(OverlayHost overlayHost) {
        if (this.view == overlayHost) {
            this.view = null;
        }
    }

    @Override
    public void release() {
        this.view = null;
    }

    /** The page, or null once it is gone. */
    public final V getView() {
        return view;
    }
}
