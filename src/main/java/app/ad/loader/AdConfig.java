package app.ad.loader;

import app.ads.camera.module.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

import app.ad.sdk.core.AdRequestInfo;

public class AdConfig extends AdRequestInfo {

    public AdConfig(String placementID,
                    String adBackend,
                    String switchKey,
                    long timeOut,
                    Long reloadDuration) {
        super(placementID, adBackend, switchKey, timeOut, reloadDuration);
        Intrinsics.checkNotNull(placementID, StringDecoder.decode(""));
        Intrinsics.checkNotNull(adBackend, StringDecoder.decode(""));
        Intrinsics.checkNotNull(switchKey, StringDecoder.decode(""));
    }
}
