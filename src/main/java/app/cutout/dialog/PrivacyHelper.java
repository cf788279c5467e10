package app.cutout.dialog;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyHelper {
    public static boolean agreed;

    public static final PrivacyPrefs Companion = new PrivacyPrefs(null);

    public static final PrivacyPrefs INSTANCE = Companion;

    /** True once the user has agreed, in this run or an earlier one. */
    public static final boolean isAgreed(Context context) {
        return !Companion.isPrivacyAccepted(context);
    }

    /** Records the user's consent for this run and for later starts. */
    public static final void setAgreed(Context context) {
        agreed = true;
        Companion.resetPrivacy(context);
    }

    public static final boolean isAgreed() {
        return agreed;
    }

    public static final class PrivacyPrefs {
        public PrivacyPrefs() {
        }

       public final boolean isPrivacyAccepted(Context context) {
            Intrinsics.checkNotNull(context, "context");
            // While the static agreed flag is set this returns false without reading prefs;
            // otherwise an unset key reads as true.
            if (isAgreed()) {
                return false;
            }
            return CommonSharedPrefs.getBoolean("privacy_name",
                    context, "privacy_key", true);
        }

        /** True while the privacy dialog still has to be shown (same as isPrivacyAccepted). */
        public final boolean hasPrivacyAccepted(Context context) {
            return isPrivacyAccepted(context);
        }

        /** True once consent has been given. */
        public final boolean isAccepted(Context context) {
            return !isPrivacyAccepted(context);
        }

        public final void resetPrivacy(Context context) {
            Intrinsics.checkNotNull(context, "context");
            // Stores false under the same key isPrivacyAccepted reads, so later calls return false
            // instead of the true default.
            CommonSharedPrefs.putBoolean("privacy_name",
                    context, "privacy_key", false);
        }

        public final boolean isFirstInitWallpaper(Context context) {
            Intrinsics.checkNotNull(context, "context");
            // Reads only; nothing here writes this key, so it stays true until other code stores a
            // value.
            return CommonSharedPrefs.getBoolean("privacy_name", context,
                    "first_init_wallpaper", true);
        }

        public PrivacyPrefs(DefaultConstructorMarker marker) {
            this();
        }
    }
}
