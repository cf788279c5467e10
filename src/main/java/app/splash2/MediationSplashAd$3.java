package app.splash2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ad.mediation.interstitial.RequestFacade;
import app.ad.mediation.NetworkRequestBase;

/**
 * Failure callback for loadSplash. It captures the ids and the request so the same ad can be
 * queued for preload after a failure.
 */
public final class MediationSplashAd$3 extends Lambda implements Function0 {
    public final String valGroMoreSplashId;
    public final String valAmSplashId;
    public final NetworkRequestBase valRequest;
    public final MediationSplashAd valSelf;
    public final Function0<Unit> valOnFailure;

    @Override
    public Object invoke() {
        onLoadFailed();
        return Unit.INSTANCE;
    }

    /**
     * Enqueues a preload before reporting NoAd. The state is set before valOnFailure runs, so the
     * callback sees NoAd, not Loading.
     */
    public final void onLoadFailed() {
        RequestFacade requestFacade = RequestFacade.INSTANCE;
        String groMoreSplashId = this.valGroMoreSplashId;
        RequestFacade.enqueueSubmit$default(requestFacade, groMoreSplashId, this.valAmSplashId, groMoreSplashId, this.valRequest, null, 16, null);
        MediationSplashAd.setState(this.valSelf, MediationSplashAd.NoAd.INSTANCE);
        this.valOnFailure.invoke();
    }

    public MediationSplashAd$3(String groMoreSplashId, String amSplashId, NetworkRequestBase networkRequest,
            MediationSplashAd splashAd, Function0<Unit> onFailure) {
        // Arity 0, matching Function0.
        super(0);
        this.valGroMoreSplashId = groMoreSplashId;
        this.valAmSplashId = amSplashId;
        this.valRequest = networkRequest;
        this.valSelf = splashAd;
        this.valOnFailure = onFailure;
    }
}
