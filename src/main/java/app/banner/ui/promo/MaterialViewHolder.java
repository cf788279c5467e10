package app.banner.ui.promo;

import app.feed.ui.FeedMaterialCardView;
import app.material.model.MaterialBean;
import app.ui.immersive.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;

/** Row of the template feed that shows one material as a card; the card is the row's view. */
public final class MaterialViewHolder extends BaseAdapter.ViewHolder {
    public final FeedMaterialCardView cardView;

    public MaterialViewHolder(FeedMaterialCardView cardView) {
        super(cardView);
        Intrinsics.checkNotNullParameter(cardView, "cardView");
        this.cardView = cardView;
    }

    /** The position is stored so that a tap on the card reports which row it came from. */
    public final void bind(MaterialBean bean, int position) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        cardView.bind(bean);
        cardView.setPosition(position);
    }
}
