package app.ads.camera.ui.guide;

import app.ads.camera.module.ConfigState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Runs after the newcomer's rewarded video: marks the state active and closes the guide page. */
public final class CallbackInvoker extends Lambda<Unit> implements Function0<Unit> {
    public final StringUtils target;

    public CallbackInvoker(StringUtils target) {
        super(0);
        this.target = target;
    }

    @Override
    public Unit invoke() {
        ConfigState.INSTANCE.setActive(true);
        Function0<Unit> close = this.target.getCloseCallback();
        if (close != null) {
            close.invoke();
        }
        return Unit.INSTANCE;
    }
}
