package net.monitor;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

/** Event listeners of the HTTP client: a failed call is passed to {@link ErrorReporter}. */
public final class EventListenerFactory implements EventListener.Factory {
    private final boolean reportFailures;

    public EventListenerFactory(boolean reportFailures) {
        this.reportFailures = reportFailures;
    }

    @Override
    public EventListener create(Call call) {
        return new EventListener() {
            @Override
            public void callFailed(Call failed, IOException ioe) {
                if (reportFailures) {
                    ErrorReporter.report(failed.request().url().toString(), ioe);
                }
            }
        };
    }
}
