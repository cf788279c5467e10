package app.ads.camera.ui.guide;

import android.app.Activity;

import app.search.web.DefaultWebClientCallbacks;

/** The guide page's web view callbacks, on its activity, for the page at {@code url}. */
public final class BrowserCallback extends DefaultWebClientCallbacks {
    public final String url;

    public BrowserCallback(Activity activity, String url) {
        this.url = url;
        setActivity(activity);
    }
}
