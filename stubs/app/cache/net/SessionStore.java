/*
 * Stand-in for the closed sign-in SDK's session of the signed-in account (its token, user id and
 * the headers the account server sent). With no account server here it holds none until set.
 */
package app.cache.net;

import java.util.Map;

public class SessionStore {
    public static final SessionStore INSTANCE = new SessionStore();

    public volatile String token;
    public volatile String userId;
    public volatile Map<String, String> headers;
    public volatile boolean enabled;

    public static SessionStore getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void clear() {
        token = null;
        userId = null;
        headers = null;
    }
}
