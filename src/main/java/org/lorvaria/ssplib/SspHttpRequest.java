package org.lorvaria.ssplib;

import android.util.Log;

import androidx.annotation.WorkerThread;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.lorvaria.ssplib.util.WebViews;

import static app.ads.camera.module.StringDecryptor.decrypt;

import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import app.cache.util.AppFacade;
import app.net.HttpResult;
import app.net.HttpSender;

public final class SspHttpRequest {

    public static final SspHttpRequest INSTANCE;
    public static String mUserAgent;

    static {
        SspHttpRequest sspHttpRequest = new SspHttpRequest();
        INSTANCE = sspHttpRequest;
    }

    @WorkerThread
    public final String doGet(String url) {
        String result;
        try {
            GetRequest request = new GetRequest(url);
            GetResponseParser responseParser = new GetResponseParser();
            HttpSender<String> httpSender = new HttpSender<>(AppFacade.getContext(), request, responseParser);
            HttpResult<String> httpResult = httpSender.execute();
            result = httpResult.data;
        } catch (Throwable ex) {
            // any failure of the request yields an empty body
            result = ("");
        }
        return result;
    }

    public final boolean isTrackCodeOk(final int code) {
        return code >= 100 && code < 300 || code >= 400 && code < 500;
    }

    public final String doPost(String url, String param) throws IOException {
        HttpURLConnection conn;
        try {
            URL ul = new URL(url);
            URLConnection connClass = ul.openConnection();
            conn = connClass instanceof HttpURLConnection ? (HttpURLConnection) connClass : null;
            if (conn == null) {
                if (SspSdkKt.DEBUG) {
                    Log.w(decrypt(("")), decrypt(("")) + url);
                }

                throw new SspHttpRequestError(-2001, decrypt(("")));
            }
        } catch (IOException e) {
            if (SspSdkKt.DEBUG) {
                Log.w(decrypt(("")), decrypt(("")) + url);
            }
            throw new SspHttpRequestError(-2000, decrypt(("")), e);
        }

        // first connect, then write params
        conn.setInstanceFollowRedirects(true);
        conn.setConnectTimeout(20 * 1000);
        conn.setReadTimeout(30 * 1000);
        conn.setDoOutput(true);
        if (!decrypt(("")).isEmpty()) { // a header without a name can't be sent
            conn.setRequestProperty(decrypt(("")), decrypt(("")));
        }
        String userAgent = WebViews.getUserAgent();
        if (!decrypt(("")).isEmpty()) { // a header without a name can't be sent
            conn.setRequestProperty(decrypt(("")), userAgent);
        }

        try {
            conn.connect();
        } catch (IOException e) {
            if (SspSdkKt.DEBUG) {
                Log.w(decrypt(("")), decrypt(("")), e);
            }

            throw new SspHttpRequestError(-2002, decrypt(("")), e);
        }

        try {
            OutputStreamWriter os = null;
            try {
                os = new OutputStreamWriter(conn.getOutputStream(), Charsets.UTF_8);
                os.write(param);
            } catch (IOException e) {
                if (SspSdkKt.DEBUG) {
                    Log.w(decrypt(("")), decrypt(("")), e);
                }

                throw new SspHttpRequestError(-2003, decrypt(("")), e);
            } finally {
                if (os != null) {
                    os.close();
                }
            }

            int code;
            try {
                code = conn.getResponseCode();
            } catch (Exception e) {
                if (SspSdkKt.DEBUG) {
                    Log.w(decrypt(("")), decrypt(("")), e);
                }

                throw new SspHttpRequestError(-2004, decrypt(("")), e);
            }

            if (!SspHttpRequestKt.isHttpCodeOk(code)) {
                if (SspSdkKt.DEBUG) {
                    Log.w(decrypt(("")), decrypt(("")) + code);
                }

                throw new SspHttpRequestError(code, decrypt(("")) + code);
            }

            BufferedReader reader = null;
            String resp;
            try {
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), Charsets.UTF_8));
                resp = TextStreamsKt.readText(reader);
            } catch (IOException e) {
                if (SspSdkKt.DEBUG) {
                    Log.w(decrypt(("")), decrypt(("")), e);
                }

                throw new SspHttpRequestError(-2005, decrypt(("")), e);
            } finally {
                if (reader != null) {
                    reader.close();
                }
            }

            return resp;
        } finally {
            conn.disconnect();
        }
    }

    public final boolean doTouch(String url) {
        HttpURLConnection conn;

        try {
            final URL ul = new URL(url);
            URLConnection connClass = ul.openConnection();
            conn = connClass instanceof HttpURLConnection ? (HttpURLConnection) connClass : null;
            if (conn == null) {
                if (SspSdkKt.DEBUG) {
                    Log.w(decrypt(("")), decrypt(("")) + url);
                }

                return false;
            }
        } catch (IOException e) {
            if (SspSdkKt.DEBUG) {
                Log.w(decrypt(("")), decrypt(("")) + url, e);
            }
            return false;
        }

        conn.setInstanceFollowRedirects(true);
        conn.setConnectTimeout(20 * 1000);
        conn.setReadTimeout(30 * 1000);

        String userAgent = WebViews.getUserAgent();
        if (!decrypt(("")).isEmpty()) { // a header without a name can't be sent
            conn.setRequestProperty(decrypt(("")), userAgent);
        }
        try {
            conn.connect();
        } catch (IOException e) {
            if (SspSdkKt.DEBUG) {
                Log.w(decrypt(("")), decrypt(("")) + url, e);
            }

            return false;
        }

        try {
            int code;
            try {
                code = conn.getResponseCode();
            } catch (Exception e) {
                if (SspSdkKt.DEBUG) {
                    Log.w(decrypt(("")), decrypt(("")), e);
                }
                return false;
            }
            if (!SspHttpRequestKt.isHttpCodeOk(code)) {
                if (SspSdkKt.DEBUG) {
                    Log.w(decrypt(("")), decrypt(("")) + code + ' ' + url);
                }

                return false;
            }
        } finally {
            conn.disconnect();
        }

        if (SspSdkKt.DEBUG) {
            Log.i(decrypt(("")), decrypt(("")) + url);
        }
        return true;
    }

    @WorkerThread
    public final int doTouchReBackCode(String url) {
        Integer result;
        try {
            TouchRequest request = new TouchRequest(url);
            TouchResponseParser responseParser = new TouchResponseParser();
            HttpSender<String> httpSender = new HttpSender<>(AppFacade.getContext(), request, responseParser);
            HttpResult<String> httpResult = httpSender.execute();
            result = httpResult.code;
        } catch (Throwable ex) {
            // -101 marks a request that failed before a code was received
            result = -101;
        }
        return result.intValue();
    }

}
