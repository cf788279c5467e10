package app.base.core.core.login.platform;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;

/**
 * Must be built with owner.super() because the base is an inner class that needs an enclosing
 * StringDecoder.
 */
public class FaceViewBinder extends StringDecoder.AppContext2 {
    public final StringDecoder owner;

    public FaceViewBinder(StringDecoder owner) {
        owner.super();
        this.owner = owner;
    }

    /**
     * A missing key in the JSON is reported as failure code -1; otherwise the value goes on as the
     * token for the second login step.
     */
    @Override
    public void onJsonResult(JSONObject jsonObject) {
        super.onJsonResult(jsonObject);
        try {
            String e = jsonObject.getString(StringDecryptor.decrypt ("AAlaMB4SNU06BgQE"));
            StringDecoder.requestTokenFor(owner, e);
        } catch (JSONException e) {
            e.printStackTrace();
            if (StringDecoder.getListener(owner) != null) {
                StringDecoder.getListener(owner).onLoginFailed(-1,StringDecryptor.decrypt ("hvOCsND0j53khdXP"));
            }
        }
    }
}
