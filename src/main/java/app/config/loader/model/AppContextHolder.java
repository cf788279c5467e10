package app.config.loader.model;

import android.app.Application;

import app.cache.util.common.ProcessNameResolver;

// 持有 Application 实例
public final class AppContextHolder implements ProcessNameResolver {
    public final Application application;

    public AppContextHolder(Application application) {
        this.application = application;
    }
}
