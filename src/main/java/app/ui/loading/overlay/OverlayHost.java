package app.ui.loading.overlay;

import android.content.Context;

/**
 * Host surface an overlay drives: message, loading state, reset and dismissal, toasts, and the
 * retry and refresh requests of the presenters attached to it.
 */
public interface OverlayHost {
    default void dismiss() {
    }
    Context getContext2();
    /** The host's context as the album media presenter names it. */
    default Context getHostContext() {
        return getContext2();
    }
    default void setMessage(String msg) {
    }
    void showLoading();
    void hideLoading();
    default void reset() {
    }
    void showToast(String message);
    void onRetry();
    void onRefresh();
}
