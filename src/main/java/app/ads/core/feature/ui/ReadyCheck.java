package app.ads.core.feature.ui;

import app.ads.camera.api.DeviceChecker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReadyCheck extends Lambda<Boolean> implements Function0<Boolean> {
    public static final ReadyCheck INSTANCE = new ReadyCheck();

    public ReadyCheck() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return Boolean.valueOf(check());
    }

    public final boolean check() {
        return DeviceChecker.isReady();
    }
}
