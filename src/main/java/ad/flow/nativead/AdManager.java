package ad.flow.nativead;

import android.content.Context;

import app.ads.camera.api.DeviceChecker;
import app.ads.camera.module.bridge.ConfigHost;
import app.ads.camera.module.nativead.AdSource;
import app.ads.camera.module.nativead.provider.ContextProvider;

/** What the in-app ad placements ask about the user and the ad switches. */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    private static volatile WindowController windowController;
    private static volatile ConfigHost bridge;
    private static volatile AdSource source;

    /** The setup of the offline ads: its settings take effect when {@link Builder#show()} runs. */
    public static Builder getInstance(Context context) {
        return new Builder();
    }

    /** How offline ad windows behave; null before the offline ads are set up. */
    public WindowController getWindowController() {
        return windowController;
    }

    /** Where the offline ads report their events; null before they are set up. */
    public ConfigHost getBridge() {
        return bridge;
    }

    /** Whether offline ads may show: set up, supported on this device, and not switched off. */
    public boolean isOfflineEnabled() {
        AdSource current = source;
        return current != null && current.isSupported() && !isDisabled();
    }

    /** The context the offline ads work with, or null before they are set up. */
    public Context getOfflineContext() {
        AdSource current = source;
        ContextProvider provider = current == null ? null : current.getContextProvider();
        return provider == null ? null : provider.getContext();
    }

    /** The raw animation shown while an offline ad loads, or 0 before they are set up. */
    public int getLoadingAnimationRes() {
        AdSource current = source;
        return current == null ? 0 : current.getRawRes();
    }

    /** The Lottie animation (an asset) shown while an ad loads. */
    public String getAnimationName() {
        return "ad_loading.json";
    }

    /**
     * Whether the loading view says that an ad may follow ("maybe see ad") in place of its
     * loading text; no setting turns it on here.
     */
    public boolean isMaybeSeeAdEnabled() {
        return false;
    }

    public static final class Builder {
        private WindowController style;
        private ConfigHost eventBridge;
        private AdSource adSource;

        public Builder setStyle(WindowController style) {
            this.style = style;
            return this;
        }

        public Builder setBridge(ConfigHost bridge) {
            this.eventBridge = bridge;
            return this;
        }

        public Builder setSource(AdSource source) {
            this.adSource = source;
            return this;
        }

        /** Applies the settings; the source is required. */
        public void show() {
            if (adSource == null) {
                throw new IllegalStateException("offline ads need a source");
            }
            windowController = style;
            bridge = eventBridge;
            source = adSource;
        }
    }

    /** The user has VIP, so gets no ads. */
    public boolean isVip() {
        return DeviceChecker.isVip();
    }

    /** Ads must not be requested: VIP, the total ad switch or store policy. */
    public boolean isDisabled() {
        return NetworkException.getInstance().isBlocked();
    }
}
