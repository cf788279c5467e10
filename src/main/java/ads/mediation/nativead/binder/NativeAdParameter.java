/*
 * Native-ad name for AdParameter; adds no fields or behavior.
 */
package ads.mediation.nativead.binder;

import ads.inland.mediation.adapter.adapter.AdParameter;

public class NativeAdParameter extends AdParameter {
}
