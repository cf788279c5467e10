package app.data.request.impl.network.remote.listener;

/** Watches a store request's download; the repositories hand it on to the request. */
public interface DownloadListener {
}
