/*
 * Persists promotion bookkeeping in the private SharedPreferences file "promotion_share_pref"
 * through the single Store instance. It keeps one integer last version and, for each key, a
 * timestamp stored under that key plus "_r_t". Writes use apply, so they update the in-memory
 * preferences at once and reach disk asynchronously.
 */
package sdk.internal.data.net.api.model;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.cache.util.AppFacade;

public final class PromotionPrefs {
    public static final Store INSTANCE = new Store(null);

    public static final class Store {
        public Store() {
        }

        public Store(DefaultConstructorMarker marker) {
            this();
        }

        public final void setLastVersion(int v) {
            SharedPreferences sp = AppFacade.getContext().getSharedPreferences("promotion_share_pref",
                    Context.MODE_PRIVATE);
            sp.edit().putInt("last_version", v).apply();
        }

        public final int getLastVersion() {
            // Returns 0 until setLastVersion has run.
            return AppFacade.getContext().getSharedPreferences("promotion_share_pref",
                    Context.MODE_PRIVATE).getInt("last_version", 0);
        }

        public final void putTime(String adId, long time) {
            Intrinsics.checkNotNullParameter(adId, "key");
            SharedPreferences sp = AppFacade.getContext().getSharedPreferences(
                    "promotion_share_pref", Context.MODE_PRIVATE);
            // Key "abc" is stored as "abc_r_t", and getTime builds the same suffix to read it
            // back.
            sp.edit().putLong(Intrinsics.stringPlus(adId, "_r_t"), time).apply();
        }

        // Default-argument bridge: bit 2 of the mask means the time was omitted
        public static void putTimeDefault(Store store, String adId, long time, int mask, Object obj) {
            // For example, mask 2 or 3 replaces the passed time with the current clock in
            // milliseconds, while mask 0 or 1 keeps it. The last argument is ignored.
            if ((mask & 2) != 0) {
                time = System.currentTimeMillis();
            }
            store.putTime(adId, time);
        }

        public final long getTime(String adId) {
            Intrinsics.checkNotNullParameter(adId, "key");
            SharedPreferences sp = AppFacade.getContext().getSharedPreferences("promotion_share_pref", Context.MODE_PRIVATE);
            // Returns 0 for a key that was never written. The unit is whatever the writer stored,
            // which is milliseconds on the default path.
            return sp.getLong(Intrinsics.stringPlus(adId, "_r_t"), 0);
        }
    }
}
