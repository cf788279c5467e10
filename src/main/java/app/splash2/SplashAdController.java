package app.splash2;

import android.view.ViewGroup;

import ad.mediation.core.loader.common.LoadedMediationAd;
import ad.mediation.core.splash.network.MediationAdConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The splash ad as the splash screen drives it: how long the splash may wait for it, a
 * preload for the next launch, a load that answers once with the ad or a failure, showing a
 * loaded ad in a container, and cancelling.
 */
public interface SplashAdController {
    /** How long the splash waits for the ad, in milliseconds. */
    long getTimeoutMillis();

    void cancel();

    /** Queues a preload so the next launch of this type finds an ad in the cache. */
    void show(LaunchType launchType);

    /** Loads an ad; exactly one of the callbacks runs, unless cancel() came first. */
    void show(LaunchType launchType, Function1<? super LoadedMediationAd<MediationAdConfig>, Unit> onSuccess, Function0<Unit> onFailure);

    /** Shows a loaded ad in {@code container}; {@code onFinished} runs when the splash may go on. */
    void show(ViewGroup container, LoadedMediationAd<MediationAdConfig> ad, Function0<Unit> onFinished);
}
