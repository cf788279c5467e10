package org.lorvaria.ssplib;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

import org.lorvaria.ssplib.util.WebViews;

import static app.ads.camera.module.StringDecryptor.decrypt;

import app.net.QueryRequest;

public final class TouchRequest extends QueryRequest {
    public final String url;

    public TouchRequest(String url) {
        super();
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
    public Map<String, String> getParameters() {
        return new LinkedHashMap<>();
    }


    @Override
    public void configRequest(Request.Builder requestBuilder) {
        super.configRequest(requestBuilder);

        if (requestBuilder != null) {
            requestBuilder.removeHeader(decrypt("NBlcJ0AgDVw7GQ=="));
            String userAgent = WebViews.getUserAgent();
            requestBuilder.addHeader(decrypt("NBlcJ0AgDVw7GQ=="),
                    userAgent);
        }
    }
}
