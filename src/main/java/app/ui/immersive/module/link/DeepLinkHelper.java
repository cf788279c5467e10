package app.ui.immersive.module.link;

import android.app.Activity;
import android.content.Context;

import app.deeplink2.DeepLinkNavigation;

/** The top links' deep link handling: the app's DeepLinkNavigation under the names they call. */
public final class DeepLinkHelper {
    public static final Companion Companion = new Companion();

    private DeepLinkHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Whether the address is one of the app's deep links. */
        public boolean isValid(String url) {
            return DeepLinkNavigation.Companion.isDeepLink(url);
        }

        /** The deep link's full address. */
        public String buildUrl(String url) {
            return DeepLinkNavigation.INSTANCE.build(url);
        }

        /** Opens the deep link from a screen; elsewhere nothing opens. */
        public boolean navigate(String url, Context context, String source) {
            return context instanceof Activity
                    && DeepLinkNavigation.INSTANCE.handleDeepLink(url, (Activity) context, source);
        }
    }
}
