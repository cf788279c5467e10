package app.ad.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ad.mediation.interstitial.ViewIds;

/** The title, icon, dislike and app-info views atop a GroMore native ad layout; a view the layout lacks is null. */
public final class NativeAdHeaderBinding {
    public final TextView title;
    public final ImageView icon;
    public final ImageView dislike;
    public final TextView packageSize;
    public final TextView permissionUrl;
    public final TextView privacy;
    public final TextView version;
    public final TextView permissions;
    public final TextView author;
    public final LinearLayout appInfo;
    public final TextView appName;

    public NativeAdHeaderBinding(View root) {
        title = root.findViewById(ViewIds.tv_listitem_ad_title);
        icon = root.findViewById(ViewIds.iv_listitem_icon);
        dislike = root.findViewById(ViewIds.iv_listitem_dislike);
        packageSize = root.findViewById(ViewIds.package_size);
        permissionUrl = root.findViewById(ViewIds.permissions_url);
        privacy = root.findViewById(ViewIds.privacy_agreement);
        version = root.findViewById(ViewIds.version_name);
        permissions = root.findViewById(ViewIds.permissions_content);
        author = root.findViewById(ViewIds.author_name);
        appInfo = root.findViewById(ViewIds.app_info);
        appName = root.findViewById(ViewIds.app_name);
    }
}
