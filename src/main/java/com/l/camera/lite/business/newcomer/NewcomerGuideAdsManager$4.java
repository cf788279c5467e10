package com.l.camera.lite.business.newcomer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A second shared no-op Function0 singleton. Like the other, it holds no state and can be reused.
 */
public final class NewcomerGuideAdsManager$4 extends Lambda implements Function0 {
    public static final NewcomerGuideAdsManager$4 INSTANCE = new NewcomerGuideAdsManager$4();

    @Override
    public Object invoke() {
        invokeUnit();
        return Unit.INSTANCE;
    }

    public NewcomerGuideAdsManager$4() {
        super(0);
    }

    public final void invokeUnit() {
    }
}
