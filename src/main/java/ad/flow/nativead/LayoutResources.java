package ad.flow.nativead;

import com.mmxjandroid.txcameracts.R;

/**
 * Layouts of the ad cards.
 */
public final class LayoutResources {
    public static final int ad_view_card_type_a = R.layout.ad_view_card_type_a;
    public static final int ad_flow_small_ad_item_cn = R.layout.ad_flow_small_ad_item_cn;

    private LayoutResources() {
    }
}
