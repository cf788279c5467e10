package app.analytics.events2;

import org.json.JSONArray;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.net.request2.BodyRequest;
import io.BodyWriter;
import okhttp3.MediaType;

/** Asks the strategy server for the strategies of some pages: their ids as a JSON array. */
public class DefaultReportRequest extends BodyRequest {
    public final List<String> pages;
    public final String url;

    public DefaultReportRequest(List<String> pages, String url) {
        this.pages = pages;
        this.url = url;
    }

    @Override
    public String getServerUrl() {
        return url;
    }

    @Override
    public String getModuleName() {
        return "";
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/json");
    }

    @Override
    public void writeTo(BodyWriter bodyWriter) throws IOException {
        bodyWriter.write(new JSONArray(pages).toString().getBytes(StandardCharsets.UTF_8));
    }
}
