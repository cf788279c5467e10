package app.internal.cache.impl.task2;

import app.internal.cache.impl.AdLoadConfig;

import kotlin.jvm.internal.Intrinsics;

import app.ads.camera.module.StringDecryptor;

public final class ShowableAdConfig extends AdLoadConfig {
    public ShowableAdConfig( String adSource,String unitId,String strategyId, long timeout, Long expireTime) {
        super(adSource, unitId,strategyId, timeout, expireTime);
        var paramName = StringDecryptor.decrypt("");
        Intrinsics.checkNotNullParameter(adSource, paramName);
        paramName = StringDecryptor.decrypt("");
        Intrinsics.checkNotNullParameter(unitId, paramName);
        paramName = StringDecryptor.decrypt("");
        Intrinsics.checkNotNullParameter(strategyId, paramName);
    }
}
