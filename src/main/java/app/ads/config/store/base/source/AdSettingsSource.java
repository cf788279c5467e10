package app.ads.config.store.base.source;

/** The ad settings of the in-app placements, by placement name. */
public interface AdSettingsSource {
    /** The ad unit id of a placement; empty when none is set. */
    String getAdPid(String adName);

    /** The loading strategy of a placement; empty when none is set. */
    String getAdStrategy(String adName);
}
