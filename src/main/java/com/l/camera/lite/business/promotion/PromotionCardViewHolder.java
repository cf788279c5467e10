package com.l.camera.lite.business.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import app.context.core.base.data.promotion.PromotionInfo;
import app.core.common.feature.deeplink.SharedDeepLinkHandler;
import app.image.core.SafeGlideLoader;
import app.ui.immersive.BaseAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One promotion shown as a card of the template feed: its image and title; a tap counts the
 * click, opens the promotion's link and hands the row's position on.
 */
public final class PromotionCardViewHolder extends BaseAdapter.ViewHolder {
    public final ImageView imageView;
    public final TextView titleView;
    public final Function1<? super Integer, Unit> onPositionClick;
    public PromotionInfo promotion;

    public PromotionCardViewHolder(View view, Function1<? super Integer, Unit> onPositionClick) {
        super(view);
        this.onPositionClick = onPositionClick;
        this.imageView = view.findViewById(R.id.promotion_image);
        this.titleView = view.findViewById(R.id.promotion_title);
        view.setOnClickListener(v -> click());
    }

    public final void bind(PromotionInfo info) {
        this.promotion = info;
        titleView.setText(info.getTitle());
        if (info.getImageUrl() != null) {
            SafeGlideLoader.load(info.getImageUrl(), imageView);
        }
    }

    private void click() {
        PromotionInfo info = promotion;
        if (info == null) {
            return;
        }
        info.trackClick(itemView.getContext(), "template_feeds_page");
        String link = info.getLink();
        if (link != null && !link.isEmpty()) {
            SharedDeepLinkHandler.openDeepLink(link, itemView.getContext(), "template_feeds_page");
        }
        if (onPositionClick != null) {
            onPositionClick.invoke(getAdapterPosition());
        }
    }
}
