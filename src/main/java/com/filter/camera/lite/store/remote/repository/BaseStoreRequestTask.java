package com.filter.camera.lite.store.remote.repository;

/**
 * Base of a store request task (the generation whose run is fetch): a request of type Q is
 * fetched from the task's URL under its tag; results are of type P.
 */
public abstract class BaseStoreRequestTask<Q extends BaseStoreRequestTask.Listener, P extends BaseStoreRequestTask.AppContext2> {

    public String url;
    public String tag;

    public abstract void fetch(Q q);

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getTag() {
        return this.tag;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    /** A request's parameters. */
    public interface Listener {}

    /** A request's result. */
    public interface AppContext2 {}
}
