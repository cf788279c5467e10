package app.ads.camera.module.feed;

import com.mmxjandroid.txcameracts.R;

/** Placeholder pictures of the feed's material card. */
public final class FeedPlaceholderDrawables {
    public static final int a_logo_app_placeholder_icon_cut_detail = R.drawable.a_logo_app_placeholder_icon_cut_detail;
    public static final int profile_photo_place_holder = R.drawable.profile_photo_place_holder;

    private FeedPlaceholderDrawables() {
    }
}
