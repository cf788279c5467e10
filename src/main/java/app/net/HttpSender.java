package app.net;

import android.content.Context;

import androidx.annotation.WorkerThread;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import app.cache.util.AppFacade;
import app.network.connectivity.NetworkUtils;
import app.info.collect.UserAgent;
import app.net.parse.RequestParser;
import app.net.request2.ApiInterceptor;
import app.net.io.RequestCanceledException;
import base.concurrent.ThreadFactories;
import app.ads.camera.module.StringDecryptor;
import net.monitor.ErrorReporter;
import net.monitor.EventListenerFactory;
import net.synelin.HostCache;
import net.synelin.SslUtils;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpSender<T> {
    public static OkHttpClient altClient;

    public static OkHttpClient defaultClient;

    public CallTask callTask;

    public ProgressListener listener;

    public OkHttpClient client;

    public boolean shouldRetry;

    public final Context context;

    public RequestParser<T> parser;

    public ApiInterceptor interceptor;

    public boolean canceled;

    public HttpSender(Context paramContext, ApiInterceptor parampReq, RequestParser<T> paramRequestParser) {
        this(paramContext, parampReq, paramRequestParser, false, null);
    }

    public HttpSender(Context paramContext, ApiInterceptor parampReq, RequestParser<T> paramRequestParser, boolean paramBoolean) {
        this(paramContext, parampReq, paramRequestParser, paramBoolean, null);
    }

    public HttpSender(Context paramContext, ApiInterceptor apiInterceptor, RequestParser<T> paramRequestParser, boolean paramBoolean, RequestClientConfigurer paramDownloadTask) {
        this(paramContext, apiInterceptor, paramRequestParser, paramBoolean, paramDownloadTask, "");
    }

    public HttpSender(Context paramContext, ApiInterceptor apiInterceptor, RequestParser<T> paramRequestParser, boolean paramBoolean, RequestClientConfigurer paramDownloadTask, String clientName) {
        this.context = paramContext;
        this.shouldRetry = paramBoolean;
        this.parser = paramRequestParser;
        this.interceptor = apiInterceptor;
        paramRequestParser.setRequest(interceptor);
        apiInterceptor.setNetworkLayer(this);
        if (StringDecryptor.decrypt("").equals(clientName)) {
            if (altClient == null) {
                Dispatcher dispatcher =
                        new Dispatcher(
                                new ThreadPoolExecutor(
                                        0,
                                        20,
                                        10,
                                        TimeUnit.SECONDS,
                                        new SynchronousQueue<>(),
                                        ThreadFactories.newThreadFactory(StringDecryptor.decrypt(""), false)));
                dispatcher.setMaxRequests(64);
                dispatcher.setMaxRequestsPerHost(16);
                OkHttpClient.Builder builder =
                        new OkHttpClient.Builder()
                                .followRedirects(true)
                                .dispatcher(dispatcher)
                                .connectTimeout(60, TimeUnit.SECONDS)
                                .readTimeout(60, TimeUnit.SECONDS)
                                .writeTimeout(60, TimeUnit.SECONDS)
                                .connectionPool(new ConnectionPool(1, 1, TimeUnit.SECONDS))
                                .hostnameVerifier(
                                        new HostnameVerifier() {
                                            @Override
                                            public boolean verify(
                                                    String paramAnonymousString,
                                                    SSLSession paramAnonymousSSLSession) {
                                                return HttpsURLConnection.getDefaultHostnameVerifier()
                                                        .verify(paramAnonymousString, paramAnonymousSSLSession);
                                            }
                                        })
                                .retryOnConnectionFailure(true);
                try {
                    altClient = builder.build();
                } catch (AssertionError assertionError){
                    // Fall back to cleartext-only connection specs when building with TLS fails
                    builder.connectionSpecs(Collections.unmodifiableList(
                            Collections.singletonList(ConnectionSpec.CLEARTEXT)
                    ));
                    altClient = builder.build();
                }
            }
            client = buildAltClient(apiInterceptor, paramDownloadTask);

            if (System.currentTimeMillis() - AppFacade.getStartTime() > 20000L) {
                SslUtils.replaceSessionCache(client.sslSocketFactory());
            }
        }else {
            if (defaultClient == null) {
                Dispatcher dispatcher =
                        new Dispatcher(
                                new ThreadPoolExecutor(
                                        0,
                                        20,
                                        10,
                                        TimeUnit.SECONDS,
                                        new SynchronousQueue<>(),
                                        ThreadFactories.newThreadFactory(StringDecryptor.decrypt(""), false)));
                dispatcher.setMaxRequests(64);
                dispatcher.setMaxRequestsPerHost(16);
                OkHttpClient.Builder builder =
                        new OkHttpClient.Builder()
                                .followRedirects(true)
                                .dispatcher(dispatcher)
                                .connectTimeout(60, TimeUnit.SECONDS)
                                .readTimeout(60, TimeUnit.SECONDS)
                                .writeTimeout(60, TimeUnit.SECONDS)
                                .connectionPool(new ConnectionPool(1, 1, TimeUnit.SECONDS))
                                .hostnameVerifier(
                                        new HostnameVerifier() {
                                            @Override
                                            public boolean verify(
                                                    String paramAnonymousString,
                                                    SSLSession paramAnonymousSSLSession) {
                                                return HttpsURLConnection.getDefaultHostnameVerifier()
                                                        .verify(paramAnonymousString, paramAnonymousSSLSession);
                                            }
                                        })
                                .retryOnConnectionFailure(true);
                try {
                    defaultClient = builder.build();
                } catch (AssertionError assertionError){
                    // Fall back to cleartext-only connection specs when building with TLS fails
                    builder.connectionSpecs(Collections.unmodifiableList(
                            Collections.singletonList(ConnectionSpec.CLEARTEXT)
                    ));
                    defaultClient = builder.build();
                }
            }
            client = buildDefaultClient(apiInterceptor, paramDownloadTask);

            if (System.currentTimeMillis() - AppFacade.getStartTime() > 20000L) {
                SslUtils.replaceSessionCache(client.sslSocketFactory());
            }
        }
    }


    public Context getContext() {
        return this.context;
    }

    public ProgressListener getListener() {
        return listener;
    }

    public static OkHttpClient buildDefaultClient(ApiInterceptor paramReq, RequestClientConfigurer paramDownloadTask) {
        OkHttpClient.Builder builder = defaultClient.newBuilder();
        builder.addInterceptor(paramReq);
        builder.eventListenerFactory(new EventListenerFactory(true));
        if (System.currentTimeMillis() - AppFacade.getStartTime() > 20000L) {
            builder.dns(new CachedDns());
        }

        if (paramDownloadTask != null) {
            paramDownloadTask.configure(builder);
        }

        return builder.build();
    }

    public static OkHttpClient buildAltClient(ApiInterceptor paramReq, RequestClientConfigurer paramDownloadTask) {
        OkHttpClient.Builder builder = altClient.newBuilder();
        builder.addInterceptor(paramReq);
        builder.eventListenerFactory(new EventListenerFactory(true));
        if (System.currentTimeMillis() - AppFacade.getStartTime() > 20000L) {
            builder.dns(new CachedDns());
        }

        if (paramDownloadTask != null) {
            paramDownloadTask.configure(builder);
        }

        return builder.build();
    }

    public static void setReportHandler(ReportHandler handler) {
        ErrorReporter.setReportHandler(handler);
    }

    public void enqueue(HttpCallback<T> paramCallback2) {
        CallTask task =
                new CallTask(
                        context,
                        interceptor,
                        listener,
                        client,
                        paramCallback2,
                        shouldRetry);
        this.callTask = task;
        task.start();
    }

    public static class CachedDns implements Dns {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            try {
                return HostCache.resolveAddresses(hostname, hostname, Dns.SYSTEM.lookup(hostname));
            } catch (UnknownHostException e) {
                List<InetAddress> cacheIps = HostCache.loadHosts(hostname);
                if (cacheIps != null && !cacheIps.isEmpty()) {
                    return cacheIps;
                }else {
                    throw e;
                }
            }
        }
    }

    public final Request buildRequest(ApiInterceptor paramReq) throws Exception {
        Request.Builder builder =
                new Request
                        .Builder()
                        .url(paramReq.getRequestUrl())
                        .cacheControl(CacheControl.FORCE_NETWORK);
        String str1 = UserAgent.getUserAgent(getContext());
        String str2 = paramReq.insertUA();
        if (str2 != null) {
            str1 = str1 + StringDecryptor.decrypt("") + str2;
        }
        String uaHeader = StringDecryptor.decrypt("");
        // a header without a name can't be sent
        if (!uaHeader.isEmpty()) {
            builder.removeHeader(uaHeader).addHeader(uaHeader, str1);
        }
        paramReq.configRequestBuilder(builder);
        paramReq.clearInvokeFlag();
        paramReq.configRequest(context, builder);
        paramReq.checkInvokeFlag();
        return builder.build();
    }

    public final void checkCanceled() throws RequestCanceledException {
        if (canceled) {
            throw new RequestCanceledException();
        }
    }

    public static boolean isErrorCode(int paramInt) {
        return (paramInt >= 400);
    }

    public HttpResult<T> parseResponse(HttpCallback<T> paramCallback2, Response paramResponse) throws IOException {
        checkCanceled();
        ResponseBody body = paramResponse.body();
        if (body != null) {
            body.contentLength();
        }
        checkCanceled();
        int i = paramResponse.code();
        HttpResult<T> result;
        if (isErrorCode(i)) {
            result = new HttpResult<>(-2, i);
            if (paramCallback2 != null) {
                paramCallback2.onError(new ApiException(StringDecryptor.decrypt("") + i));
            }
        }else {
            checkCanceled();
            result = this.parser.parser(paramResponse);
            if (result != null) {
                result.httpCode = i;
            }
            if (paramCallback2 != null) {
                paramCallback2.onSuccess(result);
            }
        }
        return result;
    }

    @WorkerThread
    public HttpResult<T> executeSync() {
        Response response = null;
        HttpResult<T> result;
        try {
            checkCanceled();
            interceptor.preBuildBody();
            Request request = buildRequest(interceptor);
            checkCanceled();
            response = client.newCall(request).execute();
            if (response != null && isErrorCode(response.code())) return new HttpResult<>(-2, response.code());
            checkCanceled();
            result = parseResponse(null, response);
        } catch (Exception e) {
            result = new HttpResult<>(-1, response != null ? response.code() : 0, e);
        }
        if (result.status == -1 && shouldRetry) {}
        return result;
    }

    public class CallTask implements Callback {
        public Call call;

        public HttpCallback<T> callback;

        public OkHttpClient client;

        public int retryCount;

        public boolean retryEnabled;

        public Context context;

        public ProgressListener listener;

        public ApiInterceptor interceptor;

        public CallTask(Context context, ApiInterceptor interceptor, ProgressListener listener, OkHttpClient client, HttpCallback<T> callback, boolean retryEnabled) {
            this.callback = callback;
            this.client = client;
            this.retryEnabled = retryEnabled;
            this.context = context;
            this.interceptor = interceptor;
            this.listener = listener;
        }

        @Override
        public void onFailure(Call call, IOException exception) {
            if (this.retryEnabled && retryCount < 0 && NetworkUtils.isNetworkAvailable(this.context) && !(exception instanceof RequestCanceledException)) {
                this.retryCount++;
                if (this.listener != null) this.listener.onRetry();
                start();
            } else {
                if (this.callback != null) this.callback.onError(exception);
            }
        }

        @Override
        public void onResponse(Call call, Response paramResponse) throws IOException {
            afterResponse(paramResponse);
            try {
                parseResponse(callback, paramResponse);
            } catch (IOException e) {
                if (!(e instanceof RequestCanceledException)) {
                    throw e;
                }
                onFailure(call, e);
            }
        }

        public void start() {
            try {
                checkCanceled();
                HttpSender.this.interceptor.preBuildBody();
                Request request = buildRequest(interceptor);
                RequestBody requestBody = request.body();
                if (requestBody != null) {
                    requestBody.contentLength();
                }
                checkCanceled();
                this.call = client.newCall(request);
                call.enqueue(this);
            } catch (Exception exception) {
                onFailure(null, new IOException(exception));
            }
        }
    }

    public final void afterResponse(Response paramResponse) {
    }

    /** Sends the request in the background; the callback hears the reply. */
    public void send(HttpCallback<T> callback) {
        enqueue(callback);
    }

    /** Sends the request on the calling thread; the same as {@link #executeSync()}. */
    @WorkerThread
    public HttpResult<T> send() {
        return executeSync();
    }

    /** Sends the request on the calling thread; the same as {@link #executeSync()}. */
    @WorkerThread
    public HttpResult<T> execute() {
        return executeSync();
    }
}
