package app.cache.ipc;

/** Holds the base class of the preferences binder. */
public final class AppContext2 {

    private AppContext2() {
    }

    /** The preferences binder that PrefsRemoteService implements. */
    public abstract static class BasePrefsStub extends ICacheService.CacheServiceStub {
    }
}
