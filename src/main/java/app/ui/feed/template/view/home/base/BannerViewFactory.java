package app.ui.feed.template.view.home.base;

import android.content.Context;

/** Makes the template home's banner. */
public final class BannerViewFactory {
    private BannerViewFactory() {
    }

    public static TemplateBannerContainer create(Context context) {
        return new TemplateBannerContainer(context);
    }
}
