package app.common.ActionHandler.VipEquityPresenter;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

/**
 * Reads the install source that the install-referrer lookup stored ("attribution"/"referrer"):
 * ONE for an organic install, TWO for one that names a campaign, THREE while none is stored.
 */
public final class InstallReferrerStore {
    public static final InstallReferrerStore INSTANCE = new InstallReferrerStore();

    public enum Factory {
        ONE,
        TWO,
        THREE
    }

    private InstallReferrerStore() {
    }

    public final Factory getFactory(Context context) {
        String referrer = CommonSharedPrefs.getString("attribution", context, "referrer", null);
        if (referrer == null || referrer.isEmpty()) {
            return Factory.THREE;
        }
        if (referrer.contains("utm_medium=organic") || referrer.contains("utm_source=(not set)")) {
            return Factory.ONE;
        }
        return Factory.TWO;
    }

    /** Stores the referrer string of this install, as the install-referrer lookup returned it. */
    public final void setReferrer(Context context, String referrer) {
        CommonSharedPrefs.putString("attribution", context, "referrer", referrer);
    }
}
