/*
 * Adapts a ToastAction to a Kotlin no-argument function so the crop-failed dialog can run it as
 * its guide action. Invoking it runs the action when one is present and returns Unit.
 */
package app.cutout.graffiti.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CropFailedHelperCallback extends Lambda implements Function0 {
    public final ToastAction callback;

    public CropFailedHelperCallback(ToastAction toastAction) {
        super(0);
        this.callback = toastAction;
    }

    @Override
    public Object invoke() {
        invokeCallback();
        return Unit.INSTANCE;
    }

    public final void invokeCallback() {
        if (this.callback != null) {
            this.callback.run();
        }
    }
}
