package ad.flow.sdk.core.setup;

import android.content.Context;

/**
 * The reward SDK's set-up: keeps the application context that init is given.
 */
public final class AdStyle {
    public static Context context;

    private AdStyle() {
    }

    public static void init(Context context) {
        AdStyle.context = context.getApplicationContext();
    }
}
