/*
 * Pairs a list position with the ad shown there, built either from a bound native ad or from an ad
 * source. Each constructor sets only one of the two, leaving the other null.
 */
package ad.flow.nativead.sdk.core.bean;

import ad.flow.nativead.NativeAdController;

import ad.interstitial.NativeAdBinder;

import kotlin.jvm.internal.Intrinsics;

public final class  AdItem {
    public int index;

    public NativeAdBinder nativeAd;

    /**
     * Kotlin's null check rejects a missing native ad here, so items built this way always carry
     * one, while source stays null.
     */
    public AdItem(int index, NativeAdBinder nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        this.index = index;
        this.nativeAd = nativeAd;
        NativeAdController.DisplayMode displayMode = NativeAdController.DisplayMode.FLOW;
    }

    /** The source of a list banner that has no native ad yet (the saved page's). */
    public ads.inland.mediation.adapter.base.AdSourceBase source;

    /**
     * Performs no null check and leaves nativeAd null, so callers of getNativeAd must handle null
     * for items built this way.
     */
    public AdItem(int index, ads.inland.mediation.adapter.base.AdSourceBase source) {
        this.index = index;
        this.source = source;
    }

    public final int getIndex() {
        return index;
    }

    public final NativeAdBinder getNativeAd() {
        return nativeAd;
    }

    public final void setDisplayMode(NativeAdController.DisplayMode displayMode) {
        Intrinsics.checkNotNullParameter(displayMode, "<set-?>");
    }

    @Override
    public String toString() {
        // Prints only index and nativeAd, so an item built from a source shows nativeAd=null.
        return "NativeAdBean(index=" + index + ", nativeAd=" + nativeAd + ")";
    }
}
