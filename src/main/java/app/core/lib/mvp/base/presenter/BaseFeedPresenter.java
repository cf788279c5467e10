package app.core.lib.mvp.base.presenter;

import com.common.lib.mvp.base.presenter.BasePresenter;

import app.core.lib.mvp.base.BaseView;
import app.ui.loading.overlay.OverlayHost;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Base of the feed presenters: the attached page as a BaseView, and work in the presenter's scope. */
public abstract class BaseFeedPresenter extends BasePresenter {
    /** The attached page; null when there is none or it is no BaseView. */
    @Override
    public BaseView getHost() {
        OverlayHost host = getOverlayHost();
        return host instanceof BaseView ? (BaseView) host : null;
    }

    public Job launchInScope(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        return launch(block);
    }
}
