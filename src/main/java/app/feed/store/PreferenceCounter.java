/*
 * Keeps an integer counter for each id in the private "feed_sp" shared preferences, keyed by
 * KEY_PREFIX plus the id, so the int and String overloads read the same entry for the same digits.
 */
package app.feed.store;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceCounter {
        public static String KEY_PREFIX = "h_m_pro_id_";

        public static int getCount(Context context, int materialId) {
            return context.getSharedPreferences("feed_sp", 0).getInt(KEY_PREFIX + materialId, 0);
        }

        /** The same count for an id given as text (the feed's promotions). */
        public static int getCount(Context context, String id) {
            return context.getSharedPreferences("feed_sp", 0).getInt(KEY_PREFIX + id, 0);
        }

        public static void increment(Context context, int materialId) {
            SharedPreferences sp = context.getSharedPreferences("feed_sp", 0);
            String key = KEY_PREFIX + materialId;
            int count = sp.getInt(key, 0);
            count++;
            // Reads the count, adds one and writes it back with apply(), which saves to disk
            // asynchronously.
            sp.edit().putInt(key, count).apply();
        }

}
