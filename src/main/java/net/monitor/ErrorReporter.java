package net.monitor;

import androidx.annotation.Nullable;

import app.net.ReportHandler;

/** Hands failed calls of the HTTP client to the handler set by the app. */
public final class ErrorReporter {
    @Nullable
    private static volatile ReportHandler handler;

    private ErrorReporter() {
    }

    public static void setReportHandler(@Nullable ReportHandler reportHandler) {
        handler = reportHandler;
    }

    public static void report(String url, Throwable error) {
        ReportHandler current = handler;
        if (current != null) {
            current.onError(url, error);
        }
    }
}
