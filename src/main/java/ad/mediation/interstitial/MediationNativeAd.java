package ad.mediation.interstitial;

import android.view.ViewGroup;

import com.ext.core.lib.ad.widget.BaseAdView;

import ad.interstitial.NativeAdBinder;
import ads.inland.mediation.request.AdDismissListener;
import app.ad.activity.ActivityAdLoader;
import app.ad.core.api.MediationAdShowListener;
import app.ad.mediation.AdSlotConfig;
import app.ad.mediation.BaseAdSize;
import app.ad.mediation.flow.nativead.view.AdLargeView;

/**
 * A native ad loaded through the ads layer ({@link NativeAdBinder}); shown as a large native card
 * put into the given container. Closing the card removes it and tells the listener.
 */
public final class MediationNativeAd extends ActivityAdLoader<AdSlotConfig> {

    /** The size of the native card: native style (2), as wide as its container, its own height. */
    public static final class CardSize extends BaseAdSize {
        public CardSize() {
            super(0, 2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private final NativeAdBinder binder;
    private boolean shown;
    private boolean dismissed;

    public MediationNativeAd(AdSlotConfig request, NativeAdBinder binder) {
        super(request);
        this.binder = binder;
    }

    @Override
    public String getPlacementId() {
        return getContext().getSlotId();
    }

    @Override
    public boolean isAdReady() {
        return !shown && !binder.isNativeAdDestroyed() && !binder.isExpired();
    }

    @Override
    public void doShow(ViewGroup container) {
        shown = true;
        binder.setInteractionListener(new AdDismissListener() {
            @Override
            public void onAdClicked() {
                MediationAdShowListener callback = getCallback();
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdShown() {
                MediationAdShowListener callback = getCallback();
                if (callback != null) {
                    callback.onAdImpression();
                }
            }

            @Override
            public void onAdDismissed() {
                dismiss();
            }
        });
        BaseAdSize size = getContext().getPicture();
        final BaseAdView card = new AdLargeView(container.getContext());
        card.setLayoutParams(new ViewGroup.LayoutParams(size.third(), size.fourth()));
        card.setOnAdCloseCallback(() -> {
            container.removeView(card);
            dismiss();
        });
        card.bind(binder, 0);
        container.removeAllViews();
        container.addView(card);
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        MediationAdShowListener callback = getCallback();
        if (callback != null) {
            callback.onAdDismissed();
        }
    }

    @Override
    public void destroy() {
        binder.destroy();
    }
}
