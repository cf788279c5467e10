/*
 * Reports tagged value changes, then a separate finish notification.
 */
package app.base.main.ui.camera.callback;

public interface ValueCallback {

    void onChanged(int tag, int value);

    void onFinished();

}
