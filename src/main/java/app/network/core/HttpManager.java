package app.network.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;

import network.codec.CodecRegistry;
import app.oauth.ApiError;
import app.oauth.AuthResponse;
import app.oauth.ErrorListener;
import app.oauth.AuthResponseCallback;
import app.request.TimedRequest;

public class HttpManager {
    public static AtomicInteger requestIdCounter = new AtomicInteger(-2147483647);
    public static Handler mainHandler = null;
    public static MediaType bytesMediaType = MediaType.parse(StringDecryptor.decrypt(""));
    public static final MediaType stringMediaType = MediaType.parse(StringDecryptor.decrypt(""));
    public static SparseArray<Call> calls = new SparseArray<>();

    public static volatile OkHttpClient client = null;

    // Posts the request asynchronously and returns its id, or -1 if it could not be built.
    public static int send(final TimedRequest request) {
        getOkHttpClient();

        final AuthResponseCallback resultCallback = request.getResultCallback();

        final ErrorListener errorListener = request.getErrorListener();
        String url = request.getUrl();
        RequestBody body;
        try {
            byte[] bytes = request.getBody();

            if (request.isBinary()) {
                body = RequestBody.create(bytesMediaType, bytes);
            } else {
                String s = new String(bytes, request.getCharset());
                body = RequestBody.create(stringMediaType, s);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null) {
                        errorListener.onError(new ApiError(e));
                    }
                    cancel(request.getRequestId());
                }
            });
            return -1;
        }
        Request.Builder builder = new Request.Builder();

        Headers headers = request.getHeaders();
        if (headers != null) {
            builder.headers(headers);
        }

        try {
            builder.url(url);
        } catch (Exception e) {
            return -1;
        }
        builder.post(body);
        Request okrequest = builder.build();
        final Call call = client.newCall(okrequest);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (errorListener != null) {
                            errorListener.onError(new ApiError(e));
                        }
                        cancel(request.getRequestId());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    final String result = response.body().string();

                    final boolean successful = response.isSuccessful();
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (successful && !TextUtils.isEmpty(result)) {
                                try {
                                    String characters = request.getCharset();
                                    String data;
                                    // The body is decoded first when the response names a codec in its headers.
                                    if (response.headers() == null || TextUtils.isEmpty(response.headers().get(StringDecryptor.decrypt("")))) {
                                        data = result;
                                    } else {
                                        data = new String(CodecRegistry.get(response.headers().get(StringDecryptor.decrypt(""))).decode(result.getBytes(characters)), characters);
                                    }
                                    JSONObject json = new JSONObject(data);
                                    AuthResponse authResponse = new AuthResponse();
                                    authResponse.data = json;
                                    if (resultCallback != null) {
                                        resultCallback.onSuccess(authResponse, null);
                                    }
                                    cancel(request.getRequestId());
                                } catch (final Throwable e) {
                                    e.printStackTrace();
                                    if (errorListener != null) {
                                        errorListener.onError(new ApiError(e));
                                    }
                                    cancel(request.getRequestId());
                                }
                            } else {
                                if (errorListener != null) {
                                    errorListener.onError(new ApiError(StringDecryptor.decrypt("")));
                                }
                                cancel(request.getRequestId());
                            }
                        }
                    });
                } catch (final Throwable e) {
                    e.printStackTrace();
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (errorListener != null) {
                                errorListener.onError(new ApiError(e));
                            }
                            cancel(request.getRequestId());
                        }
                    });
                }
            }
        });
        int requestId = requestIdCounter.getAndIncrement();
        putCall(requestId, call);
        request.setRequestId(requestId);
        return requestId;
    }

    public static boolean cancel(int id) {
        if (client == null || calls.size() <= 0) {
            return false;
        }
        Call call = getCall(id);
        if (call == null) {
            return false;
        }
        if (!call.isCanceled()) {
            call.cancel();
        }
        removeCall(id);
        return true;
    }

    public static void removeCall(int id) {
        calls.remove(id);
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpManager.class) {
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
                    builder.writeTimeout(30000, TimeUnit.MILLISECONDS);
                    configureSsl(builder);
                    builder.readTimeout(30000, TimeUnit.MILLISECONDS);
                    client = builder.build();
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return client;
    }

    public static void configureSsl(OkHttpClient.Builder builder) {
        final X509TrustManager manager = systemTrustManager();


        SSLContext sslcontext = null;
        try {
            sslcontext = SSLContext.getInstance(StringDecryptor.decrypt(""));
            if (sslcontext != null) {
                sslcontext.init(null, manager == null ? null : new TrustManager[]{manager}, new SecureRandom());
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String arg0, SSLSession arg1) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(arg0, arg1);
            }
        });

        if (sslcontext != null && manager != null) {
            builder.sslSocketFactory(sslcontext.getSocketFactory(), manager);
        }

    }

    // The platform's default trust manager, or null when none is available.
    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static OkHttpClient getOkHttpClient() {
        return getClient();
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static void reset() {
        if (calls != null) {
            calls.clear();
        }
        getClient();
    }

    public static Call getCall(int requestId) {
        return calls.get(requestId);
    }

    public static void putCall(int requestId, Call call) {
        calls.put(requestId, call);
    }
}
