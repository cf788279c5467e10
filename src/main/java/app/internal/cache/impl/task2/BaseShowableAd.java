package app.internal.cache.impl.task2;

import android.app.Activity;

import org.lorvaria.mediation.core.AdSwitch;

import app.cache.storage.ActivityTracker;
import app.ads.camera.module.StringDecryptor;
import app.internal.cache.impl.AdListener;
import app.internal.cache.impl.BaseAd;
import app.image.core.Logger;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseShowableAd extends BaseAd<AdListener,ShowableAdConfig> {

     public BaseShowableAd(ShowableAdConfig adStyle) {
        super(adStyle);
        Intrinsics.checkNotNullParameter(adStyle, StringDecryptor.decrypt(""));
    }

    /**
     * 广告开关关闭或广告未就绪时通知监听器失败，否则展示广告
     */
    public final void load() {
        Logger logger = Logger.INSTANCE;
        String str = getPlacementId();
        String placeHolder = StringDecryptor.decrypt("");
        String string = Intrinsics.stringPlus(getTag(), placeHolder);


        logger.info(str, string);
        if (AdSwitch.getState(getConfig().getUnitId()) == AdSwitch.State.OFF) {
            AdListener web = getListener();
            String switchOffSuffix = StringDecryptor.decrypt("");
            String string2 = Intrinsics.stringPlus(getTag(), switchOffSuffix);

            Logger.error$default(Logger.INSTANCE, getPlacementId(), string2, null, 4, null);

            if (web != null) {
                web.onFailed();
                return;
            }
        } else {
            if (isReady()) {
                show();
            } else {
                Logger.error$default(Logger.INSTANCE, getPlacementId(), Intrinsics.stringPlus(getTag(), StringDecryptor.decrypt("")), null, 4, null);
                AdListener web = getListener();
                if (null != web) {
                    web.onFailed();
                }


            }
        }
    }

    /**
     * 展示广告
     */
    public abstract void show();

    public abstract String getPlacementId();

    public abstract static class ActivityTask extends BaseShowableAd {

        public ActivityTask(ShowableAdConfig adStyle) {
            super(adStyle);
            Intrinsics.checkNotNullParameter(adStyle, StringDecryptor.decrypt(""));
        }

        @Override
        public final void show() {
            Activity activity = ActivityTracker.getResumedActivity();
            if (activity != null) {
                showWithActivity(activity);
                return;
            }

            Logger logger = Logger.INSTANCE;
            String str = getPlacementId();
            String placeHolder = StringDecryptor.decrypt("");
            String string = Intrinsics.stringPlus(getTag(), placeHolder);

            Logger.error$default(logger, str, string, null, 4, null);
            AdListener web = getListener();
            if (null != web) {
                web.onFailed();
            }
        }

        public abstract void showWithActivity(Activity activity);

    }
}
