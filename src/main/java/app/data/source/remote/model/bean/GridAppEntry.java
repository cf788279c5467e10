package app.data.source.remote.model.bean;

import android.content.Context;

import app.deeplink.DeepLinkNavigator;
import app.deeplink2.DeepLinkNavigation;

/** An app entry of a grid: its cover picture, name, type and the link it opens. */
public class GridAppEntry {
    public String imageUrl;
    public String url;
    public String name;
    public String type;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /** Whether the entry's link is one of the app's own pages. */
    public boolean isDeepLink() {
        return DeepLinkNavigation.INSTANCE.isDeepLink(url);
    }

    /** Opens {@code link}: an app page through the navigator, any other link in the web page. */
    public void open(Context context, String link) {
        if (DeepLinkNavigation.INSTANCE.isDeepLink(link)) {
            DeepLinkNavigation.INSTANCE.handle(link, context, null);
        } else {
            DeepLinkNavigator.INSTANCE.handle(context, name, link);
        }
    }
}
