package ads.inland.mediation.adapter.loader;

/** An ad that finished loading. */
public interface LoadedAd {
    boolean isAdLoaded();
}
