package app.share.main.api;

import app.camera.prefs.PrefsHelper;

/**
 * The user's consent to the face features, kept under the key the settings screen reads.
 */
public final class FaceConsentPrefs {
    public static final String KEY_FACE_AGREED = "agree_face_api_key";

    private FaceConsentPrefs() {
    }

    public static void setFaceAgreed(boolean agreed) {
        PrefsHelper.putBoolean(KEY_FACE_AGREED, agreed);
    }
}
