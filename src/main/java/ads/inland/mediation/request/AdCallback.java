/*
 * Callback contract that adds video completion to dismissal and reward events.
 */
package ads.inland.mediation.request;

public interface AdCallback extends AdActionListener {
    void onVideoComplete();
}
