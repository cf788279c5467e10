/*
 * Builds a Baidu fallback request for the mediation SDK. The constructor resolves the network app
 * key once and stores it, with the slot id, in NetworkRequestBase. createRequest later combines
 * the two into a BaiduNetworkRequestInfo. In debug mode the key may come from the test key
 * reader's BAIDU entry instead of BaiduConfiguration.
 */
package app.ad.mediation;

import com.bytedance.msdk.adapter.baidu.BaiduNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;

import org.lorvaria.mediation.baidu.BaiduConfiguration;
import org.lorvaria.mediation.initializer.TestAppKeyReader;
import org.brilaria.mediation.runtime.MediationInitializer;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class BaiduRequestBuilder extends NetworkRequestBase {
    public BaiduRequestBuilder(String id) {
        // resolveAppKey is static, so it can run before super. Its result becomes the base's name
        // field, which getName returns.
        super(id, resolveAppKey(id), null);
    }

    // Debug builds may replace the configured app key with one from the test key reader.
    private static String resolveAppKey(String id) {
        Intrinsics.checkNotNullParameter(id, StringDecryptor.decrypt("FQJQJwkxC0shFCAOaToeKA4="));
        String appKey = BaiduConfiguration.getInstance().getAppKey();
        Intrinsics.checkNotNullExpressionValue(appKey, StringDecryptor.decrypt("Bg9GZLUUGpr0FrRSIAcIFTvmDEF="));
        if (MediationInitializer.companion.isDebug()) {
            Object orDefault = TestAppKeyReader.read(MediationInitializer.companion.getContext())
                    .getOrDefault(TestAppKeyReader.TestAppKeyOf.BAIDU, appKey);
            Intrinsics.checkNotNullExpressionValue(orDefault, StringDecryptor.decrypt("Ew9YMUUsD108DBUDVjskDwNNPAwNA0MwH08NXCEsERpVPA4AHlA6AyIFVyEIGR4RfERrShl1TUFKGXVNQUoZdU1BShcyCBUlSxEIBwtMORlJPlwmGSAaSR4IGDhcNAkEGBcBCBIeeCUdKg9AGgtPKHgcKTRGGTQdESFcLEQ="));
            appKey = (String) orDefault;
        }
        return appKey;
    }

    @Override
    public GMNetworkRequestInfo createRequest() {
        // The app key from getName goes first and the slot id from getId second.
        return new BaiduNetworkRequestInfo(getName(), getId());
    }
}
