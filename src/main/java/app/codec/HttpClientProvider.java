/*
 * Holds one lazily built OkHttpClient whose dispatcher caps requests at three, with its connect
 * timeout taken from stored configuration. It also gives helpers to execute a call and test a
 * response for gzip encoding.
 */
package app.codec;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.cache7.CacheSync;
import okhttp3.internal.Util;

public class HttpClientProvider {
    public static Dispatcher dispatcher;

    /**
     * Each call reapplies the limits of three requests in total and three per host. The pool keeps
     * no core threads and grows to three threads that exit after ten idle seconds.
     */
    public static Dispatcher getDispatcher() {
        if (dispatcher == null) {
            dispatcher = new Dispatcher(new ThreadPoolExecutor(0, 3, 10L, TimeUnit.SECONDS, new SynchronousQueue(), Util.threadFactory("okHttp disk", false)));
        }
        dispatcher.setMaxRequests(3);
        dispatcher.setMaxRequestsPerHost(3);
        return dispatcher;
    }

    // Connect timeout in seconds; configured values below 10 fall back to 15.
    public static int getConnectTimeout() {
        int _connectTimeout = CacheSync.getInt("DwrJ4s", 15);
        // Example: a stored 8 gives 15, while a stored 12 gives 12.
        return _connectTimeout < 10 ? 15 : _connectTimeout;
    }

    public static Response execute(OkHttpClient client, Request request) throws Exception {
        return client.newCall(request).execute();
    }

    public static OkHttpClient client = null;

    /**
     * Built on the first call; a later change to the stored connect timeout does not affect the
     * cached client.
     */
    public static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().dispatcher(getDispatcher()).connectTimeout(getConnectTimeout(), TimeUnit.SECONDS).writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).followRedirects(true).retryOnConnectionFailure(true).build();
        }
        return client;
    }

    public static boolean isGzip(Response response) {
        String contentEncoding = response.header("Content-Encoding");
        // Matches the whole header value ignoring case, so "GZIP" is true but "gzip, br" is false.
        return contentEncoding != null && "gzip".equalsIgnoreCase(contentEncoding);
    }

}
