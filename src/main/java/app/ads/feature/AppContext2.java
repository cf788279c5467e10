package app.ads.feature;

/** The two answers a prompt reports back. */
public interface AppContext2 {
    void onPositive();

    void onNegative();
}
