package ads.inland.mediation.adapter.binder;

import ads.inland.mediation.adapter.base.AdInfo;

/** The request of native ads from one network: how many, of what size. */
public class NativeAdRequest extends AdInfo {
}
