/*
 * Resolves the base URLs used for the various server endpoints. Most getters try resolveHost
 * first; it asks the PackageResolver callback for a key-specific domain and then for the shared
 * "p_host" domain. If that yields nothing, they read the key from the "camera_common_host.prop"
 * store with a literal default, and use the same literal again if the store returns null.
 * getViph5Host reads only the store, while getHost and getRefundUrl delegate to other getters.
 * None of the getters returns null.
 */
package app.config2;

import app.ads.camera.module.PackageResolver;

import kotlin.text.StringsKt;

import app.cache7.CacheSync;

public final class HostConfig {

    /**
     * A resolver domain takes precedence over the stored property, so a "p_host" value overrides
     * any stored "vip.host".
     */
    public static final String getVipHost() {
        String resolvedHost = resolveHost("vip.host");
        if (resolvedHost == null) {
            resolvedHost = CacheSync.INSTANCE.getProperty("camera_common_host.prop", "vip.host", "https://iap-api.vendor.example/");
            if (resolvedHost == null) {
                resolvedHost = "https://iap-api.vendor.example/";
            }
        }
        return resolvedHost;
    }

    public static final String getTricksHost() {
        String resolvedHost = resolveHost("tricks.host");
        if (resolvedHost == null) {
            resolvedHost = CacheSync.INSTANCE.getProperty("camera_common_host.prop", "tricks.host", "https://shop.vendor.example/");
            if (resolvedHost == null) {
                resolvedHost = "https://shop.vendor.example/";
            }
        }
        return resolvedHost;
    }

    /** Host of the face effects server (age, gender, cartoon, fusion, baby prediction): the tricks host. */
    public static final String getHost() {
        return getTricksHost();
    }

    /**
     * Without a resolver domain, the stored or literal value is used unchanged; the subdomain and
     * slash rules in buildHost do not apply to it.
     */
    public static final String getCollectHost() {
        String resolvedHost = resolveHost("collect.host");
        if (resolvedHost == null) {
            resolvedHost = CacheSync.INSTANCE.getProperty("camera_common_host.prop", "collect.host", "https://shop.vendor.example/");
            if (resolvedHost == null) {
                resolvedHost = "https://shop.vendor.example/";
            }
        }
        return resolvedHost;
    }

    /**
     * The result has no trailing slash whichever branch supplies it, so callers appending a path
     * must add the separator.
     */
    public static final String getRefundHost() {
        String resolvedHost = resolveHost("refund.host");
        if (resolvedHost == null) {
            resolvedHost = CacheSync.INSTANCE.getProperty("camera_common_host.prop", "refund.host", "https://refund.vendor.example");
            if (resolvedHost == null) {
                resolvedHost = "https://refund.vendor.example";
            }
        }
        return resolvedHost;
    }

    /** The refund page (H5) that lists the user's orders and takes a refund request. */
    public static final String getRefundUrl() {
        return getRefundHost();
    }

    /**
     * The resolver is asked for "filter_host", because resolveHost turns dots into underscores.
     */
    public static final String getFilterHost() {
        String resolvedHost = resolveHost("filter.host");
        if (resolvedHost == null) {
            resolvedHost = CacheSync.INSTANCE.getProperty("camera_common_host.prop", "filter.host", "https://shop.vendor.example/");
            if (resolvedHost == null) {
                resolvedHost = "https://shop.vendor.example/";
            }
        }
        return resolvedHost;
    }

    /**
     * The key "cut.store.host" is looked up as "cut_store_host"; every dot is replaced, not just
     * the first.
     */
    public static final String getCutStoreHost() {
        String resolvedHost = resolveHost("cut.store.host");
        if (resolvedHost == null) {
            resolvedHost = CacheSync.INSTANCE.getProperty("camera_common_host.prop", "cut.store.host", "https://shop.vendor.example/");
            if (resolvedHost == null) {
                resolvedHost = "https://shop.vendor.example/";
            }
        }
        return resolvedHost;
    }

    /**
     * The resolver is asked for "frame_host" first, with "p_host" as the next step.
     */
    public static final String getFrameHost() {
        String resolvedHost = resolveHost("frame.host");
        if (resolvedHost == null) {
            resolvedHost = CacheSync.INSTANCE.getProperty("camera_common_host.prop", "frame.host", "https://shop.vendor.example/");
            if (resolvedHost == null) {
                resolvedHost = "https://shop.vendor.example/";
            }
        }
        return resolvedHost;
    }

    public static final String getViph5Host() {
        // No resolver step: a "p_host" domain does not change this value, which is a full page URL
        // rather than a base host.
        String viph5Host = CacheSync.INSTANCE.getProperty("camera_common_host.prop", "viph5.host", "https://pay.vendor.example/vip-auto/index.html");
        if (viph5Host == null) {
            viph5Host = "https://pay.vendor.example/vip-auto/index.html";
        }
        return viph5Host;
    }

    /**
     * The resolver is asked for "promotion_host" first.
     */
    public static final String getPromotionHost() {
        String resolvedHost = resolveHost("promotion.host");
        if (resolvedHost == null) {
            resolvedHost = CacheSync.INSTANCE.getProperty("camera_common_host.prop", "promotion.host", "https://shop.vendor.example/");
            if (resolvedHost == null) {
                resolvedHost = "https://shop.vendor.example/";
            }
        }
        return resolvedHost;
    }

    /**
     * A blank resolver value counts as missing, so the "p_host" domain is tried next.
     */
    public static final String getTemplateHost() {
        String resolvedHost = resolveHost("template.host");
        if (resolvedHost == null) {
            resolvedHost = CacheSync.INSTANCE.getProperty("camera_common_host.prop", "template.host", "https://shop.vendor.example/");
            if (resolvedHost == null) {
                resolvedHost = "https://shop.vendor.example/";
            }
        }
        return resolvedHost;
    }

    /**
     * The resolver is asked for "feed_host"; a domain found there is wrapped by buildHost into a
     * shop URL.
     */
    public static final String getFeedHost() {
        String resolvedHost = resolveHost("feed.host");
        if (resolvedHost == null) {
            resolvedHost = CacheSync.INSTANCE.getProperty("camera_common_host.prop", "feed.host", "https://shop.vendor.example/");
            if (resolvedHost == null) {
                resolvedHost = "https://shop.vendor.example/";
            }
        }
        return resolvedHost;
    }

    /**
     * The resolver is asked for "sticker_host", then "p_host"; without a callback the stored
     * property is used.
     */
    public static final String getStickerHost() {
        String resolvedHost = resolveHost("sticker.host");
        if (resolvedHost == null) {
            resolvedHost = CacheSync.INSTANCE.getProperty("camera_common_host.prop", "sticker.host", "https://shop.vendor.example/");
            if (resolvedHost == null) {
                resolvedHost = "https://shop.vendor.example/";
            }
        }
        return resolvedHost;
    }

    // Looks up a host for the key (dots replaced by underscores); falls back to the shared "p_host" entry.
    public static final String resolveHost(String key) {
        // A literal, case-sensitive replacement; the original dotted key is kept for buildHost,
        // which compares against "vip.host" and "refund.host".
        String normalizedKey = StringsKt.replace(key, ".", "_", false);
        String fallbackHost = null;
        String keyHost = null;
        // The callback is fetched on each call; when none is set both lookups are skipped and null
        // is returned, sending the caller to the stored property.
        PackageResolver.Resolver resolver = PackageResolver.getCallback();
        if (resolver != null) {
            keyHost = resolver.resolve(normalizedKey);
        }
        // Whitespace-only values such as "  " count as missing, the same as null.
        if (keyHost == null || StringsKt.isBlank(keyHost)) {
            PackageResolver.Resolver fallbackResolver = PackageResolver.getCallback();
            if (fallbackResolver != null) {
                fallbackHost = fallbackResolver.resolve("p_host");
            }
            if (fallbackHost == null || StringsKt.isBlank(fallbackHost)) {
                return null;
            }
            return buildHost(key, fallbackHost);
        }
        // The resolved value is treated as a bare domain and wrapped by buildHost, so the resolver
        // must return a domain rather than a full URL.
        return buildHost(key, keyHost);
    }

    // Uses the same subdomain and trailing slash as the key's literal default.
    private static String buildHost(String key, String domain) {
        if ("vip.host".equals(key)) {
            return "https://iap-api." + domain + "/";
        }
        if ("refund.host".equals(key)) {
            return "https://refund." + domain;
        }
        return "https://shop." + domain + "/";
    }
}
