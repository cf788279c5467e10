package app.ad.activity;

import android.app.Activity;
import android.view.ViewGroup;

import org.lorvaria.mediation.core.AdSwitch;

import common.ads.camera.module.StringDecoder;
import common.lifecycle.activity.tracker.ActivityHolder;

import shared.util.check.Preconditions2;

import app.ad.sdk.core.BaseAdCallback;
import app.ad.sdk.core.ToastUtil;
import app.image.core.Logger;

/**
 * 需要 Activity 的广告
 */
public abstract class ActivityAdLoader<C extends AdConfig> extends ToastUtil<BaseAdCallback, C> {

    public abstract static class ActivityLoader<C extends AdConfig> extends ActivityAdLoader<C> {
        public ActivityLoader(C context) {
            super(context);
            Preconditions2.checkNotNull(context, StringDecoder.decode(""));
        }

        public abstract void doShowInActivity(ViewGroup container, Activity activity);

        /**
         * @see #doShowInActivity(ViewGroup, Activity)
         */
        @Override
        public final void doShow(ViewGroup container) {
            Preconditions2.checkNotNull(container, StringDecoder.decode(""));
            Activity currentActivity = ActivityHolder.getActivity();
            if (currentActivity == null) {
                // Kotlin default-argument call: the throwable is left at its default
                Logger.error$default(Logger.INSTANCE, this.getPlacementId(),
                        Preconditions2.buildMessage(getAdTag(), StringDecoder.decode("")), null, 4, null);
                BaseAdCallback callback = getCallback();
                if (callback != null) {
                    callback.onError();
                }
                return;
            }
            doShowInActivity(container, currentActivity);
        }
    }

    public ActivityAdLoader(C context) {
        super(context);
        Preconditions2.checkNotNull(context, StringDecoder.decode(""));
    }

    public abstract String getPlacementId();

    public abstract void doShow(ViewGroup container);

    public final void show(ViewGroup container) {
        Preconditions2.checkNotNull(container, StringDecoder.decode(""));
        Logger.INSTANCE.info(getPlacementId(),
                Preconditions2.buildMessage(getAdTag(), StringDecoder.decode("")));
        if (AdSwitch.जणजुणडणज(getContext().getSwitchKey()) == AdSwitch.State.OFF) {
            // Kotlin default-argument call: the throwable is left at its default
            Logger.error$default(Logger.INSTANCE, getPlacementId(),
                    Preconditions2.buildMessage(getAdTag(), StringDecoder.decode("")), null, 4, null);
            BaseAdCallback callback = getCallback();
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        if (isAdReady()) {
            doShow(container);
        } else {
            Logger.error$default(Logger.INSTANCE, getPlacementId(),
                    Preconditions2.buildMessage(getAdTag(), StringDecoder.decode("")), null, 4, null);
            BaseAdCallback callback = getCallback();
            if (callback != null) {
                callback.onError();
            }
        }
    }
}
