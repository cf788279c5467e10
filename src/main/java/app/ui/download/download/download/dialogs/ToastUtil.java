/*
 * Factory returning a new EventTracker typed as its AppContext2 base.
 */
package app.ui.download.download.download.dialogs;

public final class ToastUtil {
    public static final AppContext2 create() {
        return new EventTracker();
    }
}
