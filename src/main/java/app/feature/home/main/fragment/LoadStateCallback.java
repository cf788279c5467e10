package app.feature.home.main.fragment;

/** A home page's load, told to the header's listener. */
public interface LoadStateCallback {
    void onLoadStart();

    void onLoadEnd();
}
