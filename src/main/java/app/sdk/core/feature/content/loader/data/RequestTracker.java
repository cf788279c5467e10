package app.sdk.core.feature.content.loader.data;

import com.sdk.core.app.cache.page.support.PageRequestLogger;

/** Logs how each page request ended (the page sources' tracker). */
public final class RequestTracker {
    public static final RequestTracker INSTANCE = new RequestTracker();

    private RequestTracker() {
    }

    public static void track(String api, String code, Integer httpCode, long durationMs, String error) {
        PageRequestLogger.INSTANCE.track(api, code, httpCode, durationMs, error);
    }
}
