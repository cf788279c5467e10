/*
 * Builds the Pangle fallback request for the mediation SDK. The app key is chosen once at
 * construction. It comes from PangolinConfiguration, or, when MediationInitializer reports debug
 * mode, from the test key reader's PANGOLIN entry with the configured key as default.
 * NetworkRequestBase then holds the slot id and key, and createRequest turns them into a
 * PangleNetworkRequestInfo.
 */
package app.ad.mediation;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

import org.lorvaria.mediation.initializer.TestAppKeyReader;
import org.lorvaria.mediation.pangolin.PangolinConfiguration;
import org.brilaria.mediation.runtime.MediationInitializer;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class PangleRequestBuilder extends NetworkRequestBase {
    public PangleRequestBuilder(String id) {
        super(id, resolveAppKey(id), null);
    }

    // Debug builds may replace the configured app key with one from the test key reader.
    private static String resolveAppKey(String id) {
        Intrinsics.checkNotNullParameter(id, StringDecryptor.decrypt("FQJQJwkxC0shFCAOaToeKA4="));
        String appKey = PangolinConfiguration.getInstance().getAppKey();
        // The configured key is checked non-null before the debug branch, so it is a usable
        // default for getOrDefault.
        Intrinsics.checkNotNullExpressionValue(appKey, StringDecryptor.decrypt("Bg9GZLUUGpr0FrRSIAcIFTvmDEF="));
        if (MediationInitializer.companion.isDebug()) {
            Object orDefault = TestAppKeyReader.read(MediationInitializer.companion.getContext())
                    .getOrDefault(TestAppKeyReader.TestAppKeyOf.PANGOLIN, appKey);
            Intrinsics.checkNotNullExpressionValue(orDefault, StringDecryptor.decrypt("Ew9YMUUsD108DBUDVjskDwNNPAwNA0MwH08NXCEsERpVPA4AHlA6AyIFVyEIGR4RfERrShl1TUFKGXVNQUoZdU1BShcyCBUlSxEIBwtMORlJPlwmGSAaSR4IGDhcNAkEGBcBCBIeeCUdKg9AGgtPOngbKi4mcBtBQQtJJSYEExA="));
            appKey = (String) orDefault;
        }
        return appKey;
    }

    @Override
    public GMNetworkRequestInfo createRequest() {
        // getName supplies the app key and getId the slot id.
        return new PangleNetworkRequestInfo(getName(), getId());
    }
}
