package com.l.camera.lite.business.newcomer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A shared no-op callback, used where a Function0 is required but nothing should happen.
 */
public final class NewcomerGuideAdsManager$2 extends Lambda implements Function0 {
    public static final NewcomerGuideAdsManager$2 INSTANCE = new NewcomerGuideAdsManager$2();

    @Override
    public Object invoke() {
        invokeUnit();
        return Unit.INSTANCE;
    }

    public NewcomerGuideAdsManager$2() {
        super(0);
    }

    /**
     * Intentionally empty.
     */
    public final void invokeUnit() {
    }
}
