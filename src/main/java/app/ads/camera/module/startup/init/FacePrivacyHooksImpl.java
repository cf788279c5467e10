package app.ads.camera.module.startup.init;

import android.content.Context;
import android.widget.TextView;

import app.ads.camera.module.storage.FacePrivacyConsent;
import app.ads.camera.tracking.FacePrivacyHooks;
import app.gallery.lib.common.privacy.PrivacyDialog;

/**
 * Callbacks for FacePrivacyHooks: bind hands the label to PrivacyDialog.
 */
public final class FacePrivacyHooksImpl implements FacePrivacyHooks.CacheRegistry {
    @Override
    public void bind(Context context, TextView label) {
        PrivacyDialog.show(context, label);
    }

    /**
     * The action value is ignored; every call sets FacePrivacyConsent enabled to true.
     */
    @Override
    public void setState(int action) {
        FacePrivacyConsent.INSTANCE.setEnabled(true);
    }
}
