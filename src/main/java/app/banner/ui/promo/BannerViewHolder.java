/*
 * Holds the full-width banner row of a staggered grid. The constructor finds the BannerView,
 * stretches the row across all columns and installs one BannerItemTapCallback that points back at
 * this holder, so banner taps reach onItemClick with the row's position. bind and bindBanners then
 * only push a new banner list into that same BannerView.
 */
package app.banner.ui.promo;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;

import app.widget.BannerView;

import app.banner.model.BannerInfoBean;
import app.ui.immersive.BaseAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BannerViewHolder extends BaseAdapter.ViewHolder {
    public final BannerView bannerView;
    public final Function1<Integer, Unit> onItemClick;

    public BannerViewHolder(View view, Function1<? super Integer, Unit> onItemClick2) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // onItemClick may be null; BannerItemTapCallback checks for null before calling it.
        this.onItemClick = (Function1<Integer, Unit>) onItemClick2;
        // The layout must contain banner_view; otherwise this is null and setting the tap callback
        // below throws.
        this.bannerView = (BannerView) view.findViewById(R.id.banner_view);
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        StaggeredGridLayoutManager.LayoutParams layoutParams2;
        // If the item view has no staggered-grid params yet, either null or another layout
        // manager's, the full-span step is skipped.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        } else {
            layoutParams2 = null;
        }
        // The banner row spans every column of the staggered grid
        if (layoutParams2 != null) {
            layoutParams2.setFullSpan(true);
        }
        // The callback is created once per holder, not per bind, so rebinding with new banners
        // keeps the same tap handling.
        bannerView.setClickBannerView(new BannerItemTapCallback(bannerView, this));
    }

    /**
     * Static accessor that BannerItemTapCallback uses to read the holder's callback.
     */
    public static final Function1 getOnItemClick(BannerViewHolder holder) {
        return holder.onItemClick;
    }

    public final void bindBanners(ArrayList<BannerInfoBean> bannerList) {
        Intrinsics.checkNotNullParameter(bannerList, "bannerList");
        // Each call replaces the banner list shown by the view.
        bannerView.setBannerList(bannerList);
    }

    /** The template feed adapter's name for {@link #bindBanners}. */
    public final void bind(ArrayList<BannerInfoBean> bannerList) {
        bindBanners(bannerList);
    }
}
