package app.widget;

import android.app.Activity;
import android.os.Bundle;

import app.widget.size.cache.model.ImageInfo;

/** Sharing a result picture: the builder collects the share's settings and opens the share sheet. */
public final class ShareHelper {
    private ShareHelper() {
    }

    public static final class ShareBuilder {
        public final ShareBuilder.Settings settings = new Settings();
        public final app.widget.ShareBuilder.Builder builder;

        /** What the page set on the share. */
        public static final class Settings {
            public int logging;
            public boolean track;
            public int shareType;
            public ImageInfo statistic;
            public int pageType;
            public int mode;
            public boolean showAd;
            public String from;
            public app.common.camera.data.bean.StyleInfo adStyle;
            /** The picture the edit started from. */
            public String filePath;
        }

        ShareBuilder(String from) {
            builder = app.widget.ShareBuilder.Builder.create(from);
        }

        public static ShareBuilder create(String from) {
            return new ShareBuilder(from);
        }

        public ShareBuilder setUiStyle(int uiStyle) {
            builder.setUiStyle(uiStyle);
            return this;
        }

        public ShareBuilder setLoggingEnabled(int logging) {
            settings.logging = logging;
            return this;
        }

        public ShareBuilder track(boolean track) {
            settings.track = track;
            builder.setEnabled(track);
            return this;
        }

        public ShareBuilder setShareType(int shareType) {
            settings.shareType = shareType;
            builder.setStyle(shareType);
            return this;
        }

        public ShareBuilder setTitle(String title) {
            builder.setText(title);
            return this;
        }

        public ShareBuilder setStatistic(ImageInfo statistic) {
            settings.statistic = statistic;
            Bundle extra = new Bundle();
            extra.putSerializable("extra_statistic", statistic);
            builder.setExtra(extra);
            return this;
        }

        /** The edit page's settings: kept with the share, the saved picture is what is shared. */
        public ShareBuilder setPageType(int pageType) {
            settings.pageType = pageType;
            return this;
        }

        public ShareBuilder setMode(int mode) {
            settings.mode = mode;
            return this;
        }

        public ShareBuilder setShowAd(boolean showAd) {
            settings.showAd = showAd;
            return this;
        }

        public ShareBuilder setFrom(String from) {
            settings.from = from;
            return this;
        }

        public ShareBuilder setAdStyle(app.common.camera.data.bean.StyleInfo adStyle) {
            settings.adStyle = adStyle;
            return this;
        }

        public ShareBuilder setTargetPage(String targetPage) {
            builder.setPath(targetPage);
            return this;
        }

        public ShareBuilder setFilePath(String filePath) {
            settings.filePath = filePath;
            return this;
        }

        public ShareBuilder setEditedPath(String path) {
            builder.setPath(path);
            return this;
        }

        public void startActivity(Activity activity) {
            builder.startActivity(activity);
        }
    }
}
