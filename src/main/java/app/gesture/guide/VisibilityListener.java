/*
 * Declares two no-argument callbacks, onShow and onHide, for implementers.
 */
package app.gesture.guide;

public interface VisibilityListener {

    void onShow();

    void onHide();
}
