package com.sdk.core.app.cache.page.support;

import app.image.core.Logger;

/** Logs how each page request of an API ended: its result code, HTTP code, time and error. */
public final class PageRequestLogger {
    public static final PageRequestLogger INSTANCE = new PageRequestLogger();

    private PageRequestLogger() {
    }

    public void track(String api, String code, Integer httpCode, long durationMs, String error) {
        Logger.INSTANCE.log("PageSource", api + " code=" + code + " http=" + httpCode + " " + durationMs + "ms"
                + (error == null ? "" : " error=" + error));
    }
}
