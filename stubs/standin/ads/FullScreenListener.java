/*
 * Part of the stand-in ad networks: what a full-screen stand-in ad tells its SDK object.
 */
package standin.ads;

public interface FullScreenListener {
    void onShown();

    void onClicked();

    /** The "video" of the ad played to its end (after {@link StandInAds#VIDEO_MILLIS}). */
    void onVideoComplete();

    void onClosed();
}
