package ad.mediation.adapter.interstitial.util;

import com.bytedance.msdk.api.base.TTLoadBase;

import app.image.core.Cancelable;
import app.mediation.bridge.AdUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The splash loader's helpers over the mediation SDK (see AdUtilsKt).
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static Cancelable toCancelable(Function0<Unit> callback) {
        return AdUtilsKt.awaitConfig(callback);
    }

    public static String getNetworkName(TTLoadBase ad) {
        return AdUtilsKt.getNetworkName(ad);
    }

    public static Double getPrice(TTLoadBase ad) {
        return AdUtilsKt.getEcpm(ad);
    }
}
