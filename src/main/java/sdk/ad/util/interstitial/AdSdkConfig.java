package sdk.ad.util.interstitial;

/** Settings handed to the ad SDK layer: whether the user's VIP status frees them from ads. */
public final class AdSdkConfig {
    private static volatile boolean vipFree;

    private AdSdkConfig() {
    }

    public static void setVipFree(boolean free) {
        vipFree = free;
    }

    public static boolean isVipFree() {
        return vipFree;
    }
}
