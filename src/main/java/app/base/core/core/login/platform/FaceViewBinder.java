/*
 * Handles a JSON result for a PlatformLoginHelper: after the base handling, it reads one string
 * field and passes it to requestTokenFor on the owner, or, if the read throws, reports failure
 * code -1 to the owner's listener when one is set.
 */
package app.base.core.core.login.platform;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;

/**
 * Must be built with owner.super() because the base is an inner class that needs an enclosing
 * PlatformLoginHelper.
 */
public class FaceViewBinder extends PlatformLoginHelper.AppContext2 {
    public final PlatformLoginHelper owner;

    public FaceViewBinder(PlatformLoginHelper owner) {
        // The qualified super call binds the inner base class to owner and must come before the
        // field is assigned.
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onJsonResult(JSONObject jsonObject) {
        super.onJsonResult(jsonObject);
        try {
            String e = jsonObject.getString(StringDecryptor.decrypt ("AAlaMB4SNU06BgQE"));
            PlatformLoginHelper.requestTokenFor(owner, e);
        } catch (JSONException e) {
            e.printStackTrace();
            if (PlatformLoginHelper.getListener(owner) != null) {
                PlatformLoginHelper.getListener(owner).onLoginFailed(-1,StringDecryptor.decrypt ("hvOCsND0j53khdXP"));
            }
        }
    }
}
