/*
 * Receives three float values together in one transform callback.
 */
package app.ads.camera.module.util;

public interface TransformListener {
    void onTransform(float first, float second, float third);
}
