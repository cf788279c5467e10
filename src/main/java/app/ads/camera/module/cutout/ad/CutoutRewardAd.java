package app.ads.camera.module.cutout.ad;

/** The cutout edit page's reward ad (CutoutRewardAd). */
public class CutoutRewardAd {
}
