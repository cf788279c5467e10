package app.cache.store3;

import ad.mediation.wrapper.AdController;

public class InterstitialAdStore extends AdStore<AdController> {

    public static InterstitialAdStore instance;

    public static synchronized InterstitialAdStore getInstance() {
        if (instance == null) {
            instance = new InterstitialAdStore();
        }
        return instance;
    }

}
