package app.bridge.plugin.engine;

import android.app.Activity;
import android.webkit.WebView;

/**
 * The page side of the bridge: the WebView that runs the bridge script and the activity showing it.
 */
public interface BridgeEngine {

    /**
     * True once the page has loaded the bridge script and can take messages.
     */
    boolean isReady();

    Activity getActivity();

    WebView getWebView();
}
