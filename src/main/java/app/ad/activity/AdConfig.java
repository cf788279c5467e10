package app.ad.activity;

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
        Intrinsics.checkNotNullParameter(placementID, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adBackend, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(switchKey, StringDecoder.decode(""));
    }
}
