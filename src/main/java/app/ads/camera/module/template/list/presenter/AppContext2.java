package app.ads.camera.module.template.list.presenter;

import app.ui.base.WeakViewPresenter;

/** Presenter of the template list page: the first page, the next page and a retry of the last load. */
public abstract class AppContext2 extends WeakViewPresenter {
    /** Loads the list again from its first page. */
    public abstract void reloadTemplates();

    /** Loads the page after the ones shown. */
    public abstract void loadNextPage();

    /** Repeats the load that failed. */
    public abstract void onRetry();
}
