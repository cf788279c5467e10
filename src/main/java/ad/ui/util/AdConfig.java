/*
 * Keeps ad switches that LocalConfig reads from the "a_c_l.prop" store, as one shared instance
 * that AdConfigHolder.get builds on first use. The getters return true only when the stored
 * integer is exactly 1.
 */
package ad.ui.util;

import android.annotation.SuppressLint;
import android.content.Context;

import app.cache.util.config.LocalConfig;

public final class AdConfig extends LocalConfig {

    public static final AdConfigHolder HOLDER = new AdConfigHolder();

    @SuppressLint("StaticFieldLeak")
    public static volatile AdConfig instance;

    public static final class AdConfigHolder {
        public AdConfigHolder() {
        }

        /**
         * Double-checked locking on the holder: the volatile field is read without a lock, and
         * only a null result takes the lock and reads it again, so concurrent first calls still
         * create one instance.
         */
        public final AdConfig get(Context c) {
            AdConfig instance = getInstance();
            if (instance == null) {
                synchronized (this) {
                    instance = AdConfig.getInstance();
                    if (instance == null) {
                        // The application context is kept so the static instance does not hold the
                        // caller's Activity.
                        Context applicationContext = c.getApplicationContext();
                        AdConfig it = new AdConfig(applicationContext);
                        AdConfig.setInstance(it);
                        instance = it;
                    }
                }
            }
            return instance;
        }
    }


    public AdConfig(Context context) {
        super(context, "a_c_l.prop");
    }

    public static final void setInstance(AdConfig adConfig) {
       instance = adConfig;
    }

    public static final AdConfig getInstance() {
        return instance;
    }

    public final boolean isNativeAdCacheEnabled() {
        // A missing key reads as 1, so the cache is on by default.
        return getInt("n_a_c_e", 1) == 1;
    }

    /** Whether ad cards show their delete button; a missing key counts as shown (1). */
    public final boolean isShowDelete() {
        return getInt("s_d", 1) == 1;
    }
}
