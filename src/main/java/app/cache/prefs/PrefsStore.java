/*
 * Wraps one private SharedPreferences file as a string key-value store with staged writes. put and
 * remove lazily open an editor and stage changes, while commit writes them synchronously, stamps
 * key "t" with the current time unless noTimestamp is set, and reopens the preferences. Key "t" is
 * reserved for that stamp, so put and remove ignore it, along with empty keys.
 */
package app.cache.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.cache.core.id.util.IdTextUtils;

public class PrefsStore {

    public String fileName = "";
    public SharedPreferences preferences = null;
    public SharedPreferences.Editor editor = null;
    public Context context = null;
    public boolean noTimestamp = false;

    public PrefsStore(Context ctx, String sn, String fileName, boolean forceRenew, boolean noTimestamp) {
        this.noTimestamp = noTimestamp;
        this.fileName = fileName;
        this.context = ctx;
        // With a null context, preferences stay null, so getValue returns empty and writes are
        // dropped.
        if (ctx != null) {
            this.preferences = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }
    }

    public String getValue(String key) {
        if (preferences != null) {
            String value = preferences.getString(key, "");
            // A missing key and a stored empty value both come back as an empty string.
            if (!IdTextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    public boolean commit() {
        long timeStamp = System.currentTimeMillis();
        boolean ret = true;
        if (this.editor != null) {
            if (!this.noTimestamp) {
                if (this.preferences != null) {
                    // "t" holds the time of the last commit
                    this.editor.putLong("t", timeStamp);
                }
            }
            // When nothing was staged the editor is null and ret stays true.
            ret = this.editor.commit();
        }
        if (this.preferences != null && this.context != null) {
            this.preferences = this.context.getSharedPreferences(this.fileName, Context.MODE_PRIVATE);
        }
        return ret;
    }


    public void remove(String key) {

        if (IdTextUtils.isEmpty(key)) return;
        if (key.equals("t")) return;

        this.ensureEditor();

        if (this.editor != null) {
            this.editor.remove(key);
        }
    }

    public void put(String key, String value) {

        if (IdTextUtils.isEmpty(key)) return;
        if (key.equals("t")) return;

        ensureEditor();
        if (this.editor != null) {
            this.editor.putString(key, value);
        }
    }


    /**
     * The editor is created once and kept, so later puts and removes add to the same pending
     * batch.
     */
    public final void ensureEditor() {
        if (this.editor == null) {
            if (this.preferences != null) {
                this.editor = this.preferences.edit();
            }
        }
    }

}
