package app.data.request.impl.network.remote.repository;

import java.util.Objects;

import app.data.request.impl.network.remote.error.RequestError;
import app.data.request.impl.network.remote.listener.DownloadListener;

/**
 * Base for a request task: a request of type Q is run by execute, and results of type P reach the
 * callback.
 */
public abstract class BaseRequestTask<Q extends BaseRequestTask.EventSender, P extends BaseRequestTask.FrameListener2> {

    public Q request;
    public DownloadListener listener;
    public Callback<P> callback;

    public abstract void execute(Q q);

    public final void start() {
        // Passes the stored request as is; if setRequest was never called, execute receives null.
        this.execute(this.request);
    }

    public final void setCallback(Callback<P> caseCallback) {
        this.callback = caseCallback;
    }

    public final Callback<P> getCallback() {
        Callback<P> callback = this.callback;
        // Throws NullPointerException when no callback has been set, so setCallback must come
        // before start.
        Objects.requireNonNull(callback);
        return callback;
    }

    public final void setRequest(Q request) {
        this.request = request;
    }

    public final void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public final DownloadListener getListener() {
        return this.listener;
    }

    public interface Callback<R> {
        void onError(RequestError response);

        void onSuccess(R response);

        void onComplete(R response);
    }

    public interface EventSender {}

    public interface FrameListener2 {}
}
