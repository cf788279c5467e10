package app.cache.util;

import android.app.Application;

import app.cache7.CacheSync;
import app.config4.FlagConfig;
import app.ui.PolicyUrlProvider;
import lib.cloud.config.center.control.store.AdRemoteConfig;

/**
 * The cloud configuration files the app reads everywhere; init asks for them to be fetched as
 * soon as the user has agreed to the privacy terms.
 */
public final class SettingsStore {
    public static final Companion companion = new Companion();

    private static final SettingsStore instance = new SettingsStore();

    private volatile boolean fetched;

    private SettingsStore() {
    }

    public void init(Application app) {
        if (fetched) {
            return;
        }
        fetched = true;
        CacheSync.INSTANCE.prefetch(FlagConfig.FLAGS_FILE, AdRemoteConfig.FILE, PolicyUrlProvider.POLICY_FILE,
                "base_host.prop", "camera_common_host.prop");
    }

    public static final class Companion {
        private Companion() {
        }

        public SettingsStore init() {
            return instance;
        }
    }
}
