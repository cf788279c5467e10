package app.ad.activity;

import common.ads.camera.module.StringDecoder;

import shared.util.check.Preconditions2;

import app.ad.sdk.core.AdStyle;

public class AdConfig extends AdStyle {

    public AdConfig(String placementID,
                    String adBackend,
                    String switchKey,
                    long timeOut,
                    Long reloadDuration) {
        super(placementID, adBackend, switchKey, timeOut, reloadDuration);
        Preconditions2.checkNotNull(placementID, StringDecoder.decode(""));
        Preconditions2.checkNotNull(adBackend, StringDecoder.decode(""));
        Preconditions2.checkNotNull(switchKey, StringDecoder.decode(""));
    }
}
