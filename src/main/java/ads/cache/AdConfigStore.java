package ads.cache;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.cache7.CacheSync;

/**
 * The remote ad strategy: for each ad unit, the ad sources to try in order. The cloud file
 * {@link #FILE} maps a unit id to a comma separated list of "sourceTag:placementId" entries.
 */
public final class AdConfigStore {
    public static final String FILE = "ad_unit_strategy.prop";

    /** One ad source of a unit: the adapter's source tag and the network's placement id. */
    public static final class Source {
        @NonNull public final String sourceTag;
        @NonNull public final String placementId;

        public Source(@NonNull String sourceTag, @NonNull String placementId) {
            this.sourceTag = sourceTag;
            this.placementId = placementId;
        }

        @Override
        public String toString() {
            return sourceTag + ':' + placementId;
        }
    }

    private static volatile AdConfigStore instance;

    private final Map<String, List<Source>> strategies = new ConcurrentHashMap<>();

    private AdConfigStore() {
    }

    public static AdConfigStore getInstance(Context context) {
        if (instance == null) {
            synchronized (AdConfigStore.class) {
                if (instance == null) {
                    instance = new AdConfigStore();
                }
            }
        }
        return instance;
    }

    /** Calls {@code listener} whenever the cloud file {@link #FILE} has been updated. */
    public static void recordEvent(@NonNull CacheSync.CloudFileListener listener) {
        CacheSync.INSTANCE.addUpdateListener((name, values) -> {
            if (FILE.equals(name)) {
                listener.onCloudFileUpdated(name);
            }
        });
    }

    /** Drops the parsed strategies, so the next lookup reads the current file. */
    public void refresh() {
        strategies.clear();
    }

    /** The sources of {@code unitId} in the order they are tried; empty when none are set. */
    @NonNull
    public List<Source> getSources(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            return Collections.emptyList();
        }
        List<Source> sources = strategies.get(unitId);
        if (sources == null) {
            sources = parse(CacheSync.getProperty(FILE, unitId, ""));
            strategies.put(unitId, sources);
        }
        return sources;
    }

    @NonNull
    static List<Source> parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return Collections.emptyList();
        }
        List<Source> result = new ArrayList<>();
        for (String item : value.split(",")) {
            String entry = item.trim();
            int colon = entry.indexOf(':');
            if (colon <= 0 || colon == entry.length() - 1) {
                continue;
            }
            result.add(new Source(entry.substring(0, colon).trim(), entry.substring(colon + 1).trim()));
        }
        return Collections.unmodifiableList(result);
    }
}
