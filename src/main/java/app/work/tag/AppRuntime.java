package app.work.tag;

import app.cache.store2.ConfigSource;

/** Supplies the user-tag request's settings when the job runs. */
public interface AppRuntime {
    ConfigSource load();
}
