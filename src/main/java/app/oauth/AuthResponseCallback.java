package app.oauth;

public interface AuthResponseCallback {
    /** The answer; tag is what the sender passes along with it (null when nothing). */
    void onSuccess(AuthResponse response, Object tag);
}
