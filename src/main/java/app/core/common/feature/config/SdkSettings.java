package app.core.common.feature.config;

import android.content.Context;

import app.ads.camera.module.bridge.ConfigHost;
import app.cache.runtime.PanelConfig;

/** The shared settings of the app's SDK clients (see {@link PanelConfig}), as a session to start. */
public final class SdkSettings {
    private SdkSettings() {
    }

    public static Session getInstance(Context context) {
        return new Session(PanelConfig.init(context));
    }

    /** The settings being set up: the host that reports their events, then the start check. */
    public static final class Session {
        public final PanelConfig.Builder settings;

        public Session(PanelConfig.Builder settings) {
            this.settings = settings;
        }

        public void setHost(ConfigHost host) {
            settings.setHost(host);
        }

        /** Throws when the shared settings are not complete yet. */
        public void start() throws Exception {
            settings.validate();
        }
    }
}
