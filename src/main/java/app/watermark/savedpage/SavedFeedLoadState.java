package app.watermark.savedpage;

import java.util.ArrayList;
import java.util.List;

import ad.flow.nativead.NativeAdController;
import app.feed.model2.FeedBean;

/**
 * The saved page's feed load: the page it shows to (its host), the page to ask for next, the
 * items loaded and the ad placer that follows the list.
 */
public class SavedFeedLoadState {
    public Object host;
    public long state;
    public final List<FeedBean> feeds = new ArrayList<>();
    public NativeAdController adController;

    public Object host() {
        return host;
    }

    /** The page to ask for next. */
    public long elapsedTime() {
        return state;
    }

    public void updateState(long state) {
        this.state = state;
    }

    /** The first page's items. */
    public void appendFeed(List<FeedBean> list) {
        feeds.clear();
        feeds.addAll(list);
    }

    public NativeAdController scrollHolder() {
        return adController;
    }
}
