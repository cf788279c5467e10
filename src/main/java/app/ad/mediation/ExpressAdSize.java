package app.ad.mediation;

import com.bytedance.msdk.adapter.util.UIUtils;

import org.brilaria.mediation.runtime.MediationInitializer;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Fixes the second value at 1 and maps logo, width and height onto the first, third and fourth
 * values.
 */
public final class ExpressAdSize extends BaseAdSize {
    // Each set bit in $mask replaces the matching argument with its default value.
    public ExpressAdSize(int i, int width, int height, int $mask, DefaultConstructorMarker constructorMarker) {
        // For example, a mask of 6 keeps i but uses the screen width and a height of 0.
        this(
                (1 & $mask) != 0 ? 1 : i,
                (2 & $mask) != 0 ? UIUtils.getScreenWidth(MediationInitializer.instance.getContext()) : width,
                (4 & $mask) != 0 ? 0 : height);
    }

    public ExpressAdSize(int logo, int width, int height) {
        // The second value is always 1 for this type.
        super(logo, 1, width, height, null);
    }
}
