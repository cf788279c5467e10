package org.lorvaria.ssplib;

/** Progress of an ad video as the player sees it. */
public interface OnVideoListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoOneQuarter();

    void onVideoMiddle();

    void onVideoThreeQuarter();

    void onVideoComplete();

    void onVideoReplay();

    void onVideoClick();
}
