/*
 * Callback receiving two integer values together, or a reset notice.
 */
package app.camera.listener;

public interface DualEventListener {
    void onValuesChanged(int option1, int option2);
    void onReset();
}
