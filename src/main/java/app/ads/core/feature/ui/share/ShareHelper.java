package app.ads.core.feature.ui.share;

/** The web page's share helper: who hears which channel a page was shared to. */
public final class ShareHelper {
    private ShareHelper() {
    }

    public interface OnShareListener {
        void onShare(String channel);
    }
}
