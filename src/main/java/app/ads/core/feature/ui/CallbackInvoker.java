package app.ads.core.feature.ui;

import app.ads.camera.module.ConfigState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackInvoker extends Lambda<Unit> implements Function0<Unit> {
    public final WebPageHelper target;

    public CallbackInvoker(WebPageHelper target) {
        super(0);
        this.target = target;
    }

    @Override
    public Unit invoke() {
        invokeAndNotify();
        return Unit.INSTANCE;
    }

    public final void invokeAndNotify() {
        ConfigState.INSTANCE.setActive(true);
        Function0<Unit> onSuccess = this.target.getOnSuccess();
        if (onSuccess != null) {
            onSuccess.invoke();
        }
    }
}
