package ad.flow.nativead;

import com.mmxjandroid.txcameracts.R;

/**
 * Layouts of the ad cards.
 */
public final class LayoutResources {
    public static final int ad_view_card_type_a = R.layout.ad_view_card_type_a;
    public static final int ad_flow_small_ad_item_cn = R.layout.ad_flow_small_ad_item_cn;
    public static final int ad_banner_ad_item = R.layout.ad_banner_ad_item;
    public static final int ad_short_view_card_large = R.layout.ad_short_view_card_large;
    public static final int ad_short_view_card_small = R.layout.ad_short_view_card_small;
    public static final int ad_banner_view_cn = R.layout.ad_banner_view_cn;
    public static final int ad_banner2_view_cn = R.layout.ad_banner2_view_cn;
    public static final int ad_big_ad_item = R.layout.ad_big_ad_item;
    public static final int ad_big_ad_item_vertical = R.layout.ad_big_ad_item_vertical;

    public static final int ad_loading_view = R.layout.ad_loading_view;
    public static final int ad_dialog = R.layout.ad_dialog;
    public static final int ad_loading_dialog_layout = R.layout.ad_loading_dialog_layout;

    private LayoutResources() {
    }
}
