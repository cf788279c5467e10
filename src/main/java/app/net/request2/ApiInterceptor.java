package app.net.request2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.net.HttpSender;

/**
 * One request sent through {@link HttpSender}: where it goes ({@link #getServerUrl()} plus
 * {@link #getModuleName()}), how its request is built, and the interceptor the client runs it
 * through. Subclasses that override {@link #configRequest(Request.Builder)} must call super.
 */
public abstract class ApiInterceptor implements Interceptor {
    @Nullable
    public HttpSender<?> networkLayer;
    private boolean invoked;

    public abstract String getServerUrl();

    public abstract String getModuleName();

    public void setNetworkLayer(HttpSender<?> sender) {
        this.networkLayer = sender;
    }

    /** The server URL with the module name appended as a path part, when there is one. */
    public String getRequestUrl() {
        String server = getServerUrl();
        String module = getModuleName();
        if (TextUtils.isEmpty(module)) {
            return server;
        }
        if (server.endsWith("/") || module.startsWith("/")) {
            return server + module;
        }
        return server + "/" + module;
    }

    /** A text appended to the client's user agent, or null. */
    @Nullable
    public String insertUA() {
        return null;
    }

    /** Runs before the request is built, e.g. to prepare the body. */
    public void preBuildBody() throws IOException {
    }

    /** Sets method and body on the builder. */
    public void configRequestBuilder(Request.Builder builder) throws IOException {
        builder.get();
    }

    /** Headers and other settings of the request; subclasses call super first. */
    public void configRequest(Request.Builder builder) {
        invoked = true;
    }

    public final void configRequest(Context context, Request.Builder builder) {
        configRequest(builder);
    }

    public final void clearInvokeFlag() {
        invoked = false;
    }

    public final void checkInvokeFlag() {
        if (!invoked) {
            throw new IllegalStateException(getClass().getName() + ".configRequest did not call super");
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
