package app.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;

import app.ads.camera.module.storage.FileUtils;

/**
 * Shares one picture from a page: the Builder collects what the share sheet shows and
 * startActivity hands the picture, with its text, to the apps that can send images.
 */
public final class ShareBuilder {
    private ShareBuilder() {
    }

    public static final class Builder {
        public final String from;
        public int uiStyle;
        public int count;
        public boolean enabled;
        public int style;
        public String text;
        public int iconSize;
        public Bundle extra;
        public String path;

        private Builder(String from) {
            this.from = from;
        }

        /** A builder for a share started from the page named from. */
        public static Builder create(String from) {
            return new Builder(from);
        }

        public Builder setUiStyle(int uiStyle) {
            this.uiStyle = uiStyle;
            return this;
        }

        /** How many share targets the sheet lists per row. */
        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setIconSize(int iconSize) {
            this.iconSize = iconSize;
            return this;
        }

        public Builder setExtra(Bundle extra) {
            this.extra = extra;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * Opens the share sheet for the picture at path; does nothing without an activity or a
         * path.
         */
        public void startActivity(Activity activity) {
            if (activity == null || TextUtils.isEmpty(path)) {
                return;
            }
            Uri uri = FileUtils.getFileUri(activity, new File(path));
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            send.setClipData(ClipData.newRawUri(null, uri));
            if (!TextUtils.isEmpty(text)) {
                send.putExtra(Intent.EXTRA_TEXT, text);
            }
            if (extra != null) {
                send.putExtras(extra);
            }
            send.putExtra("form_source", from);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(send, null));
        }
    }
}
