/*
 * Wraps the ad view of a list row: the constructor finds it and attaches the delete listener once,
 * and each bind loads a native ad and its click position into it.
 */
package app.banner.ui.adapter;

import android.view.View;

import com.mmxjandroid.txcameracts.R;

import ad.interstitial.NativeAdBinder;
import app.ui.immersive.BaseAdapter;
import u91cu91cu923u941u932u94du91c.u921u94du94bu93e.u91cu923u91cu941u923u921u923u91c.u923u91cu93eu93e.u924u932u91c.u924u930u94d.AdContext;
import app.widget.PopupAdView;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdViewHolder extends BaseAdapter.ViewHolder {

    public final PopupAdView adView;

    public NativeAdViewHolder(View view, AdContext deleteListener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // The found view is cast without a check, so the row layout must provide a PopupAdView
        // under this id.
        adView = (PopupAdView) itemView.findViewById(R.id.ek);
        adView.setOnClickDeleteListener(deleteListener);
    }

    /** Binds the ad of a list item: its ad at {@code position}, which is also its click position. */
    public final void bind(String unitId, NativeAdBinder nativeAd, int position) {
        bind(nativeAd, position, position);
    }

    /**
     * The ad and the click position are set separately, so a caller may report a click position
     * that differs from the ad's position.
     */
    public final void bind(NativeAdBinder nativeAd,
            int position, int clickPosition) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        adView.setNativeAd(nativeAd, position);
        adView.setClickPosition(clickPosition);
    }
}
