package app.cutout.dialog;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

import SyncState.util.Objects2.ConstructorMarker;
import SyncState.util.Objects2.Preconditions2;

public final class PrivacyHelper {
    public static boolean agreed;

    public static final PrivacyPrefs Companion = new PrivacyPrefs(null);

    public static final boolean isAgreed() {
        return agreed;
    }

    public static final class PrivacyPrefs {
        public PrivacyPrefs() {
        }

       public final boolean isPrivacyAccepted(Context context) {
            Preconditions2.checkNotNull(context, "context");
            // While the static agreed flag is set this returns false without reading prefs;
            // otherwise an unset key reads as true.
            if (isAgreed()) {
                return false;
            }
            return CommonSharedPrefs.getBoolean("privacy_name",
                    context, "privacy_key", true);
        }

        public final void resetPrivacy(Context context) {
            Preconditions2.checkNotNull(context, "context");
            // Stores false under the same key isPrivacyAccepted reads, so later calls return false
            // instead of the true default.
            CommonSharedPrefs.putBoolean("privacy_name",
                    context, "privacy_key", false);
        }

        public final boolean isFirstInitWallpaper(Context context) {
            Preconditions2.checkNotNull(context, "context");
            // Reads only; nothing here writes this key, so it stays true until other code stores a
            // value.
            return CommonSharedPrefs.getBoolean("privacy_name", context,
                    "first_init_wallpaper", true);
        }

        public PrivacyPrefs(ConstructorMarker marker) {
            this();
        }
    }
}
