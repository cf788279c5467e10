package app.ads.core.feature.ui;

import org.json.JSONObject;
import org.tercel.libexportedwebview.webview.TercelWebView;

import app.ads.core.feature.ui.share.ShareHelper;
import app.ads.camera.module.StringDecoder;
import app.config4.FlagConfig;
import app.webbridge.script.webview.WebViewBridge;

import kotlin.jvm.internal.Intrinsics;

public final class WebMessageHandler implements ShareHelper.OnShareListener {
    public final TercelWebView view;
    public final WebViewBridge bridge;

    public WebMessageHandler(TercelWebView view, WebViewBridge bridge) {
        this.view = view;
        this.bridge = bridge;
    }

    @Override
    public void onShare(String channel) {
        try {
            Intrinsics.checkNotNull(channel, StringDecoder.decode(""));
            if (FlagConfig.getState() == 2) {
                JSONObject message = new JSONObject();
                message.put(StringDecoder.decode(""), channel);
                message.put(StringDecoder.decode(""), FlagConfig.getState());
                this.view.post(() -> dispatch(this.bridge, message));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void dispatch(WebViewBridge bridge, JSONObject message) {
        Intrinsics.checkNotNull(bridge, StringDecoder.decode(""));
        Intrinsics.checkNotNull(message, StringDecoder.decode(""));
        bridge.callCustomAction(StringDecoder.decode(""), message, WebMessageHandler::ignoreResult);
    }

    public static final void ignoreResult(String result) {
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
