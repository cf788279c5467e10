/*
 * Builds analytics events as Android Bundles and hands them to AppFacade.track under one module
 * name. Each log method fills a bundle with short keys (an action code in action_s, the request's
 * 0/1 option flag in source_s, numbers in count_l, number_l and similar), then passes it to
 * sendEvent. Gated events go through a permission check only while a cloud flag, read once and
 * cached in enabledState, is on. The aliases near the end forward to another method unchanged.
 */
package app.cache5;

import android.os.Bundle;

import app.cache.util.AppFacade;
import app.cache.util.common.PermissionUtil;
import app.ads.camera.module.StringDecoder;
import app.cache.base.BaseCache;
import app.cache.base.CloudManager;

public final class AnalyticsLogger {

    public static final AnalyticsLogger INSTANCE = new AnalyticsLogger();

    public static final String MODULE_NAME = StringDecoder.decode(new byte[]{52, -58, -10, 87, 70});

    /**
     * -1 means not yet read; after the first isEnabled call it holds whatever CloudManager
     * returned, and only 1 counts as on.
     */
    public static int enabledState = -1;

    /** The same as {@link #getModuleName}. */
    public static String getTag() {
        return MODULE_NAME;
    }

    public static String getModuleName() {
        return MODULE_NAME;
    }

    /**
     * bindTag goes into source_s, so this event's source_s carries the caller's tag instead of the
     * 0/1 request flag the other events use.
     */
    public static void logBinding(int bindPort, String bindTag, String bindAccount) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "NB");
        bundle.putString("source_s", bindTag);  // string value
        bundle.putString("name_s", bindAccount);
        bundle.putInt("count_l", bindPort);
        sendEvent(bundle, true);
    }

    public static void logActionResult(BaseCache.LoadRequest request, String source, int actionTypes, int actionResult) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "AR");
        bundle.putString("source_s", toSourceFlag(request)); // string value
        // A null source leaves the name_s key out entirely; logResult passes null, so its events
        // never carry name_s.
        if (source != null) {
            bundle.putString("name_s", source);
        }
        bundle.putInt("count_l", actionTypes);
        bundle.putInt("number_l", actionResult);
        sendEvent(bundle, true);
    }

    public static void logNamedEvent(String source, String eventName, long duration, int count) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "FN");
        bundle.putString("name_s", source);
        bundle.putInt("number_l", count);
        bundle.putString("id_s", eventName);
        bundle.putLong("duration_l", duration);
        sendEvent(bundle, true);
    }

    public static void logCacheResult(BaseCache.LoadRequest request, int start, int count) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "ACR");
        bundle.putString("source_s", toSourceFlag(request)); // string value
        bundle.putInt("count_l", start);
        // Connectivity is sampled as the event is built: 1 if AppFacade reports a connection, else
        // 0.
        bundle.putInt("number_l", AppFacade.isConnected() ? 1 : 0);
        bundle.putInt("publish_time_l", count);
        sendEvent(bundle, false);
    }

    /**
     * name and tag are read directly, and request goes through toSourceFlag, so none may be null.
     */
    public static void logAccessUpdate(BaseCache.LoadRequest request, long source, ModuleRecord name, CacheRecord tag) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "AU");
        bundle.putString("source_s", toSourceFlag(request)); // string value
        bundle.putString("name_s", name.name);
        bundle.putString("key_s", tag.key);
        bundle.putString("value_s", tag.value);
        bundle.putLong("publish_time_l", name.publishTime); // long value
        // The delay is the given time minus the publish time, e.g. 5000 - 4200 = 800; a publish
        // time of 0 yields 0 instead of the whole value of source.
        bundle.putLong("receive_time_cost_l", name.publishTime != 0 ? source - name.publishTime : 0); // long value
        sendEvent(bundle, false);
    }

    public static void logRefresh(BaseCache.LoadRequest request, int mode) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "FR");
        bundle.putString("source_s", toSourceFlag(request)); // string value
        bundle.putInt("count_l", mode);
        sendEvent(bundle, true);
    }

    public static void logBeforeRefresh(BaseCache.LoadRequest request, int previousMode) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "BFR");
        bundle.putString("source_s", toSourceFlag(request)); // string value
        bundle.putInt("count_l", previousMode);
        sendEvent(bundle, true);
    }

    public static void logFetchQueue(BaseCache.LoadRequest request, int status) {
        Bundle bundle = new Bundle();
        bundle.putString("action_s", "FQ");
        bundle.putString("source_s", toSourceFlag(request)); // string value
        bundle.putInt("count_l", status);
        sendEvent(bundle, true);
    }

    public static void sendPendingResults(Bundle caller) {
        // Uses its own event id and no permission check; the caller's bundle is tracked as given
        // only if a pending request exists and reports itself enabled.
        var request = CloudManager.INSTANCE.getPendingRequest();
        if (request != null && request.isEnabled()) {
            AppFacade.track(MODULE_NAME, 67247477, caller);
        }
    }

    public static void sendEvent(Bundle bundle, boolean signal) {
        // gated events are dropped while the flag is on and the check fails
        boolean allowed = !signal || !isEnabled() || PermissionUtil.isAllowed(AppFacade.getContext(), 1);
        if (allowed) {
            AppFacade.track(MODULE_NAME, 84045941, bundle);
        }
    }

    public static boolean isEnabled() {
        // Fetched once; later changes in CloudManager are not seen unless enabledState is set back
        // to -1.
        if (enabledState == -1) {
            enabledState = CloudManager.INSTANCE.getFlag("laxh5jG", 1);
        }
        return enabledState == 1;
    }

    public static String toSourceFlag(BaseCache.LoadRequest request) {
        // Throws NullPointerException if request or its options is null; every logger that takes a
        // request goes through here.
        return request.options.enabled ? "1" : "0";
    }

    /** The same as {@link #toSourceFlag}. */
    public static String getSource(BaseCache.LoadRequest request) {
        return toSourceFlag(request);
    }

    /** The same as {@link #sendEvent}. */
    public static void logEvent(Bundle bundle, boolean signal) {
        sendEvent(bundle, signal);
    }

    /** The same as {@link #logAccessUpdate}: one item of a cloud reply. */
    public static void recordItem(BaseCache.LoadRequest request, long serverTime, ModuleRecord module, CacheRecord item) {
        logAccessUpdate(request, serverTime, module, item);
    }

    /** The same as {@link #logNamedEvent}: a file of a cloud reply is in place (code 2 downloaded, 3 found). */
    public static void logFile(String name, String id, long duration, int code) {
        logNamedEvent(name, id, duration, code);
    }

    /** The cache synchronizer's events: a bundle it filled itself. */
    public static void logBundle(Bundle bundle) {
        sendEvent(bundle, true);
    }

    /** The result of a load the synchronizer asked for (the update check: the version, or -1). */
    public static void logResult(BaseCache.LoadRequest request, int result) {
        // count_l is always 0 here and the result lands in number_l.
        logActionResult(request, null, 0, result);
    }
}
