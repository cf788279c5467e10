package app.cache.store3;

import ad.mediation.wrapper.AdController;

public class RewardAdStore extends AdStore<AdController> {

    public static RewardAdStore instance;

    public static synchronized RewardAdStore getInstance() {
        if (instance == null) {
            instance = new RewardAdStore();
        }
        return instance;
    }

}
