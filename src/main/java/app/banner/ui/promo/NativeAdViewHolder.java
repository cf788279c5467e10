/*
 * Holds one small native ad card in a BaseAdapter list and binds an AdItem's title, image and list
 * position to a SmallAdItemView. Deletes from the card go to an OnDeleteListener, which is either
 * passed in directly or built from an ad context.
 */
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

    public NativeAdViewHolder(View v, OnDeleteListener listener) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        this.adView = (SmallAdItemView) v.findViewById(R.id.t1);
        // The listener is attached once here, so later binds change only the content and the
        // position.
        this.adView.setOnClickDeleteListener(listener);
    }

    /** The lite feed adapter's form: its ad context hears the delete. */
    public NativeAdViewHolder(View v, u91cu91cu923u941u932u94du91c.u921u94du94bu93e.u91cu923u91cu941u923u921u923u91c.u923u91cu93eu93e.u924u932u91c.u924u930u94d.AdContext context) {
        this(v, (OnDeleteListener) context::onDelete);
    }

    public final void bind(AdItem info, int i) {
        Intrinsics.checkNotNullParameter(info, "info");
        adView.bind(info.getTitle(), info.getImage());
        adView.setClickPosition(i);
    }
}
