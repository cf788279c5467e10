package app.ads.camera.module.util;

/*
 * to get pairwise float value
 */
public interface FloatPairListener {
    /**
     * Reports two related float values for an offset change.
     */
    void onOffsetChanged(float first, float second);

    void onScaleChanged(float first, float second);
}
