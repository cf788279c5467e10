package app.ads.camera.module.template.list.presenter;

import app.ui.base.WeakViewPresenter;

/** Presenter of the template list page: the first load, a pull down (the list again) and loading more. */
public abstract class TemplateListPresenter extends WeakViewPresenter {
    /** Loads the list again from its first page. */
    public abstract void reloadTemplates();

    /** The page was pulled down: the list is read again from its start and replaces the one shown. */
    public abstract void loadNextPage();

    /** The templates after those shown are added (the list's load more and its retry). */
    public abstract void onRetry();
}
