package app.data.remote.api.bean.banner;

import android.content.Context;
import android.text.TextUtils;

import app.core.common.feature.deeplink.AppContext2;

/** A banner of the home header: a tap opens its link. */
public class BannerItem {
    public String link;

    /** Opens the banner's link; {@code source} names the place it was tapped. */
    public void handleClick(Context context, String source) {
        if (!TextUtils.isEmpty(link)) {
            AppContext2.INSTANCE.openDeepLink(link, context, source);
        }
    }
}
