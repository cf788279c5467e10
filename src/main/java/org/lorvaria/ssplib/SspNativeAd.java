package org.lorvaria.ssplib;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.lorvaria.ssplib.util.Util;

/**
 * A native SSP ad. The host lays out its texts and image; {@link #bind} watches the container for
 * the impression (through a {@link TrackView}) and routes clicks on the given views to the ad.
 */
public final class SspNativeAd implements ISspNativeAd, TrackView.ImpressMonitor {
    public final SspAdOffer mAdOffer;
    public final boolean isSplashNativeAd;
    public INativeAdEventListener mEventListener;
    public TrackView mTrackView;
    public ViewGroup mContainer;

    public SspNativeAd(SspAdOffer offer, boolean isSplashNativeAd) {
        this.mAdOffer = offer;
        this.isSplashNativeAd = isSplashNativeAd;
    }

    public SspAdOffer getAdOffer() {
        return mAdOffer;
    }

    @Override
    public String getAdTitle() {
        return mAdOffer.getAdTitle();
    }

    @Override
    public String getAdDescription() {
        return mAdOffer.getAdDescription();
    }

    @Override
    public String getAdMainImageUrl() {
        return mAdOffer.getAdMainImageUrl();
    }

    @Override
    public String getAdIconUrl() {
        return mAdOffer.getAdIconUrl();
    }

    @Override
    public String getCallToAction() {
        return mAdOffer.getCallToAction();
    }

    @Override
    public long getExpireTimeMills() {
        return mAdOffer.getExpireTimeSec$ssplib_1_6_6_glide4xRelease() * 1000L;
    }

    @Override
    public Integer eCPM() {
        return mAdOffer.getBiddingPrice();
    }

    @Override
    public void setAdEventListener(INativeAdEventListener listener) {
        this.mEventListener = listener;
    }

    @Override
    public void bind(ViewGroup container, View clickView, List<View> clickViews) {
        if (container == null) {
            return;
        }
        mContainer = container;
        if (mTrackView != null && mTrackView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mTrackView.getParent()).removeView(mTrackView);
        }
        mTrackView = new TrackView(container.getContext(), container, mAdOffer);
        mTrackView.setImpressMonitor(this);
        container.addView(mTrackView);
        View.OnClickListener onClick = v -> {
            mAdOffer.setMacroVideo(String.valueOf(System.currentTimeMillis()), Util.getIp(), "0");
            SspAdClickHelper.INSTANCE.onClick(v.getContext(), mAdOffer);
            if (mAdOffer.setClicked() && mEventListener != null) {
                mEventListener.onClick();
            }
        };
        if (clickView != null) {
            clickView.setOnClickListener(onClick);
        }
        if (clickViews != null) {
            for (View view : clickViews) {
                if (view != null) {
                    view.setOnClickListener(onClick);
                }
            }
        }
    }

    @Override
    public int getVideoDisplayProgressMills() {
        return 0;
    }

    @Override
    public void reportImpress() {
        if (mAdOffer.setImpressioned(mContainer, false) && mEventListener != null) {
            mEventListener.onImpression();
        }
    }

    @Override
    public void destroy() {
        if (mTrackView != null && mTrackView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mTrackView.getParent()).removeView(mTrackView);
        }
        mTrackView = null;
        mContainer = null;
        mEventListener = null;
        mAdOffer.destroy();
    }
}
