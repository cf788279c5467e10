package app.sdk.core.base.upload;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.cache7.CacheSync;

/**
 * Posts collected crash logs as JSON to the crash report server, whose address is the
 * "crash.host" entry of "camera_common_host.prop"; the server answers {"code":0} when it kept the
 * report.
 */
public final class HttpLogUploader implements LogUploader {
    public static final String DEFAULT_URL = "https://crash.vendor.example/crash/upload";
    private static final String TAG = "HttpLogUploader";

    private final String url;

    public HttpLogUploader() {
        this(CacheSync.INSTANCE.getProperty("camera_common_host.prop", "crash.host", DEFAULT_URL));
    }

    public HttpLogUploader(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public Boolean logCollect(String json) {
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(url)) {
            return false;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(15_000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
            }
            return new JSONObject(body.toString("UTF-8")).optInt("code", -1) == 0;
        } catch (Exception e) {
            Log.w(TAG, "upload failed: " + e.getMessage());
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
