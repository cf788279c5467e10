package ads.inland.mediation.spec;

/**
 * Where an ad request stands: not started, loading, loaded or failed.
 */
public enum AdLoadState {
    DEFAULT,
    LOADING,
    LOADED,
    FAILED
}
