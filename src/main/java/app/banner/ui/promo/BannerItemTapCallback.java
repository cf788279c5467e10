/*
 * Handles a tap on one banner in a BannerView. The tapped PromotionInfo records its click under
 * the "template_tab" label, then the owning holder's row-click callback is told the holder's
 * current adapter position.
 */
package app.banner.ui.promo;

import android.content.Context;

import app.widget.BannerView;

import app.context.core.base.data.promotion.PromotionInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerItemTapCallback extends Lambda implements Function1 {
    
    public final BannerView bannerView;
    public final BannerViewHolder holder;
    

    @Override
    public Object invoke(Object obj) {
        handleTap((PromotionInfo) obj);
        return Unit.INSTANCE;
    }

    public final void handleTap(PromotionInfo item) {
        Intrinsics.checkNotNullParameter(item, "it");
        Context context = bannerView.getContext();
        if (context != null) {
            item.trackClick(context, "template_tab");
        }
        Function1 onItemClick = BannerViewHolder.getOnItemClick(holder);
        if (onItemClick != null) {
            // The position is read at each tap rather than stored, so it reflects where the row
            // sits when it is tapped.
            onItemClick.invoke(Integer.valueOf(holder.getAdapterPosition()));
        }
    }

    public BannerItemTapCallback(BannerView bannerView, BannerViewHolder holder) {
        // Arity 1 matches Function1; invoke casts its argument to PromotionInfo, so an argument of
        // any other type throws ClassCastException.
        super(1);
        this.bannerView = bannerView;
        this.holder = holder;
    }
}
