/*
 * Receives either a selection, with a network id and name, or a cancellation.
 */
package ads.inland.mediation.request;

public interface NativeAdDislikeListener {
    void onSelected(int adNetworkId, String networkName);

    void onCancel();
}
