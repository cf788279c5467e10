package ad.flow.nativead.sdk.core.bean;

import ad.flow.nativead.NativeAdController;

import ad.interstitial.NativeAdBinder;

import SyncState.util.Objects2.Preconditions2;

public final class  AdItem {
    public int index;

    public NativeAdBinder nativeAd;

    /**
     * nativeAd must be non-null; index is stored without any range check.
     */
    public AdItem(int index, NativeAdBinder nativeAd) {
        Preconditions2.checkNotNull(nativeAd, "nativeAd");
        this.index = index;
        this.nativeAd = nativeAd;
        NativeAdController.DisplayMode displayMode = NativeAdController.DisplayMode.FLOW;
    }

    public final int getIndex() {
        return index;
    }

    public final NativeAdBinder getNativeAd() {
        return nativeAd;
    }

    public final void setDisplayMode(NativeAdController.DisplayMode displayMode) {
        // Only rejects a null display mode.
        Preconditions2.checkNotNull(displayMode, "<set-?>");
    }

    @Override
    public String toString() {
        // The label reads NativeAdBean rather than the class name, so logs show that label.
        return "NativeAdBean(index=" + index + ", nativeAd=" + nativeAd + ")";
    }
}
