package com.ext.core.lib.ads.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.ext.core.lib.ad.widget.BaseAdView;

import ad.interstitial.NativeAdBinder;

/**
 * An ad card: binding hands the card its ad ({@link #getNativeAd()}) and asks it to fill its views
 * in {@link #bindAd}; {@link #getAround()} is the callback told when the user closes the card.
 */
public abstract class BaseAdCardView extends BaseAdView {

    public BaseAdCardView(Context context) {
        super(context);
    }

    public BaseAdCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAdCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    public NativeAdBinder getNativeAd() {
        return adBinder;
    }

    @Nullable
    public OnAdCloseCallback getAround() {
        return closeCallback;
    }

    @Override
    public final void bindData(int position) {
        bindAd(position);
    }

    public abstract void bindAd(int index);
}
