package app.core.base.ui.edit.result.host;

/** Hears the host page change its state (enabled, busy, ...). */
public interface PageStateListener {
    void onEnable(int pageState);
}
