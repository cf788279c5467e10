package app.deeplink2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import app.router.UriRouter;
import app.widget.DeepLinkActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Follows an in-app link from a page that has just been opened, e.g. a link a notification or
 * the editor hand-off carried; a text that is not an app link is ignored.
 */
public class DeepLinkNavigation {
    /** The one navigator; callers hold it as a DeepLinkNavigation or as its UrlBuilder. */
    public static final Instance INSTANCE = new Instance();
    public static final Companion Companion = INSTANCE;
    /** The card titles' reader. */
    public static final Kind value = new Kind();

    private DeepLinkNavigation() {
    }

    /** Returns whether the link named a page that was opened. */
    public final boolean handleDeepLink(String deepLink, Activity activity, String source) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (deepLink == null || deepLink.isEmpty()) {
            return false;
        }
        return DeepLinkActivity.INSTANCE.handle(activity, deepLink, -1, source, false);
    }

    /** A link with a scheme is returned as it is; a bare route becomes the app link that opens it. */
    public final String build(String deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        if (deepLink.contains("://")) {
            return deepLink;
        }
        return UriRouter.INSTANCE.createUri(deepLink).toString();
    }

    /** The app link that opens the page {@code route}. */
    public final Uri getUri(String route) {
        return UriRouter.INSTANCE.createUri(route);
    }

    /** Follows {@code deepLink} from {@code context} when it is a page; returns whether a page opened. */
    public final boolean navigate(String deepLink, Context context, String source) {
        return context instanceof Activity && handleDeepLink(deepLink, (Activity) context, source);
    }

    /** Calls with default arguments: bit 2 of the mask leaves out the source. */
    public static final class DefaultImpls {
        private DefaultImpls() {
        }

        public static boolean navigate$default(DeepLinkNavigation navigation, String deepLink, Context context,
                                               String source, int mask, Object marker) {
            if ((mask & 4) != 0) {
                source = null;
            }
            return navigation.navigate(deepLink, context, source);
        }
    }

    /** Reads a card's title for its report: the title without its outer white space. */
    public static final class Kind {
        public final String parse(String title) {
            return title.trim();
        }
    }

    /** Gives the full app link for a link that may be a bare route ("collage"). */
    public interface UrlBuilder {
        String build(String deepLink);
    }

    /**
     * Tells the app's own links among the links that a banner carries (for its reports), and
     * opens one; the one navigator is also held as this.
     */
    public interface Companion {
        /** Whether {@code url} is a link to one of the app's pages. */
        default boolean isDeepLink(String url) {
            return url != null && !url.isEmpty() && UriRouter.INSTANCE.matches(Uri.parse(url));
        }

        /** The same as isDeepLink. */
        default boolean matches(String url) {
            return isDeepLink(url);
        }

        /** The same as getDeepLink. */
        default String resolve(String url) {
            return getDeepLink(url);
        }

        /** Follows {@code deepLink} from {@code context} when it is a page; the navigator's own. */
        boolean navigate(String deepLink, Context context, String source);

        /** The page route that the app link {@code url} names. */
        default String getDeepLink(String url) {
            String path = Uri.parse(url).getPath();
            return path == null ? "" : path;
        }

        /** Opens the page that the app link names; {@code from} travels with it. */
        default boolean handle(String link, Context context, String from) {
            if (context == null || link == null || link.isEmpty()) {
                return false;
            }
            return DeepLinkActivity.INSTANCE.handle(context, link, -1, from, false);
        }
    }

    public static final class Instance extends DeepLinkNavigation implements UrlBuilder, Companion {
        private Instance() {
        }
    }
}
