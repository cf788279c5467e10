package app.base.common.lib.support.context;

/** A store page's loading: the kept tab data handed on, a retry, the load started, its view refreshed or cleared. */
public interface StorePageLoadContract {
    void applyPending();

    void retry();

    void onLoading();

    void refreshContainer();

    void onClear();
}
