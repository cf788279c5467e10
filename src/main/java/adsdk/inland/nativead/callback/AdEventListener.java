package adsdk.inland.nativead.callback;

/** Hears a shown full-screen ad: its show, click and dismissal. */
public interface AdEventListener {
    void onAdShown();

    void onAdDismissed();

    void onAdClicked();
}
