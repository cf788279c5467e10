package app.cache.store3;

import ad.mediation.wrapper.AdController;

public class BannerAdStore extends AdStore<AdController> {

    public static BannerAdStore instance;

    public static synchronized BannerAdStore getInstance() {
        if (instance == null) {
            instance = new BannerAdStore();
        }
        return instance;
    }

}
