/*
 * Callback receiving a single integer index when it changes.
 */
package app.camera.listener;

public interface IndexListener {
    void onIndexChanged(int index);
}
