package app.net;

import java.util.Map;

import okhttp3.HttpUrl;

import app.net.request2.ApiInterceptor;

/** A GET request whose parameters go into the query string. */
public abstract class QueryRequest extends ApiInterceptor {

    public abstract Map<String, String> getParameters();

    @Override
    public String getRequestUrl() {
        String url = super.getRequestUrl();
        Map<String, String> parameters = getParameters();
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null || parameters == null || parameters.isEmpty()) {
            return url;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
