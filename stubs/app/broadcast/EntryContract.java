/*
 * Stand-in for the closed push SDK's store of the pages that pushes carry (EntryContract.CachedPage):
 * a page is kept on the device, under a new row id, until it is no longer valid.
 */
package app.broadcast;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.util.AppFacade;

public final class EntryContract {
    private static final String PREFS = "push_cached_pages";
    private static final String KEY_LAST_ID = "last_id";

    private EntryContract() {
    }

    /** A page a push carried. */
    public static final class CachedPage {
        public int likes;
        public int materials;
        public String title;
        public String account;
        public long timestamp;
        public long lastModified;
        public long validUntil;
        public String description;

        /** A page whose end of validity (ms) has passed; a page without one stays valid. */
        public static boolean isExpired(CachedPage page) {
            return page.validUntil > 0 && page.validUntil < System.currentTimeMillis();
        }

        /** Keeps the page on the device; its row id, or -1 when it could not be stored. */
        public long saveToDatabase() {
            Context context = AppFacade.getContext();
            if (context == null) {
                return -1;
            }
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            synchronized (CachedPage.class) {
                long id = prefs.getLong(KEY_LAST_ID, 0) + 1;
                JSONObject json = new JSONObject();
                try {
                    json.put("likes", likes).put("materials", materials).put("title", title)
                            .put("account", account).put("timestamp", timestamp).put("last_modified", lastModified)
                            .put("valid_until", validUntil).put("description", description);
                } catch (JSONException e) {
                    return -1;
                }
                boolean saved = prefs.edit().putLong(KEY_LAST_ID, id).putString("page_" + id, json.toString()).commit();
                return saved ? id : -1;
            }
        }
    }
}
