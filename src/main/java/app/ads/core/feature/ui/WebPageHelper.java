package app.ads.core.feature.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The web page's callbacks; {@link CallbackInvoker} runs the success one. */
public final class WebPageHelper {
    private Function0<Unit> onSuccess;

    public final Function0<Unit> getOnSuccess() {
        return onSuccess;
    }
}
