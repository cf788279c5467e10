package app.ui.loading.overlay;

import android.content.Context;

/**
 * Host surface an overlay drives: message, loading state, reset and dismissal.
 */
public interface OverlayHost {
    void dismiss();
    Context getContext2();
    void setMessage(String msg);
    void showLoading();
    void hideLoading();
    void reset();
}
