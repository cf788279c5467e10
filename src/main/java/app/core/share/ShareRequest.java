package app.core.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.share.FacebookShareHandler;
import app.share.IntentShareHandler;
import app.share.MessengerShareHandler;
import app.share.ShareHandler;
import app.share.TextShareHandler;

/**
 * Shares a text or a link to a chosen target: Facebook and Messenger through their share dialogs,
 * SMS through the messaging app, any other package (or none: the system chooser) through a send
 * intent. Keep the request until the activity's result came back when sharing to Facebook or
 * Messenger, and hand it {@link #onActivityResult}.
 */
public final class ShareRequest {
    public static final String TARGET_FACEBOOK = "facebook";
    public static final String TARGET_MESSENGER = "messenger";
    public static final String TARGET_SMS = "sms";

    /** What is shared and where to. */
    public static final class ShareParams {
        public Context context;
        public String target;
        public String packageName;
        public String title;
        public String description;
        public String url;
        public String text;
        public String mimeType;
        public Uri imageUri;

        public ShareParams(Context context) {
            this.context = context;
        }

        /** The text to send: the text set, else the description and the link. */
        public String getText() {
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
            StringBuilder out = new StringBuilder();
            if (!TextUtils.isEmpty(description)) {
                out.append(description);
            }
            if (!TextUtils.isEmpty(url)) {
                if (out.length() > 0) {
                    out.append(' ');
                }
                out.append(url);
            }
            return out.toString();
        }
    }

    public final ShareParams params;
    private ShareHandler handler;

    public ShareRequest(ShareParams params) {
        this.params = params;
    }

    /** The handler for the params' target. */
    public ShareHandler handler() {
        if (handler == null) {
            Activity activity = params.context instanceof Activity ? (Activity) params.context : null;
            if (TARGET_FACEBOOK.equals(params.target)) {
                handler = new FacebookShareHandler(activity, params);
            } else if (TARGET_MESSENGER.equals(params.target)) {
                handler = new MessengerShareHandler(activity, params);
            } else if (TARGET_SMS.equals(params.target)) {
                handler = new TextShareHandler(params);
            } else {
                handler = new IntentShareHandler(params);
            }
        }
        return handler;
    }

    /** Starts the share; false when the target can't take it (e.g. its app is missing). */
    public boolean share() {
        try {
            handler().share();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (handler != null) {
            handler.onActivityResult(requestCode, resultCode, data);
        }
    }
}
