package app.cache.ipc;

/** Holds the base class of the preferences binder. */
public final class PrefsBinderHolder {

    private PrefsBinderHolder() {
    }

    /** The preferences binder that PrefsRemoteService implements. */
    public abstract static class BasePrefsStub extends ICacheService.CacheServiceStub {
    }
}
