/*
 * Callback with no arguments, run when an action happens.
 */
package app.ads.camera.module.util;

public interface ActionCallback {
    void onAction();
}
