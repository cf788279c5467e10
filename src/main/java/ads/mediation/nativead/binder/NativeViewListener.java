package ads.mediation.nativead.binder;

import ads.inland.mediation.adapter.base.AdEventCallback;

/** Hears how one network's native load ended (see {@link AdEventCallback}). */
public interface NativeViewListener extends AdEventCallback<NativeAd> {
}
