package adsdk.inland.nativead.callback;

/** Hears a shown full-screen ad: its show, click and dismissal. */
public interface FullScreenAdEventListener {
    void onAdShown();

    void onAdDismissed();

    void onAdClicked();
}
