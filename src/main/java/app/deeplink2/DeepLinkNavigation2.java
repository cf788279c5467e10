package app.deeplink2;

import android.content.Context;

/**
 * The guide pagers' generation of {@link DeepLinkNavigation}: its companion tells an app page
 * link (a scene link) and opens it through the one navigator.
 */
public final class DeepLinkNavigation2 {
    public static final Companion Companion = new Companion();

    private DeepLinkNavigation2() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Whether {@code link} opens one of the app's pages. */
        public boolean isSceneLink(String link) {
            return DeepLinkNavigation.Companion.isDeepLink(link);
        }

        public boolean open(String link, Context context, String source) {
            return DeepLinkNavigation.Companion.handle(link, context, source);
        }

        /** Bit 2 of the mask leaves out the source. */
        public static boolean open$default(Companion companion, String link, Context context, String source, int mask, Object marker) {
            if ((mask & 4) != 0) {
                source = null;
            }
            return companion.open(link, context, source);
        }
    }
}
