package app.ad.mediation.flow.nativead.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.ext.core.lib.ad.widget.BaseAdView;
import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;
import java.util.List;

import ad.interstitial.AdHost;
import ad.interstitial.NativeAdBinder;

/**
 * A native ad card built from a layout with the card ids (ad_card_*): title, text, icon, media,
 * action button, an optional close button and an optional placeholder shown until an ad is bound.
 */
public abstract class NativeCardView extends BaseAdView {
    protected final ViewGroup cardRoot;
    protected final TextView titleView;
    @Nullable protected final TextView textView;
    @Nullable protected final View iconView;
    @Nullable protected final View mediaView;
    protected final TextView ctaView;
    @Nullable protected final View closeView;
    @Nullable protected final View placeholderView;
    protected boolean placeHolderVisible = true;

    protected NativeCardView(Context context, @Nullable AttributeSet attrs, @LayoutRes int layoutId) {
        super(context, attrs);
        inflate(context, layoutId, this);
        cardRoot = findViewById(R.id.ad_card_root);
        titleView = findViewById(R.id.ad_card_title);
        textView = findViewById(R.id.ad_card_text);
        iconView = findViewById(R.id.ad_card_icon);
        mediaView = findViewById(R.id.ad_card_media);
        ctaView = findViewById(R.id.ad_card_cta);
        closeView = findViewById(R.id.ad_card_close);
        placeholderView = findViewById(R.id.ad_card_placeholder);
        if (closeView != null) {
            closeView.setOnClickListener(v -> close());
        }
    }

    /** Whether the placeholder shows while no ad is bound. */
    public void setPlaceHolderVisible(boolean visible) {
        this.placeHolderVisible = visible;
    }

    /** Hides the close button. */
    public void setCloseGone(boolean gone) {
        if (closeView != null) {
            closeView.setVisibility(gone ? GONE : VISIBLE);
        }
    }

    /** Destroys the ad, removes the card and tells the close callback. */
    public void close() {
        NativeAdBinder binder = adBinder;
        if (binder != null) {
            binder.destroy();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        notifyClose();
    }

    @Override
    public void bindData(int position) {
        NativeAdBinder binder = adBinder;
        boolean hasAd = binder != null && !binder.isNativeAdDestroyed();
        cardRoot.setVisibility(hasAd ? VISIBLE : GONE);
        if (placeholderView != null) {
            placeholderView.setVisibility(!hasAd && placeHolderVisible ? VISIBLE : GONE);
        }
        if (!hasAd) {
            return;
        }
        if (TextUtils.isEmpty(binder.getCallToAction())) {
            ctaView.setText(R.string.ad_more);
        }
        AdHost.Builder builder = new AdHost.Builder(cardRoot)
                .setTitleViewId(R.id.ad_card_title)
                .setCtaViewId(R.id.ad_card_cta);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(titleView);
        clickViews.add(ctaView);
        if (textView != null) {
            builder.setDescViewId(R.id.ad_card_text);
            clickViews.add(textView);
        }
        if (iconView != null) {
            builder.setIconViewId(R.id.ad_card_icon);
            clickViews.add(iconView);
        }
        if (mediaView != null) {
            builder.setMediaViewId(R.id.ad_card_media);
            clickViews.add(mediaView);
        }
        binder.prepareViews(builder.build(), clickViews);
    }
}
