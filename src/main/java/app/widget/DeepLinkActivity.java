package app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.config.loader.model.EditorLauncher;
import app.router.UriRouter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Entry for the app's own links ({@code xapplink://photoeditor.example/<route>?...}) coming from
 * outside: the link is resolved through UriRouter and the page it names is opened; a link that
 * names no page opens the home screen. INSTANCE opens links from inside the app.
 */
public final class DeepLinkActivity extends Activity {
    public static final String EXTRA_INTENT_CLICK = "intent_click";

    public static final Companion INSTANCE = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri data = intent == null ? null : intent.getData();
        boolean opened = data != null && INSTANCE.handle(this, data.toString(), -1, null, false);
        if (!opened) {
            startActivity(new Intent(this, EditorLauncher.INSTANCE.getMainActivityClass()));
        }
        finish();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Opens the page {@code deepLink} names. With {@code needResult} and an activity as
         * context the page is started for a result under request code {@code type}.
         * {@code extraData} travels as the "intent_click" extra. Returns whether a page opened.
         */
        public final boolean handle(Context context, String deepLink, int type, String extraData, boolean needResult) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(deepLink, "deepLink");
            Uri uri = Uri.parse(deepLink);
            if (!UriRouter.INSTANCE.matches(uri)) {
                return false;
            }
            Intent request = new Intent(Intent.ACTION_VIEW, uri);
            if (extraData != null) {
                request.putExtra(EXTRA_INTENT_CLICK, extraData);
            }
            if (type >= 0) {
                request.putExtra("requestCode", type);
            }
            Intent target = UriRouter.INSTANCE.resolveIntent(context, request);
            if (target == null) {
                return false;
            }
            if (needResult && type >= 0 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(target, type);
            } else {
                if (!(context instanceof Activity)) {
                    target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(target);
            }
            return true;
        }
    }
}
