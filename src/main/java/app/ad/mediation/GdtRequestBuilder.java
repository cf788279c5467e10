/*
 * Builds a GDT fallback request for the mediation SDK. NetworkRequestBase keeps the slot id passed
 * in as the id and the app key resolved at construction as the name. createRequest pairs them into
 * a new GdtNetworkRequestInfo each time it is called. Debug builds may take the key from the test
 * key reader's GDT entry.
 */
package app.ad.mediation;

import com.bytedance.msdk.adapter.gdt.GdtNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

import org.lorvaria.mediation.gdtunion.GDTConfiguration;
import org.lorvaria.mediation.initializer.TestAppKeyReader;
import org.brilaria.mediation.runtime.MediationInitializer;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class GdtRequestBuilder extends NetworkRequestBase {
    public GdtRequestBuilder(String id) {
        super(id, resolveAppKey(id), null);
    }

    // Debug builds may replace the configured app key with one from the test key reader.
    private static String resolveAppKey(String id) {
        Intrinsics.checkNotNullParameter(id, StringDecryptor.decrypt("FQJQJwkxC0shFCAOaToeKA4="));
        String appKey = GDTConfiguration.getInstance().getAppKey();
        Intrinsics.checkNotNullExpressionValue(appKey, StringDecryptor.decrypt("Bg9GZLUUGpr0FrRSIAcIFTvmDEF="));
        if (MediationInitializer.companion.isDebug()) {
            // Without a GDT entry in the test keys, getOrDefault hands back the GDTConfiguration
            // key unchanged.
            Object orDefault = TestAppKeyReader.read(MediationInitializer.companion.getContext())
                    .getOrDefault(TestAppKeyReader.TestAppKeyOf.GDT, appKey);
            Intrinsics.checkNotNullExpressionValue(orDefault, StringDecryptor.decrypt("Ew9YMUUsD108DBUDVjskDwNNPAwNA0MwH08NXCEsERpVPA4AHlA6AyIFVyEIGR4RfERrShl1TUFKGXVNQUoZdU1BShcyCBUlSxEIBwtMORlJPlwmGSAaSR4IGDhcNAkEGBcBCBIeeCUdKg9AGgtPLX0BQUELSSUmBBMQ"));
            appKey = (String) orDefault;
        }
        return appKey;
    }

    @Override
    public GMNetworkRequestInfo createRequest() {
        // The key comes first and the slot id second.
        return new GdtNetworkRequestInfo(getName(), getId());
    }
}
