package app.camera.core.ui.ad.item;

import ad.interstitial.NativeAdBinder;

/** A native ad placed in a list: its ad unit and the loaded ad. */
public final class ListNativeAdItem {
    public final String unitId;
    public final NativeAdBinder adData;

    public ListNativeAdItem(String unitId, NativeAdBinder adData) {
        this.unitId = unitId;
        this.adData = adData;
    }

    public String getUnitId() {
        return unitId;
    }

    public NativeAdBinder getAdData() {
        return adData;
    }
}
