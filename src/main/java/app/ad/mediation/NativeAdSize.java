package app.ad.mediation;

import com.bytedance.msdk.adapter.util.UIUtils;

import org.brilaria.mediation.runtime.MediationInitializer;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * BaseAdSize subclass that always passes 2 and a null last argument, so only the network id and size
 * vary.
 */
public final class NativeAdSize extends BaseAdSize {

    // Each set bit of mask picks a default: 1 as the first value, the screen width, a height of 340.
    public NativeAdSize(int mediationNetworkId, int width, int height, int mask, DefaultConstructorMarker marker) {
        // Mask bits act independently: a mask of 5 replaces the id with 1 and the height with 340
        // but keeps the given width.
        this((mask & 1) != 0 ? 1 : mediationNetworkId,
                (mask & 2) != 0 ? UIUtils.getScreenWidth(MediationInitializer.Companion.getContext()) : width,
                (mask & 4) != 0 ? 340 : height);
    }

    public NativeAdSize(int mediationNetworkId, int width, int height) {
        super(mediationNetworkId, 2, width, height, null);
    }
}
