package app.ads.camera.module.storage;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.cache.util.AppFacade;

/**
 * Whether the user has accepted the face features' privacy note; kept across launches.
 */
public final class FacePrivacyConsent {
    public static final FacePrivacyConsent INSTANCE = new FacePrivacyConsent();
    private static final String PREFS = "face_privacy";
    private static final String KEY = "accepted";

    private FacePrivacyConsent() {
    }

    public final void setEnabled(boolean enabled) {
        CommonSharedPrefs.putBoolean(PREFS, AppFacade.getContext(), KEY, enabled);
    }

    public final boolean isEnabled(Context context) {
        return CommonSharedPrefs.getBoolean(PREFS, context, KEY, false);
    }
}
