package ads.inland.mediation.adapter.dialog;

/** A full-screen ad shown like a dialog (interstitial or reward). */
public interface DialogAd {
    boolean isAdLoaded();

    void show();
}
