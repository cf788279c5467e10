package app.ads.camera.module.storage;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.storage.RequestParams;

/**
 * Fills the base info that the face resource store sends with its requests.
 */
public final class StorageInitializer {

    private StorageInitializer() {
    }

    public static void init(JSONObject data) throws JSONException {
        RequestParams.fillParams(data);
        FaceStoreReadyState.ready = true;
    }
}
