package com.ext.core.lib.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import ad.interstitial.NativeAdBinder;

/**
 * A view that shows one native ad: {@link #bind} hands it the ad's binder and its position, and
 * the subclass fills its views in {@link #bindData}.
 */
public abstract class BaseAdView extends FrameLayout {

    /** Told when the user closes the ad view. */
    public interface OnAdCloseCallback {
        void onClose();
    }

    @Nullable public NativeAdBinder adBinder;
    public int position = -1;
    @Nullable public OnAdCloseCallback closeCallback;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(@Nullable NativeAdBinder binder, int position) {
        this.adBinder = binder;
        this.position = position;
        bindData(position);
    }

    /** The same as bind, under the name the home banner carousel calls. */
    public void bindAd(@Nullable NativeAdBinder binder, int position) {
        bind(binder, position);
    }

    /** The same as bind, under the name the ad list's holder calls. */
    public void setNativeAd(@Nullable NativeAdBinder binder, int position) {
        bind(binder, position);
    }

    public abstract void bindData(int position);

    public void setOnAdCloseCallback(@Nullable OnAdCloseCallback callback) {
        this.closeCallback = callback;
    }

    /** Tells the close callback that the user closed the ad. */
    public void notifyClose() {
        OnAdCloseCallback callback = closeCallback;
        if (callback != null) {
            callback.onClose();
        }
    }
}
