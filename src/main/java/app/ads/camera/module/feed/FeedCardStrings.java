package app.ads.camera.module.feed;

import com.mmxjandroid.txcameracts.R;

/** Texts of the feed's material card. */
public final class FeedCardStrings {
    public static final int tag_flag = R.string.tag_flag;

    private FeedCardStrings() {
    }
}
