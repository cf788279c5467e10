package app.config.remote;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.StringDecryptor;
import app.cache.util.AppFacade;
import core.cache.util.common.EventSampler;

/**
 * 事件上报
 */
public class EventReporter {

    public static void reportIdEvent(Context context, long eventId, String eventIdKey, String url) {
        Bundle eventData = new Bundle();
        eventData.putString(StringDecryptor.decrypt(""), String.valueOf(eventId));
        eventData.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        eventData.putString(StringDecryptor.decrypt(""), eventIdKey);
        eventData.putString(StringDecryptor.decrypt(""), url);
        sendEvent(context, eventData);
    }

    public static void reportDetailEvent(Context context, String action1, String action3,
                                         String label, String url) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        bundle.putString(StringDecryptor.decrypt(""), action1);
        bundle.putString(StringDecryptor.decrypt(""), action3);
        bundle.putString(StringDecryptor.decrypt(""), label);
        bundle.putString(StringDecryptor.decrypt(""), url);
        if (!EventSampler.isAllowed(context, DownloadTask.getNetworkInfo(context))) {
            return;
        }
        AppFacade.logEvent(StringDecryptor.decrypt(""), 67247477, bundle);
    }

    public static void sendEvent(Context context, Bundle data) {
        if (context == null) {
            return;
        }
        if (!EventSampler.isAllowed(context, DownloadTask.getNetworkInfo(context))) {
            return;
        }
        AppFacade.logEvent(StringDecryptor.decrypt(""), 67240821, data);
    }

    /**
     * Sums the last three parts as seconds, minutes and hours; returns 0 on empty or invalid input.
     */
    public static int parseDuration(String eventKey) {
        if (TextUtils.isEmpty(eventKey)) {
            return 0;
        }

        int duration = 0;
        try {
            String[] parts = eventKey.split(StringDecryptor.decrypt(""));
            for (int i = parts.length; i >= 0; i--) {
                if (i == parts.length - 1) {
                    duration += (Integer.valueOf(parts[i]));
                } else if (i == parts.length - 2) {
                    duration += 60 * (Integer.valueOf(parts[i]));
                } else if (i == parts.length - 3) {
                    duration += 60 * 60 * (Integer.valueOf(parts[i]));
                }
            }
        } catch (Throwable ignored) {
        }
        return duration;
    }

    public static void reportSimpleEvent(Context context, long eventId, String eventIdKey, String url) {
        Bundle eventData = new Bundle();
        eventData.putString(StringDecryptor.decrypt(""), String.valueOf(eventId));
        eventData.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        eventData.putString(StringDecryptor.decrypt(""), eventIdKey);
        eventData.putString(StringDecryptor.decrypt(""), url);
        sendEvent(context, eventData);
    }

    public static void reportStatusEvent(Context context, long eventId, int currentIndex, String eventIdKey,
                                         String url) {
        Bundle eventData = new Bundle();
        eventData.putString(StringDecryptor.decrypt(""), String.valueOf(eventId));
        eventData.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        eventData.putString(StringDecryptor.decrypt(""), String.valueOf(currentIndex));
        eventData.putString(StringDecryptor.decrypt(""), eventIdKey);
        eventData.putString(StringDecryptor.decrypt(""), url);
        sendEvent(context, eventData);
        updateStoredIds(context, eventId, false);
    }

    public static void reportFullEvent(Context context, long eventId, String eventName, String message,
                                       String url, int status, long timestamp, String eventIdKey) {
        Bundle eventData = new Bundle();
        eventData.putString(StringDecryptor.decrypt(""), String.valueOf(eventId));
        eventData.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        eventData.putString(StringDecryptor.decrypt(""), eventName);
        eventData.putString(StringDecryptor.decrypt(""), message);
        eventData.putString(StringDecryptor.decrypt(""), url);
        eventData.putLong(StringDecryptor.decrypt(""), timestamp);
        int stageTimeout = parseDuration(eventIdKey);
        if (stageTimeout > 0) {
            eventData.putString(StringDecryptor.decrypt(""), String.valueOf(stageTimeout));
        }
        String fallback = StringDecryptor.decrypt("");
        if (status == 1) {
            fallback = StringDecryptor.decrypt("");
        }
        eventData.putString(StringDecryptor.decrypt(""), fallback);
        sendEvent(context, eventData);
        updateStoredIds(context, eventId, true);
    }

    public static void reportGuardedEvent(Context context, long eventId, String message, long timestamp, long elapsed,
                                          double value, int status, int code, String eventName, String url, int type,
                                          String eventIdKey) {
        if (!isStored(context, eventId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), String.valueOf(eventId));
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        bundle.putString(StringDecryptor.decrypt(""), message);
        bundle.putLong(StringDecryptor.decrypt(""), timestamp);
        bundle.putLong(StringDecryptor.decrypt(""), elapsed);
        bundle.putString(StringDecryptor.decrypt(""), String.valueOf(code));
        bundle.putDouble(StringDecryptor.decrypt(""), value);
        bundle.putInt(StringDecryptor.decrypt(""), status);
        bundle.putString(StringDecryptor.decrypt(""), eventName);
        bundle.putString(StringDecryptor.decrypt(""), url);
        int stateTimeout = parseDuration(eventIdKey);
        if (stateTimeout > 0) {
            bundle.putString(StringDecryptor.decrypt(""), String.valueOf(stateTimeout));
        }

        String fail = StringDecryptor.decrypt("");
        if (type == 1) {
            fail = StringDecryptor.decrypt("");
        }
        bundle.putString(StringDecryptor.decrypt(""), fail);
        sendEvent(context, bundle);
        updateStoredIds(context, eventId, false);
    }

    public static void reportStringEvent(Context context, String eventName) {
        if (context == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        bundle.putString(StringDecryptor.decrypt(""), eventName);
        if (!EventSampler.isAllowed(context, DownloadTask.getNetworkInfo(context))) {
            return;
        }
        AppFacade.logEvent(StringDecryptor.decrypt(""), 67247477, bundle);
    }

    public static void reportMetricEvent(Context context, long eventId, String eventIdKey, long timestamp, long elapsed,
                                         double metricValue, int status, int intValue, String name, String target,
                                         String url) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), String.valueOf(eventId));
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        bundle.putString(StringDecryptor.decrypt(""), eventIdKey);
        bundle.putLong(StringDecryptor.decrypt(""), timestamp);
        bundle.putLong(StringDecryptor.decrypt(""), elapsed);
        bundle.putDouble(StringDecryptor.decrypt(""), metricValue);
        bundle.putInt(StringDecryptor.decrypt(""), status);
        bundle.putString(StringDecryptor.decrypt(""), name);
        bundle.putString(StringDecryptor.decrypt(""), target);
        int stateTimeout = parseDuration(url);
        if (stateTimeout > 0) {
            bundle.putString(StringDecryptor.decrypt(""), String.valueOf(stateTimeout));
        }

        String result = StringDecryptor.decrypt("");
        if (intValue == 1) {
            result = StringDecryptor.decrypt("");
        }
        bundle.putString(StringDecryptor.decrypt(""), result);
        sendEvent(context, bundle);
        updateStoredIds(context, eventId, false);
    }

    public static void reportErrorEvent(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        bundle.putString(StringDecryptor.decrypt(""), eventName);
        AppFacade.logEvent(StringDecryptor.decrypt(""), 67247477, bundle);
    }

    public static void reportCodeEvent(Context context, int status, String action1, String action2,
                                       String url, String action3) {
        if (context == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        bundle.putString(StringDecryptor.decrypt(""), String.valueOf(status));
        bundle.putString(StringDecryptor.decrypt(""), action2);
        bundle.putString(StringDecryptor.decrypt(""), url);
        bundle.putString(StringDecryptor.decrypt(""), action1);
        bundle.putString(StringDecryptor.decrypt(""), action3);
        if (!EventSampler.isAllowed(context, DownloadTask.getNetworkInfo(context))) {
            return;
        }
        AppFacade.logEvent(StringDecryptor.decrypt(""), 67247477, bundle);
    }

    public static void reportLongEvent(Context context, long eventId, String message, String url,
                                       long timestamp, int status, String tag, int inputFlag) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), String.valueOf(eventId));
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        bundle.putString(StringDecryptor.decrypt(""), message);
        bundle.putString(StringDecryptor.decrypt(""), url);
        bundle.putLong(StringDecryptor.decrypt(""), timestamp);
        bundle.putInt(StringDecryptor.decrypt(""), inputFlag);
        int stateTimeout = parseDuration(tag);
        if (stateTimeout > 0) {
            bundle.putString(StringDecryptor.decrypt(""), String.valueOf(stateTimeout));
        }
        String result = StringDecryptor.decrypt("");
        if (status == 1) {
            result = StringDecryptor.decrypt("");
        }
        bundle.putString(StringDecryptor.decrypt(""), result);
        sendEvent(context, bundle);
    }

    public static void reportNetworkEvent(Context context, long eventId, int statusCode, String url,
                                          String message, String method, long duration, long traceId, int flag,
                                          String errorMessage, int bytes) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), String.valueOf(eventId));
        bundle.putString(StringDecryptor.decrypt(""), String.valueOf(statusCode));
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        bundle.putString(StringDecryptor.decrypt(""), url);
        bundle.putString(StringDecryptor.decrypt(""), message);
        bundle.putString(StringDecryptor.decrypt(""), method);
        bundle.putLong(StringDecryptor.decrypt(""), duration);
        bundle.putInt(StringDecryptor.decrypt(""), bytes);
        int stateTimeout = parseDuration(errorMessage);
        if (stateTimeout > 0) {
            bundle.putString(StringDecryptor.decrypt(""), String.valueOf(stateTimeout));
        }
        if (statusCode != 200) {
            bundle.putLong(StringDecryptor.decrypt(""), traceId);
        }
        String loadFail = StringDecryptor.decrypt("");
        if (flag == 1) {
            loadFail = StringDecryptor.decrypt("");
        }
        bundle.putString(StringDecryptor.decrypt(""), loadFail);
        sendEvent(context, bundle);
        updateStoredIds(context, eventId, false);
    }

    public static boolean isStored(Context context, long eventId) {
        String ids = DownloadReportPrefs.getStoredValue(context, StringDecryptor.decrypt(""), "");
        List<Long> storedIds = new ArrayList<>();
        if (!TextUtils.isEmpty(ids)) {
            String[] items = ids.split(StringDecryptor.decrypt(""));
            if (items != null) {
                for (int i = 0; i < items.length; i++) {
                    if (!TextUtils.isEmpty(items[i])) {
                        storedIds.add(Long.parseLong(items[i]));
                    }
                }
            }
        }
        return storedIds.contains(eventId);
    }

    /**
     * Adds the id to, or removes it from, the stored id list and saves the list again.
     */
    public static void updateStoredIds(Context context, long eventId, boolean isFail) {
        String ids = DownloadReportPrefs.getStoredValue(context, StringDecryptor.decrypt(""), "");
        List<Long> storedIds = new ArrayList<>();
        if (!TextUtils.isEmpty(ids)) {
            String[] items = ids.split(StringDecryptor.decrypt(""));
            if (items != null) {
                for (int i = 0; i < items.length; i++) {
                    if (!TextUtils.isEmpty(items[i])) {
                        storedIds.add(Long.parseLong(items[i]));
                    }
                }
            }
        }
        Long id = eventId;
        if (isFail) {
            storedIds.add(id);
        } else {
            storedIds.remove(id);
        }
        ids = "";
        for (int i = 0; i < storedIds.size(); i++) {
            ids += storedIds.get(i) + StringDecryptor.decrypt("");
        }
        DownloadReportPrefs.saveValue(context, StringDecryptor.decrypt(""), ids);
    }

    /** A download's first answer (the downloader's name for the simple event). */
    public static void reportEvent(Context context, long eventId, String url, String extra) {
        reportSimpleEvent(context, eventId, url, extra);
    }

    /** A download's transport error (the downloader's name for the error event). */
    public static void logError(String message) {
        reportErrorEvent(message);
    }
}
