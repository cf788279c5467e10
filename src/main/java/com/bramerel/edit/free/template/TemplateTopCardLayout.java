package com.bramerel.edit.free.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import app.ads.camera.module.ImageLoader;
import app.context.core.base.data.promotion.PromotionInfo;

/** The home header's two top cards side by side: each its picture; a tap opens its link. */
public final class TemplateTopCardLayout extends LinearLayout {
    public TemplateTopCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public final void bind(Context context, List<? extends PromotionInfo> cards) {
        removeAllViews();
        for (PromotionInfo card : cards) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setContentDescription(card.getTitle());
            image.setOnClickListener(v -> card.handleClick(v.getContext(), "home_top_card"));
            addView(image, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            ImageLoader.load(image, card.getImageUrl());
        }
    }
}
