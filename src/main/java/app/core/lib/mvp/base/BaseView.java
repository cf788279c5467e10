package app.core.lib.mvp.base;

import android.content.Context;

import app.ui.loading.overlay.OverlayHost;

/** A page a feed presenter (BaseFeedPresenter) serves: it gives its context. */
public interface BaseView extends OverlayHost {
    Context getContext2();
}
