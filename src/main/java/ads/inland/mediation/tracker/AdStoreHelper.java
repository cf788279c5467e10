package ads.inland.mediation.tracker;

import com.google.common.base.Optional;

/** Holds the tracker that the ads report app downloads and installs to, when one is set. */
public final class AdStoreHelper {
    private static final AdStoreHelper INSTANCE = new AdStoreHelper();

    public AdAppInstallReporter tracker;

    private AdStoreHelper() {
    }

    public static AdStoreHelper get() {
        return INSTANCE;
    }

    public Optional<AdAppInstallReporter> getTracker() {
        return Optional.fromNullable(tracker);
    }
}
