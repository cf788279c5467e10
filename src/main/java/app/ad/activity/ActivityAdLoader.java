package app.ad.activity;

import android.app.Activity;
import android.view.ViewGroup;

import org.lorvaria.mediation.core.AdSwitch;

import app.ads.camera.module.StringDecoder;
import app.cache.storage.ActivityTracker;

import kotlin.jvm.internal.Intrinsics;

import app.ad.sdk.core.MediationAd;
import app.image.core.Logger;

/**
 * 需要 Activity 的广告
 */
public abstract class ActivityAdLoader<C extends AdConfig> extends MediationAd<app.ad.core.api.MediationAdShowListener, C> {

    public abstract static class ActivityLoader<C extends AdConfig> extends ActivityAdLoader<C> {
        public ActivityLoader(C context) {
            super(context);
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        }

        public abstract void doShowInActivity(ViewGroup container, Activity activity);

        /**
         * @see #doShowInActivity(ViewGroup, Activity)
         */
        @Override
        public final void doShow(ViewGroup container) {
            Intrinsics.checkNotNullParameter(container, StringDecoder.decode(""));
            Activity currentActivity = ActivityTracker.getResumedActivity();
            if (currentActivity == null) {
                // Kotlin default-argument call: the throwable is left at its default
                Logger.error$default(Logger.INSTANCE, this.getPlacementId(),
                        Intrinsics.stringPlus(getAdTag(), StringDecoder.decode("")), null, 4, null);
                app.ad.core.api.MediationAdShowListener callback = getCallback();
                if (callback != null) {
                    callback.onAdFailed();
                }
                return;
            }
            doShowInActivity(container, currentActivity);
        }
    }

    public ActivityAdLoader(C context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    }

    public abstract String getPlacementId();

    public abstract void doShow(ViewGroup container);

    public final void show(ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, StringDecoder.decode(""));
        Logger.INSTANCE.info(getPlacementId(),
                Intrinsics.stringPlus(getAdTag(), StringDecoder.decode("")));
        if (AdSwitch.getState(getContext().getSlotId()) == AdSwitch.State.OFF) {
            // Kotlin default-argument call: the throwable is left at its default
            Logger.error$default(Logger.INSTANCE, getPlacementId(),
                    Intrinsics.stringPlus(getAdTag(), StringDecoder.decode("")), null, 4, null);
            app.ad.core.api.MediationAdShowListener callback = getCallback();
            if (callback != null) {
                callback.onAdFailed();
            }
            return;
        }
        if (isAdReady()) {
            doShow(container);
        } else {
            Logger.error$default(Logger.INSTANCE, getPlacementId(),
                    Intrinsics.stringPlus(getAdTag(), StringDecoder.decode("")), null, 4, null);
            app.ad.core.api.MediationAdShowListener callback = getCallback();
            if (callback != null) {
                callback.onAdFailed();
            }
        }
    }
}
