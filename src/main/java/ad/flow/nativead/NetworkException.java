package ad.flow.nativead;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.flow.nativead.sdk.core.crypto.PlacementMapping;
import app.ads.camera.api.DeviceChecker;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.ads.config.store.hulk.AdConfig;
import app.cache.util.AppFacade;
import app.cache7.CacheSync;

/**
 * What the in-app ad placements need from the host: whether ads are off, the placement to ad
 * unit mapping and the tracker of placement events. The host may replace the mapping and the
 * tracker; by default the mapping comes from the built-in ad settings and the cloud file
 * {@link #PLACEMENT_FILE}, and events go to {@link EventTrackerKt}.
 */
public final class NetworkException {
    /** Cloud file: "name" gives the ad unit id of placement name, "name.cache" its cache key. */
    public static final String PLACEMENT_FILE = "ad_placement.prop";

    /** Receives placement events: event, placement, two details, ad unit key and result. */
    public interface Tracker {
        void track(@NonNull String event, @Nullable String placementId, @Nullable String detail1,
                   @Nullable String detail2, @Nullable String unitKey, @Nullable String result);
    }

    /**
     * A placement's unit id and strategy come from the app's built-in ad settings ({@link AdConfig},
     * the asset hulk_ads_config.prop); a placement that has none there maps to the cloud file's
     * entry, else to its own name.
     */
    public static final PlacementMapping CLOUD_MAPPING = new PlacementMapping() {
        @Override
        public String encrypt(String data) {
            if (data == null) {
                return "";
            }
            String pid = AdConfig.getInstance(AppFacade.getContext()).getAdPid(data);
            if (!TextUtils.isEmpty(pid)) {
                return pid;
            }
            return CacheSync.getProperty(PLACEMENT_FILE, data, data);
        }

        @Override
        public String decrypt(String data) {
            if (data == null) {
                return "";
            }
            String strategy = AdConfig.getInstance(AppFacade.getContext()).getAdStrategy(data);
            if (!TextUtils.isEmpty(strategy)) {
                return strategy;
            }
            return CacheSync.getProperty(PLACEMENT_FILE, data + ".cache", "");
        }
    };

    public static final Tracker EVENT_TRACKER = (event, placementId, detail1, detail2, unitKey, result) ->
            EventTrackerKt.logPositionShort(event, detail1, detail2, placementId, unitKey, null, null, null, result);

    private static final NetworkException INSTANCE = new NetworkException();

    private volatile PlacementMapping context = CLOUD_MAPPING;
    private volatile Tracker tracker = EVENT_TRACKER;

    private NetworkException() {
    }

    public static NetworkException getInstance() {
        return INSTANCE;
    }

    @NonNull
    public static Tracker getTracker() {
        return INSTANCE.tracker;
    }

    public static void setTracker(@Nullable Tracker tracker) {
        INSTANCE.tracker = tracker == null ? EVENT_TRACKER : tracker;
    }

    @NonNull
    public PlacementMapping getContext() {
        return context;
    }

    public void setContext(@Nullable PlacementMapping mapping) {
        this.context = mapping == null ? CLOUD_MAPPING : mapping;
    }

    /** Tracks placement {@code placementId}'s event with its two details. */
    public void track(String placementId, String event, String detail1, String detail2) {
        tracker.track(event, placementId, detail1, detail2, null, null);
    }

    /** Ads must not be requested: VIP, the total ad switch or store policy. */
    public boolean isBlocked() {
        return !DeviceChecker.isAllowed();
    }
}
