package app.net.batch;

import android.content.Context;

import java.io.IOException;

import app.analytics.events.ReflectiveConfig;
import app.net.request2.BodyRequest;
import io.BodyWriter;

/** Posts a batch's requests, one after another, to the analytics server of the SDK's config. */
public class CrashReportRequest extends BodyRequest {
    public final Context context;
    public final ReflectiveConfig config;
    public final BatchRequest batch;
    public final int timeout;

    public CrashReportRequest(Context context, ReflectiveConfig config, BatchRequest batch, int timeout) {
        this.context = context;
        this.config = config;
        this.batch = batch;
        this.timeout = timeout;
    }

    @Override
    public String getServerUrl() {
        return config.getServerUrl();
    }

    @Override
    public String getModuleName() {
        return "";
    }

    @Override
    public void writeTo(BodyWriter bodyWriter) throws IOException {
        for (ReportParams request : batch.getRequests()) {
            bodyWriter.write(request.toBytes());
        }
    }
}
