package ads.inland.mediation.cache;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ads.inland.mediation.adapter.base.BaseNativeAd;

/**
 * Ads that a network delivered after their request had timed out. They are kept per ad unit and
 * handed to the unit's next request while they are still valid.
 */
public final class LateAdCache {
    private static final Map<String, List<Entry>> ads = new ConcurrentHashMap<>();

    private static final class Entry {
        final String placementId;
        final BaseNativeAd<?> ad;

        Entry(String placementId, BaseNativeAd<?> ad) {
            this.placementId = placementId;
            this.ad = ad;
        }
    }

    private LateAdCache() {
    }

    public static void put(String unitId, String placementId, BaseNativeAd<?> ad) {
        if (unitId == null || ad == null) {
            return;
        }
        List<Entry> list = ads.get(unitId);
        if (list == null) {
            list = new ArrayList<>();
            ads.put(unitId, list);
        }
        synchronized (list) {
            list.add(new Entry(placementId, ad));
        }
    }

    /** Takes the first still valid ad of {@code unitId} out of the cache; expired ones are dropped. */
    @Nullable
    public static BaseNativeAd<?> take(String unitId) {
        List<Entry> list = unitId == null ? null : ads.get(unitId);
        if (list == null) {
            return null;
        }
        synchronized (list) {
            Iterator<Entry> it = list.iterator();
            while (it.hasNext()) {
                Entry entry = it.next();
                it.remove();
                if (entry.ad.isValidAd()) {
                    return entry.ad;
                }
            }
        }
        return null;
    }

    public static int size(String unitId) {
        List<Entry> list = unitId == null ? null : ads.get(unitId);
        return list == null ? 0 : list.size();
    }
}
