/*
 * A native ad parameter whose text form is the parent's unchanged.
 */
package ads.inland.mediation.adapter.base;

import ads.mediation.nativead.binder.NativeAdParameter;

public class DefaultAdSource extends NativeAdParameter {

    @Override
    public String toString() {
        return super.toString();
    }
}
