package app.banner.ui.promo;

import android.view.View;

import com.mmxjandroid.txcameracts.R;

import app.widget.SmallAdItemView;

import app.ui.immersive.BaseAdapter;
import app.ads.module.sdk.core.feed.AdItem;
import app.main.core.ui.chip.listener.OnDeleteListener;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdViewHolder extends BaseAdapter.ViewHolder {

    public final SmallAdItemView adView;

    /**
     * The layout must contain a SmallAdItemView with id t1, or the cast or the listener call
     * fails.
     */
    public NativeAdViewHolder(View v, OnDeleteListener listener) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        this.adView = (SmallAdItemView) v.findViewById(R.id.t1);
        this.adView.setOnClickDeleteListener(listener);
    }

    /**
     * The position is stored so the delete click can report which row it came from.
     */
    public final void bind(AdItem info, int i) {
        Intrinsics.checkNotNullParameter(info, "info");
        adView.bind(info.getTitle(), info.getImage());
        adView.setClickPosition(i);
    }
}
