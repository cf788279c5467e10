/*
 * Contract for showing, hiding and dismissing a preview element, and for resetting it.
 */
package app.ui.common.media.preview;

public interface ToastUtil {
    void show();
    void hide();
    void dismiss();
    void reset();
}
