package app.main.core.ui.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.router.UriRouter;

/**
 * Opens the app's own pages from their links ({@code xapplink://photoeditor.example/<route>}).
 */
public final class Navigator {
    /** Link of the home page. */
    public static final String HOME_LINK = "xapplink://photoeditor.example/home";

    private Navigator() {
    }

    public static final class DeepLinkHelper {
        private DeepLinkHelper() {
        }

        /**
         * Opens the page of {@code deepLink}; {@code fromSource} and {@code toSource} travel with it
         * for the target's events. Returns false when the link names no page of the app.
         */
        public static boolean openDeepLink(Context context, String deepLink, String fromSource, String toSource) {
            if (context == null || TextUtils.isEmpty(deepLink)) {
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            intent.putExtra("form_source", fromSource);
            intent.putExtra("to_source", toSource);
            Intent target = UriRouter.INSTANCE.resolveIntent(context, intent);
            if (target == null) {
                return false;
            }
            if (!(context instanceof Activity)) {
                target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(target);
            return true;
        }

        /**
         * Returns to the home page, closing the pages above it; {@code animate} false opens it
         * without a transition.
         */
        public static boolean closeToHome(Activity activity, boolean animate) {
            if (activity == null) {
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(HOME_LINK));
            intent.putExtra("form_source", "close_to_home");
            Intent target = UriRouter.INSTANCE.resolveIntent(activity, intent);
            if (target == null) {
                return false;
            }
            target.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (!animate) {
                target.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            }
            activity.startActivity(target);
            return true;
        }
    }
}
