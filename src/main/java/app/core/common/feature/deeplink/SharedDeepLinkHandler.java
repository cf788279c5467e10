package app.core.common.feature.deeplink;

import android.content.Context;
import android.net.Uri;

import app.deeplink.DeepLinkHandler;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Holds the shared deep link handler; every Companion call except convertDeepLink and setNavObject
 * fails until a handler is set.
 */
@SuppressWarnings("all")
public final class SharedDeepLinkHandler {

    /**
     * Volatile so a handler set on one thread is seen by callers on other threads without locking.
     */
    public static volatile DeepLinkHandler sDeepLinkNavigationObject;

    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public final Uri toUri(String path) {

            Intrinsics.checkNotNullParameter(path, "path");
            DeepLinkHandler deepLinkHandler = getNavObject();
            // A handler that was never set throws UninitializedPropertyAccessException naming this
            // field instead of a NullPointerException.
            if (deepLinkHandler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sDeepLinkNavigationObject");
                throw null;
            }
            return deepLinkHandler.buildUri(path);
        }

        public final boolean canHandle(String deepLink) {

            Intrinsics.checkNotNullParameter(deepLink, "deepLink");
            DeepLinkHandler deepLinkHandler = getNavObject();
            if (deepLinkHandler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sDeepLinkNavigationObject");
                throw null;
            }
            // The link is rewritten to this app's id before the check, so links carrying a listed
            // id are judged as this app's links.
            return deepLinkHandler.canHandle(convertDeepLink(deepLink));
        }

        /** The same as canHandle, under the guide pager's name. */
        public final boolean canOpen(String deepLink) {
            return canHandle(deepLink);
        }

        // Rewrites deep links that carry another app id to this app's id.
        public final String convertDeepLink(String deepLink) {

            Intrinsics.checkNotNullParameter(deepLink, "deepLink");
            // Blank links and links already holding this app's id are returned unchanged, so
            // repeated calls do nothing more.
            if (StringsKt.isBlank(deepLink) || StringsKt.contains(deepLink, "com.mmxjandroid.txcameracts", false)) {
                return deepLink;
            }
            // Only the first matching id in this chain is replaced; every occurrence of that one
            // id in the link is replaced.
            if (StringsKt.contains(deepLink, "com.swifthawk.picku.free", false)) {
                deepLink = StringsKt.replace(deepLink, "com.swifthawk.picku.free", "com.mmxjandroid.txcameracts", false);
            } else if (StringsKt.contains(deepLink, "com.ptu.photoeditor", false)) {
                deepLink = StringsKt.replace(deepLink, "com.ptu.photoeditor", "com.mmxjandroid.txcameracts", false);
            } else if (StringsKt.contains(deepLink, "cn.xinlv.photoeditor", false)) {
                deepLink = StringsKt.replace(deepLink, "cn.xinlv.photoeditor", "com.mmxjandroid.txcameracts", false);
            } else if (StringsKt.contains(deepLink, "com.nipai", false)) {
                deepLink = StringsKt.replace(deepLink, "com.nipai", "com.mmxjandroid.txcameracts", false);
            } else if (StringsKt.contains(deepLink, "cn.xiuying.photoeditor.free", false)) {
                deepLink = StringsKt.replace(deepLink, "cn.xiuying.photoeditor.free", "com.mmxjandroid.txcameracts", false);
            } else if (StringsKt.contains(deepLink, "cn.tuka", false)) {
                deepLink = StringsKt.replace(deepLink, "cn.tuka", "com.mmxjandroid.txcameracts", false);
            } else {
                // Fallback for links matching none of the ids above; a link without this id comes
                // back unchanged.
                deepLink = StringsKt.replace(deepLink, "cn.swifthawk.picku.free", "com.mmxjandroid.txcameracts", false);
            }
            return deepLink;
        }

        public final String normalizePath(String path) {

            Intrinsics.checkNotNullParameter(path, "path");
            // Links the handler rejects are returned exactly as given, query and scheme included.
            if (!canHandle(path)) {
                return path;
            }
            Uri parse = Uri.parse(path);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(path)");
            String query = parse.getQuery();
            boolean noQuery = true;
            if (query != null && query.length() != 0) {
                noQuery = false;
            }
            if (noQuery) {
                return parse.getPath();
            }
            return parse.getPath() + "?" + parse.getQuery();
        }

        /**
         * Synchronized on the Companion; the reads in the other methods rely on the volatile
         * field, not this lock.
         */
        public final synchronized void setNavObject(DeepLinkHandler navObject) {

            Intrinsics.checkNotNullParameter(navObject, "navObject");
            SharedDeepLinkHandler.setNavObject(navObject);
        }

        public final void openDeepLink(String deepLink, Context context, String intentClick) {

            Intrinsics.checkNotNullParameter(deepLink, "deepLink");
            Intrinsics.checkNotNullParameter(context, "context");
            DeepLinkHandler deepLinkHandler = getNavObject();
            if (deepLinkHandler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sDeepLinkNavigationObject");
                throw null;
            }
            // The link is rewritten to this app's id before dispatch, as in canHandle.
            deepLinkHandler.handle(context, convertDeepLink(deepLink), -1, intentClick, false);
        }

        // Bit 4 of the mask means the third argument was left out and defaults to null.
        public static void openDeepLink$default(Companion companion, String deepLink, Context context, String intentClick, int mask, Object marker) {
            if ((mask & 4) != 0) {
                intentClick = null;
            }
            companion.openDeepLink(deepLink, context, intentClick);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final DeepLinkHandler getNavObject() {
        return sDeepLinkNavigationObject;
    }

    public static final void setNavObject(DeepLinkHandler deepLinkHandler) {
        sDeepLinkNavigationObject = deepLinkHandler;
    }

    public static final void openDeepLink(String deepLink, Context context, String intentClick) {
        INSTANCE.openDeepLink(deepLink, context, intentClick);
    }

    public static final boolean canHandle(String deepLink) {
        return INSTANCE.canHandle(deepLink);
    }
}
