package app.cache.store3;

import ad.mediation.wrapper.AdController;

public class SettingStore extends AdStore<AdController> {

    public static SettingStore instance;

    public static synchronized SettingStore getInstance() {
        if (instance == null) {
            instance = new SettingStore();
        }
        return instance;
    }

}
