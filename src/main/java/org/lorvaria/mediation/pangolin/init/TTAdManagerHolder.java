package org.lorvaria.mediation.pangolin.init;

import android.content.Context;

/** Holds the Pangle side's setting for personalised ads; on until the user turns it off. */
public final class TTAdManagerHolder {
    private static volatile boolean personalAdsStatus = true;

    private TTAdManagerHolder() {
    }

    public static void setPersonalAdsStatus(boolean enabled) {
        personalAdsStatus = enabled;
    }

    public static boolean getPersonalAdsStatus() {
        return personalAdsStatus;
    }

    /** The app's label, the name the Pangle SDK shows. */
    public static String getAppName(Context context) {
        return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    }
}
