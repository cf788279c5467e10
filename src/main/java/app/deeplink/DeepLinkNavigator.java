package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.widget.WebViewActivity;

/** Opens a web link in the app's web page, under the title given. */
public final class DeepLinkNavigator {
    public static final Companion INSTANCE = new Companion();

    private DeepLinkNavigator() {
    }

    /** Opens a link under a title; the one navigator is held as this. */
    public interface DefaultHandler {
        void handle(Context context, String title, String url);
    }

    public static final class Companion implements DefaultHandler {
        private Companion() {
        }

        @Override
        public void handle(Context context, String title, String url) {
            if (context == null || TextUtils.isEmpty(url)) {
                return;
            }
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("extra_title", title == null ? "" : title);
            intent.putExtra("extra_url", url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
