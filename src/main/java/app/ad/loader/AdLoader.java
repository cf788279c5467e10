package app.ad.loader;

import android.view.ViewGroup;

import org.lorvaria.mediation.core.AdSwitch;

import app.ads.camera.module.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

import app.ad.sdk.core.MediationAd;
import app.image.core.Logger;

/**
 * 广告加载器
 */
public abstract class AdLoader<C extends AdConfig> extends MediationAd<AdCallback, C> {

    public AdLoader(C context) {
        super(context);
        Intrinsics.checkNotNull(context, StringDecoder.decode(""));
    }

    public abstract String getPlacementId();

    public abstract void doShow(ViewGroup container);

    public final void show(ViewGroup container) {
        Intrinsics.checkNotNull(container, StringDecoder.decode(""));
        Logger.INSTANCE.info(getPlacementId(),
                Intrinsics.stringPlus(getAdTag(), StringDecoder.decode("")));
        if (AdSwitch.getState(getContext().getSwitchKey()) == AdSwitch.State.OFF) {
            // Kotlin default-argument call: the throwable is left at its default
            Logger.error$default(Logger.INSTANCE, getPlacementId(),
                    Intrinsics.stringPlus(getAdTag(), StringDecoder.decode("")), null, 4, null);
            AdCallback callback = getCallback();
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        if (isAdReady()) {
            doShow(container);
        } else {
            Logger.error$default(Logger.INSTANCE, getPlacementId(),
                    Intrinsics.stringPlus(getAdTag(), StringDecoder.decode("")), null, 4, null);
            AdCallback callback = getCallback();
            if (callback != null) {
                callback.onError();
            }
        }
    }
}
