package app.oauth;

public interface ErrorListener {
    void onError(ApiError error);
}
