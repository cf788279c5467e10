package ad.flow.sdk.core.setup;

import android.content.Context;

/**
 * The reward SDK's set-up: keeps the application context that init is given.
 */
public final class RewardSdkSetup {
    public static Context context;

    private RewardSdkSetup() {
    }

    public static void init(Context context) {
        RewardSdkSetup.context = context.getApplicationContext();
    }
}
