package ad.flow.sdk.common.check;

import android.content.Context;

import ad.flow.nativead.NetworkException;

/** Whether an ad may be shown now: not blocked (VIP, the ad switch or store policy). */
public final class AdAvailability {
    private AdAvailability() {
    }

    public static boolean isAvailable(Context context) {
        return context != null && !NetworkException.getInstance().isBlocked();
    }
}
