/*
 * Paired callbacks marking when a load begins and when it ends.
 */
package vip.cyclepay.view;

public interface EventTracker {

    void onLoadStart();

    void onLoadEnd();
}
