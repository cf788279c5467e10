package app.banner.ui.promo;

import app.material.model.MaterialBean;
import app.ui.immersive.BaseAdapter;
import app.feed.ui.FeedMaterialCardView;

import kotlin.jvm.internal.Intrinsics;

public final class FeedMaterialViewHolder extends BaseAdapter.ViewHolder {
    public final FeedMaterialCardView view;

    /**
     * The card view itself is the item view, so no lookup is needed.
     */
    public FeedMaterialViewHolder(FeedMaterialCardView view2) {
        super(view2);
        Intrinsics.checkNotNullParameter(view2, "view");
        this.view = view2;
    }

    /**
     * Binds before setting the position, so the position applies to the card as bound.
     */
    public final void bind(MaterialBean info, int i) {
        Intrinsics.checkNotNullParameter(info, "info");
        FeedMaterialCardView cardView = this.view;
        cardView.bind(info);
        cardView.setPosition(i);
    }
}
