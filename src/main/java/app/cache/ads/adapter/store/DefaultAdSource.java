package app.cache.ads.adapter.store;

/** The parameters of an interstitial source (the interstitial loader's). */
public class DefaultAdSource extends AdInfo {
}
