package app.ads.camera.module.feed;

import com.mmxjandroid.txcameracts.R;

/** Layout of the feed's material card. */
public final class FeedCardLayouts {
    public static final int feed_material_card_view = R.layout.feed_material_card_view;

    private FeedCardLayouts() {
    }
}
