package ad.flow.sdk.core.reward;

import android.text.TextUtils;

import ad.flow.nativead.sdk.core.crypto.AdCache;
import ad.interstitial.Request2;
import ad.interstitial.RewardItem;
import ad.interstitial.SingleAdConfigWrapper;
import ads.inland.mediation.media.AdMediaSpec;
import ads.inland.mediation.request.AdResponseListener;
import ads.inland.mediation.request.AdSlot2;
import app.ads.util.AdInfo;
import app.cache.util.AppFacade;
import app.library.model.Book;

/**
 * The reward flow's primary ad: the reward video of a placement, shown as soon as it is loaded;
 * the callback hears its request, load, show and close.
 */
public final class RewardPrimaryAdLoader {

    /** Hears the primary ad. */
    public interface Callback2 {
        void onAdLoaded();

        void onAdImpression();

        void onAdClosed();

        void onAdDismissed();

        void onRequest(Request2 request);

        void onLoadFailed(AdInfo errorInfo);

        void onShowFailed(AdInfo errorInfo);
    }

    public Callback2 callback;
    public Request2 request;

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    /** Loads the reward video of placement {@code placement} and shows it once loaded. */
    public void load(String source, String placement) {
        final Callback2 cb = callback;
        String unitId = AdCache.getInstance().getUnitId(placement);
        if (TextUtils.isEmpty(unitId)) {
            if (cb != null) {
                cb.onLoadFailed(new AdInfo("1001", "No ad unit for " + placement));
            }
            return;
        }
        final Request2 req = new Request2(AppFacade.getContext(), unitId, null,
                new SingleAdConfigWrapper.Builder(AdMediaSpec.REWARD).build());
        request = req;
        if (cb != null) {
            cb.onRequest(req);
        }
        req.setResponseListener(new AdResponseListener() {
            @Override
            public void onLoaded(Request2 ad, boolean fromCache) {
                if (request != req || callback == null) {
                    return;
                }
                req.show();
                if (req.isShown()) {
                    callback.onAdLoaded();
                } else {
                    callback.onShowFailed(new AdInfo("1003", "Ad could not be shown"));
                }
            }

            @Override
            public void onCompleted(Book book) {
            }

            @Override
            public void onFailed(AdInfo adInfo, Book book) {
                if (request == req && callback != null) {
                    callback.onLoadFailed(adInfo);
                }
            }
        });
        req.setActionListener(new AdSlot2() {
            @Override
            public void onReward(RewardItem rewardItem) {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShown() {
                if (request == req && callback != null) {
                    callback.onAdImpression();
                }
            }

            @Override
            public void onAdDismissed() {
                if (request == req && callback != null) {
                    callback.onAdDismissed();
                }
            }
        });
        req.load();
    }

    /** Stops waiting for the primary: its answer no longer reaches the callback. */
    public void cancel() {
        request = null;
    }

    /** Forgets the primary's request so a new one can start. */
    public void reset() {
        request = null;
    }

    public void destroy(String reason) {
        if (request != null) {
            request.destroy();
        }
        request = null;
        callback = null;
    }
}
