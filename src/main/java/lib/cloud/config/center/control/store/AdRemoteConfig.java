package lib.cloud.config.center.control.store;

import app.ad.mediation.BaiduRequestBuilder;
import app.ad.mediation.GdtRequestBuilder;
import app.ad.mediation.KsRequestBuilder;
import app.ad.mediation.NetworkRequestBase;
import app.ad.mediation.PangleRequestBuilder;
import app.cache7.CacheSync;

/**
 * Ad settings from the cloud configuration file "ad_remote_config.prop": ad position ids,
 * timeouts and the third-party network used as fallback for the splash.
 */
public final class AdRemoteConfig {
    public static final AdRemoteConfig INSTANCE = new AdRemoteConfig();
    public static final String FILE = "ad_remote_config.prop";

    private AdRemoteConfig() {
    }

    /** The configured text, or null when the key is not configured. */
    public final String getString(String key) {
        String value = CacheSync.getProperty(FILE, key, null);
        return value == null || value.isEmpty() ? null : value;
    }

    /** The configured number, or null when the key is missing or not a number. */
    public final Long getLong(String key) {
        String value = getString(key);
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The fallback network request for the splash: "thirdParty.splash.type" names the network
     * (pangle, baidu, ks, gdt) and "thirdParty.splash.adPosId" its ad position; the network's app
     * key comes from its own configuration. Null when not configured.
     */
    public final NetworkRequestBase getNetworkRequest() {
        String type = getString("thirdParty.splash.type");
        String adPosId = getString("thirdParty.splash.adPosId");
        if (type == null || adPosId == null) {
            return null;
        }
        switch (type) {
            case "pangle":
                return new PangleRequestBuilder(adPosId);
            case "baidu":
                return new BaiduRequestBuilder(adPosId);
            case "ks":
                return new KsRequestBuilder(adPosId);
            case "gdt":
                return new GdtRequestBuilder(adPosId);
            default:
                return null;
        }
    }
}
