package ads.splash.base;

/** A splash ad as its load listener is told about it: which placement it fills. */
public interface SplashAdContext {
    String getPlacementId();
}
