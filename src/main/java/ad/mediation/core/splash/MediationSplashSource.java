package ad.mediation.core.splash;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.interstitial.SingleAdConfigWrapper;
import ad.interstitial.mediation.loader.AdSourceChain;
import ad.mediation.core.loader.common.LoadedMediationAd;
import ad.mediation.core.loader.task.AdLoaderCancelable;
import ad.mediation.core.splash.network.MediationAdConfig;
import ad.mediation.interstitial.RequestFacade;
import app.ad.loader.AdCallback;
import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.media.AdMediaSpec;
import ads.inland.mediation.request.RewardAdCallback;
import ads.splash.base.AbstractSplashAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The network side of the splash ({@link RequestFacade.SplashSource}): loads the splash of the
 * mediation ad position through the position's ad sources ({@link AdSourceChain}) and hands the
 * network's splash ad over as an {@link LoadedMediationAd} that shows it in the splash container.
 */
public final class MediationSplashSource implements RequestFacade.SplashSource {
    @NonNull private final Context context;

    public MediationSplashSource(@NonNull Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    @Override
    public AdLoaderCancelable load(MediationAdConfig config, long timeoutMs,
                                   Function1<? super LoadedMediationAd<MediationAdConfig>, Unit> onLoaded,
                                   Function0<Unit> onFailed) {
        SingleAdConfigWrapper.Builder builder = new SingleAdConfigWrapper.Builder(AdMediaSpec.DEFAULT);
        builder.timeoutMillis = timeoutMs;
        builder.mediaSpec = AdMediaSpec.DEFAULT;
        builder.unitId = config.getAdPosId();
        final AdSourceChain chain = new AdSourceChain(context, config.getAdPosId(), new SingleAdConfigWrapper(builder),
                new AdSourceChain.Callback() {
                    @Override
                    public void onSourceLoaded(@NonNull Object ad, @NonNull AdInfo parameter) {
                        if (ad instanceof AbstractSplashAd) {
                            onLoaded.invoke(new NetworkSplashAd(config, (AbstractSplashAd<?>) ad));
                        } else {
                            onFailed.invoke();
                        }
                    }

                    @Override
                    public void onChainFailed(@NonNull app.ads.util.AdInfo error) {
                        onFailed.invoke();
                    }
                });
        chain.start();
        return chain::cancel;
    }

    /** A network's splash ad, shown in the splash container; its events go to the show callback. */
    public static final class NetworkSplashAd extends LoadedMediationAd<MediationAdConfig> {
        @NonNull private final AbstractSplashAd<?> splashAd;

        NetworkSplashAd(MediationAdConfig config, @NonNull AbstractSplashAd<?> splashAd) {
            super(config.getAdPosId(), config.getAppId(), config);
            this.splashAd = splashAd;
        }

        @NonNull
        public AbstractSplashAd<?> getSplashAd() {
            return splashAd;
        }

        @Override
        public void showIn(ViewGroup container) {
            splashAd.setEventListener(new RewardAdCallback() {
                @Override
                public void onAdClicked() {
                    AdCallback callback = getCallback();
                    if (callback != null) {
                        callback.onAdClicked();
                    }
                }

                @Override
                public void onAdDisplayed() {
                    AdCallback callback = getCallback();
                    if (callback != null) {
                        callback.onAdImpression();
                    }
                }

                @Override
                public void onAdSkip() {
                    AdCallback callback = getCallback();
                    if (callback != null) {
                        callback.onAdSkipped();
                        callback.onAdDismissed();
                    }
                }

                @Override
                public void onAdTimeOver() {
                    AdCallback callback = getCallback();
                    if (callback != null) {
                        callback.onAdDismissed();
                    }
                }
            });
            if (!splashAd.isAdLoaded() || splashAd.isExpired()) {
                AdCallback callback = getCallback();
                if (callback != null) {
                    callback.onAdFailedToShow();
                }
                return;
            }
            splashAd.show(container);
        }

        @Override
        public boolean isExpired() {
            return super.isExpired() || splashAd.isExpired();
        }

        @Override
        public void destroy() {
            splashAd.destroy();
        }
    }
}
