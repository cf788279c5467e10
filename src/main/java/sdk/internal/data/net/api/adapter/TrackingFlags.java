/*
 * Keeps two process-wide boolean flags and decides from them whether a URL counts as trackable.
 * The Companion mirrors the static getters and setters and holds the two checks. Both checks
 * require a non-null URL, an AdManager that is not disabled, and a URL that UrlChecker.isValid
 * rejects. Check A needs flag A, while check B accepts either flag, so setting flag A enables both
 * checks.
 */
package sdk.internal.data.net.api.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import ad.flow.nativead.AdManager;
import sdk.extra.data.ui.web.links.UrlChecker;

public final class TrackingFlags {
    public static boolean flagB;
    public static boolean flagA;

    public static final Companion Companion = new Companion(null);

    public static final boolean isFlagA() {
        return flagA;
    }

    public static final void setFlagA(boolean z) {
        flagA = z;
    }

    public static final boolean isFlagB() {
        return flagB;
    }

    public static final void setFlagB(boolean z) {
        flagB = z;
    }

    public interface Listener {
        void onChanged();
    }

    public static final class Companion {
        public Companion() {
        }

        public final boolean isFlagA() {
            return TrackingFlags.isFlagA();
        }

        public final void setFlagA(boolean z) {
            TrackingFlags.setFlagA(z);
        }

        public final boolean isFlagB() {
            return TrackingFlags.isFlagB();
        }

        public final void setFlagB(boolean z) {
            TrackingFlags.setFlagB(z);
        }

        public final boolean isTrackableA(String url) {
            if (url != null && !AdManager.getInstance().isDisabled() && isFlagA()) {
                return !UrlChecker.isValid(url);
            }
            return false;
        }

        public final boolean isTrackableB(String str) {
            // With flagA true and flagB false, a URL that fails isValid is trackable for both A
            // and B. With only flagB set, only this check can return true.
            if (str != null && !AdManager.getInstance().isDisabled() && (isFlagB() || isFlagA())) {
                return !UrlChecker.isValid(str);
            }
            return false;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
