package app.oauth;

import org.json.JSONObject;

/** A request's answer as JSON. */
public class AuthResponse {
    public JSONObject data;
}
