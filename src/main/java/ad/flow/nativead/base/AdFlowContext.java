package ad.flow.nativead.base;

import android.content.Context;

import app.cache.util.AppFacade;

/** The ad flow's application context. */
public final class AdFlowContext {
    private AdFlowContext() {
    }

    public static Context getContext() {
        return AppFacade.getContext();
    }
}
