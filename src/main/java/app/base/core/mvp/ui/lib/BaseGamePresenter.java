package app.base.core.mvp.ui.lib;

import app.ui.loading.overlay.OverlayHost;
import app.zalrito.ViewPresenter;

/** Base of the game presenters: the page they serve, from attach to detach. */
public abstract class BaseGamePresenter extends ViewPresenter<OverlayHost> {

    /** The page, or null once it is gone. */
    public OverlayHost getOverlayHost() {
        return getView();
    }
}
