package ad.flow.nativead.placement.interstitial.record;

import app.ad.util.AdPlacementUtils;
import app.cache7.CacheSync;

/**
 * A position's show limits from the cloud settings: how many times it may show (0 turns it off;
 * no limit unless set) and the least time between two shows (none unless set).
 */
public final class RemoteAdConfig {
    private static final RemoteAdConfig INSTANCE = new RemoteAdConfig();

    private RemoteAdConfig() {
    }

    public static RemoteAdConfig getInstance() {
        return INSTANCE;
    }

    public int getMaxCount(int position) {
        return CacheSync.getInt(AdPlacementUtils.getPlacementName(position) + "_max_count", Integer.MAX_VALUE);
    }

    public long getInterval(int position) {
        return CacheSync.getLong(AdPlacementUtils.getPlacementName(position) + "_interval", 0L);
    }
}
