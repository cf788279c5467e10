package ads.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.cache7.CacheSync;

/**
 * Ad sources blocked by the cloud rule file: "block_sources" lists (comma separated) the source
 * tags whose ads must not be used.
 */
public final class AdBlockChecker {
    public static final String RULE_FILE = "ad_block_rule.prop";
    public static final String KEY_SOURCES = "block_sources";
    private static final String TAG = "AdBlockChecker";

    private static volatile AdBlockChecker instance;

    private final Context context;

    private AdBlockChecker(Context context) {
        this.context = context;
    }

    public static AdBlockChecker getInstance(Context context) {
        if (instance == null) {
            synchronized (AdBlockChecker.class) {
                if (instance == null) {
                    instance = new AdBlockChecker(context == null ? null : context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * True when {@code sourceTag} is listed as blocked; {@code caller} names the check for the
     * log.
     */
    /** Whether ads may load on {@code page}: it is not on the block list. */
    public boolean canLoad(String page) {
        return !isBlocked(page, "canLoad");
    }

    public boolean isBlocked(String sourceTag, String caller) {
        if (TextUtils.isEmpty(sourceTag)) {
            return false;
        }
        String list = CacheSync.getProperty(RULE_FILE, KEY_SOURCES, "");
        if (TextUtils.isEmpty(list)) {
            return false;
        }
        for (String item : list.split(",")) {
            if (sourceTag.equals(item.trim())) {
                Log.i(TAG, "blocked " + sourceTag + " at " + caller);
                return true;
            }
        }
        return false;
    }

    /** Whether {@code sourceTag} is blocked, as {@link #isBlocked(String, String)}. */
    public boolean isBlocked(String sourceTag) {
        return isBlocked(sourceTag, "isBlocked");
    }

    /** The same check under the names some adapters use: true means the source is blocked. */
    public boolean checkAllowed(String sourceTag, String caller) {
        return isBlocked(sourceTag, caller);
    }

    public boolean isSourceDisabled(String sourceTag, String caller) {
        return isBlocked(sourceTag, caller);
    }
}
