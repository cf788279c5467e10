package app.ad.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ad.mediation.interstitial.ViewIds;

/** The description, action button and ad logo below a GroMore native ad; a view the layout lacks is null. */
public final class NativeAdFooterBinding {
    public final TextView description;
    public final Button action;
    public final RelativeLayout logo;

    public NativeAdFooterBinding(View root) {
        description = root.findViewById(ViewIds.tv_listitem_ad_desc);
        action = root.findViewById(ViewIds.btn_listitem_creative);
        logo = root.findViewById(ViewIds.tt_ad_logo);
    }
}
