package app.login.auth.client;

import android.content.Context;
import android.os.Bundle;

import app.login.auth.client.api.AccountClientConfig;
import app.login.auth.client.api.Layer1;
import app.login.auth.client.api.AccountErrorListener;
import app.login.auth.client.api.AccountResultCallback;

/**
 * The account client's setup, built with {@link #create} and put in force with
 * {@link EventSender#commit()}; the account screens and requests read it through {@link #get()}.
 */
public final class ClientInfo {

    private static volatile ClientInfo current;

    public final Context context;
    public final AccountClientConfig config;
    public final AccountErrorListener errorListener;
    public final AccountResultCallback resultCallback;
    public final Layer1 handler;
    public final boolean enabled;

    private ClientInfo(EventSender sender) {
        this.context = sender.context;
        this.config = sender.config;
        this.errorListener = sender.errorListener;
        this.resultCallback = sender.resultCallback;
        this.handler = sender.handler;
        this.enabled = sender.enabled;
    }

    public static EventSender create(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        return new EventSender(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** The setup in force, or null before the first commit. */
    public static ClientInfo get() {
        return current;
    }

    public static ClientInfo getInstance() {
        return current;
    }

    /** The host's listener for account errors, or null. */
    public static AccountErrorListener getErrorHandler() {
        ClientInfo info = current;
        return info == null ? null : info.errorListener;
    }

    /** Hands a request's event (its id and data) to the host's result callback. */
    public void logEvent(int id, Bundle bundle) {
        dispatchResult(id, bundle);
    }

    public static boolean isEnabled() {
        ClientInfo info = current;
        return info != null && info.enabled;
    }

    /** Passes an account error to the host's listener, if one is set up. */
    public static void dispatchError(Context context, int code, String msg) {
        ClientInfo info = current;
        if (info != null && info.errorListener != null) {
            info.errorListener.onError(context != null ? context : info.context, code, msg == null ? "" : msg);
        }
    }

    /** Passes an operation result to the host's callback, if one is set up. */
    public static void dispatchResult(int code, Bundle bundle) {
        ClientInfo info = current;
        if (info != null && info.resultCallback != null) {
            info.resultCallback.onResult(code, bundle == null ? new Bundle() : bundle);
        }
    }

    public static final class EventSender {
        final Context context;
        AccountClientConfig config;
        AccountErrorListener errorListener;
        AccountResultCallback resultCallback;
        Layer1 handler;
        boolean enabled;

        EventSender(Context context) {
            this.context = context;
        }

        public EventSender setConfig(AccountClientConfig config) {
            this.config = config;
            return this;
        }

        public EventSender setErrorListener(AccountErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public EventSender setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public EventSender setResultCallback(AccountResultCallback callback) {
            this.resultCallback = callback;
            return this;
        }

        public EventSender setHandler(Layer1 handler) {
            this.handler = handler;
            return this;
        }

        /** Puts this setup in force; a setup without a config is refused. */
        public ClientInfo commit() {
            if (config == null) {
                throw new IllegalStateException("account client has no config");
            }
            ClientInfo info = new ClientInfo(this);
            current = info;
            return info;
        }
    }
}
