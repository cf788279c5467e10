package com.filter.camera.lite.store.remote.api;

import org.json.JSONException;
import org.json.JSONObject;

/** The body of a store list request: the request's values as a JSON object. */
public final class StoreListRequestBody {
    public static final Signer signer = new Signer();

    private StoreListRequestBody() {
    }

    public static final class Signer {
        private Signer() {
        }

        public String sign(Integer type, Integer id, Integer page, Integer count, Integer size) throws JSONException {
            return new JSONObject().put("type", type).put("id", id).put("page", page).put("count", count)
                    .put("size", size).toString();
        }
    }
}
