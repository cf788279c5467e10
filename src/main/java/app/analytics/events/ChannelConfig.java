/*
 * Works out the server URL, version and channel used for analytics, once per process. The
 * constructor reads a bundled asset parsed as an Item. It then fills each empty value from the
 * host config passed in, and finally from a constant. The host's isInstalled() picks whether the
 * primary or the alternate set of asset fields and constants applies. getInstance keeps the first
 * result, and the static getters read from it. isInstalled(Context) is a separate, cached check of
 * another package's presence and signature, and the constructor does not use it.
 */
package app.analytics.events;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.nio.ByteBuffer;

import app.analytics.util.AnalyticsHostConfig;
import app.asset.loader.AssetLoader;
import app.cache.util.AppFacade;
import app.cache.util.common.PackageInfoUtils;
import app.cache.util.common.PrefsStore;
import app.schema2.Item;
import lib.cache.util.common.HeaderIcons;

public class ChannelConfig {
    public static final String ASSET_NAME = HeaderIcons.decode(new byte[]{});
    public static final String DEFAULT_URL = HeaderIcons.decode(new byte[]{});
    public static final String DEFAULT_VERSION = HeaderIcons.decode(new byte[]{});
    public static final String DEFAULT_CHANNEL = HeaderIcons.decode(new byte[]{});
    public static final String FALLBACK_URL = HeaderIcons.decode(new byte[]{});
    public static final String FALLBACK_VERSION = HeaderIcons.decode(new byte[]{});
    public static final String FALLBACK_CHANNEL = HeaderIcons.decode(new byte[]{});
    public static final String TAG = HeaderIcons.decode(new byte[]{});
    public static final String PACKAGE_NAME = HeaderIcons.decode(new byte[]{});
    public static final String EXPECTED_SIGNATURE = HeaderIcons.decode(new byte[]{});

    /**
     * Built lazily by getInstance; once it is set, the AnalyticsHostConfig passed to any later
     * call is ignored.
     */
    public static ChannelConfig instance;
    /**
     * Cleared on the first full check, so later calls return the cached installed flag without
     * asking PackageManager again.
     */
    public static boolean needsCheck = true;
    public static boolean installed = false;

    public final String serverUrl;
    public final String version;
    public final String channel;

    public ChannelConfig(Context context, AnalyticsHostConfig c) {
        String url = null;
        String version = null;
        String channel = null;
        String fallbackUrl = null;
        String fallbackVersion = null;
        String fallbackChannel = null;
        // A null buffer (asset missing or unreadable) leaves all six values null, so each value
        // falls through to the host config or a constant.
        final ByteBuffer b = AssetLoader.loadBuffer(context, ASSET_NAME);
        if (b != null) {
            final Item item = Item.parse(b);
            url = item.getUrl();
            version = item.getVersion();
            channel = item.getChannel();
            fallbackUrl = item.getAltUrl();
            fallbackVersion = item.getAltVersion();
            fallbackChannel = item.getAltChannel();
        }
        // Each value is chosen in three steps: the asset field, then the host config, then a
        // constant. Example: if the asset url is empty and c.getServerUrl() returns "host1",
        // serverUrl becomes "host1"; if both are empty, DEFAULT_URL is used.
        if (c.isInstalled()) {
            if (TextUtils.isEmpty(url)) {
                url = c.getServerUrl();
                url = !TextUtils.isEmpty(url) ? url : DEFAULT_URL;
            }
            this.serverUrl = url;
            if (TextUtils.isEmpty(version)) {
                version = c.getVersion();
                version = !TextUtils.isEmpty(version) ? version : DEFAULT_VERSION;
            }
            this.version = version;
            if (TextUtils.isEmpty(channel)) {
                channel = c.getChannelId();
                channel = !TextUtils.isEmpty(channel) ? channel : DEFAULT_CHANNEL;
            }
            this.channel = channel;
        } else {
            if (TextUtils.isEmpty(fallbackUrl)) {
                fallbackUrl = c.getServerUrl();
                fallbackUrl = !TextUtils.isEmpty(fallbackUrl) ? fallbackUrl : FALLBACK_URL;
            }
            this.serverUrl = fallbackUrl;
            if (TextUtils.isEmpty(fallbackVersion)) {
                fallbackVersion = c.getVersion();
                fallbackVersion = !TextUtils.isEmpty(fallbackVersion) ? fallbackVersion : FALLBACK_VERSION;
            }
            this.version = fallbackVersion;
            if (TextUtils.isEmpty(fallbackChannel)) {
                fallbackChannel = c.getChannelId();
                fallbackChannel = !TextUtils.isEmpty(fallbackChannel) ? fallbackChannel : FALLBACK_CHANNEL;
            }
            this.channel = fallbackChannel;
        }
    }

    // Checked only once: the package must exist and carry the expected signature.
    public static boolean isInstalled(Context context) {
        // Tested before the cache, so a disabled store returns false without touching needsCheck,
        // and the real check can still run later once the store is enabled.
        if (PrefsStore.isDisabled()) {
            return false;
        }
        if (needsCheck) {
            try {
                // Cleared before the lookup, so a failure counts as the one attempt and caches
                // false.
                needsCheck = false;
                // Throws NameNotFoundException when the package is absent; the returned info
                // itself is not used.
                context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
                final String sign = PackageInfoUtils.getPackageSignatureHash(context, PACKAGE_NAME);
                if (EXPECTED_SIGNATURE.equals(sign)) {
                    installed = true;
                    return true;
                } else {
                    installed = false;
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
                return false;
            } catch (Exception e) {
                installed = false;
                return false;
            }
        } else {
            return installed;
        }
    }

    public static ChannelConfig getInstance(AnalyticsHostConfig channel) {
        if (instance == null) {
            // Double-checked locking: the inner test stops two threads that both saw null from
            // each building an instance.
            synchronized (ChannelConfig.class) {
                if (instance == null) {
                    instance = new ChannelConfig(AppFacade.getContext(), channel);
                }
            }
        }
        return instance;
    }

    public static String getServerUrl(AnalyticsHostConfig channel) {
        return getInstance(channel).serverUrl;
    }

    public static String getVersion(AnalyticsHostConfig channel) {
        return getInstance(channel).version;
    }

    public static String getChannel(AnalyticsHostConfig channel) {
        return getInstance(channel).channel;
    }

    public static String getTag() {
        return TAG;
    }

}
