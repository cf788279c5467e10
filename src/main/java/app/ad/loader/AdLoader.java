package app.ad.loader;

import android.view.ViewGroup;

import org.lorvaria.mediation.core.AdSwitch;

import common.ads.camera.module.StringDecoder;

import shared.util.check.Preconditions2;

import app.ad.sdk.core.ToastUtil;
import app.image.core.Logger;

/**
 * 广告加载器
 */
public abstract class AdLoader<C extends AdConfig> extends ToastUtil<AdCallback, C> {

    public AdLoader(C context) {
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
                    Preconditions2.buildMessage(getAdTag(), StringDecoder.decode("")), null, 4, null);
            AdCallback callback = getCallback();
            if (callback != null) {
                callback.onError();
            }
        }
    }
}
