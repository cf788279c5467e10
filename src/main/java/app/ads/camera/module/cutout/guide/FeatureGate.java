/*
 * Keeps three values in the "sp_subscribe" preference store: a subscription flag, a cutout-guide
 * count and a guide timestamp. They are read and written through the single COMPANION instance.
 * The subscription key and the guide-date key are static constants, reachable both through static
 * methods and through Companion getters. The guide count uses an inline literal key instead.
 * Values never stored read back as false, 0 and 0L.
 */
package app.ads.camera.module.cutout.guide;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureGate {
    public static final String SUBSCRIBE_KEY;
    public static final String GUIDE_DATE_KEY;

    static {
        SUBSCRIBE_KEY = "sp_f_b_f_a_s";
        GUIDE_DATE_KEY = "key_cutout_guide_date";
    }

    public static final Companion COMPANION = new Companion(null);

    public static final String subscribeKey() {
        return SUBSCRIBE_KEY;
    }

    public static final String guideDateKey() {
        return GUIDE_DATE_KEY;
    }

    public static final class Companion {     public Companion() {}  public /* synthetic */ Companion(DefaultConstructorMarker marker) { this(); }

        /** Whether the user is a VIP (the app's VIP state). */
        public static boolean isVip() {
            return app.ads.camera.api.VipManager.INSTANCE.isVip();
        }

        public final String getSubscribeKey() {
            return FeatureGate.subscribeKey();
        }

        /**
         * A null context gives false rather than an error. The setters and the other getters below
         * throw on a null context through checkNotNullParameter.
         */
        public final boolean isSubscribed(Context context) {
            if (context == null) {
                return false;
            }
            return CommonSharedPrefs.getBoolean("sp_subscribe", context, getSubscribeKey(), false);
        }

        public final void setSubscribed(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Only ever stores true; no method in this class resets the flag to false.
            CommonSharedPrefs.putBoolean("sp_subscribe", context, getSubscribeKey(), true);
        }

        public final void setGuideTimes(Context context, int times) {
            Intrinsics.checkNotNullParameter(context, "context");
            CommonSharedPrefs.putInt("sp_subscribe", context, "key_cutout_guide_times", times);
        }

        public final int getGuideTimes(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Gives 0 when no count has been stored yet.
            return CommonSharedPrefs.getInt("sp_subscribe", context, "key_cutout_guide_times", 0);
        }

        public final String getGuideDateKey() {
            return FeatureGate.guideDateKey();
        }

        public final void setGuideDate(Context context, long date) {
            Intrinsics.checkNotNullParameter(context, "context");
            CommonSharedPrefs.putLong("sp_subscribe", context, getGuideDateKey(), date);
        }

        public final long getGuideDate(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Gives 0L until setGuideDate has stored a value under the same key.
            return CommonSharedPrefs.getLong("sp_subscribe", context, getGuideDateKey(), 0L);
        }
    }
}
