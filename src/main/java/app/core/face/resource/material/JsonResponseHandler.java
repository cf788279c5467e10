/*
 * Callback that receives a parsed JSON object and may throw JSONException.
 */
package app.core.face.resource.material;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonResponseHandler {
    void onResponse(JSONObject json) throws JSONException;
}
