package app.ui.feed.template.view.home.base;

import android.content.Context;

/** Makes the template home's banner. */
public final class BannerViewFactory {
    private BannerViewFactory() {
    }

    public static Layer2 create(Context context) {
        return new Layer2(context);
    }
}
