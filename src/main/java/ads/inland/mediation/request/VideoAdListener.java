/*
 * Callbacks for the load and playback stages of a video ad.
 */
package ads.inland.mediation.request;

public interface VideoAdListener {
    void onVideoLoad();

    void onVideoAdStartPlay();

    void onVideoAdComplete();

    void onVideoAdPaused();

    void onVideoAdContinuePlay();
}
