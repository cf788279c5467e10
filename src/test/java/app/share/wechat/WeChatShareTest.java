package app.share.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.bridge.web.web.JsBridgeInterface;
import app.share.wechat.impl.WeChatHelper;
import app.webview.util.JsWebViewFragment;
import app.widget.WebViewActivity;

/**
 * A web page shares a link to WeChat: the page's shareLink reaches the WeChat helper, which builds
 * a web-page message (link, title, summary, thumbnail) for the chat scene; WeChat is not installed
 * here, so the user is told so instead.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatShareTest {

    @Test
    public void pageSharesALinkToWeChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WebViewActivity.class)
                .putExtra("extra_title", "Invite")
                .putExtra("extra_url", "https://page.example/invite");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        JsBridgeInterface bridge = (JsBridgeInterface) shadowOf(activity.webView).getJavascriptInterface(JsWebViewFragment.INTERFACE_NAME);
        bridge.init();

        bridge.exec("BasePlugin", "customAction", "{\"action\":\"shareLink\",\"params\":"
                + "{\"title\":\"Try this filter\",\"desc\":\"Made with the camera\",\"url\":\"https://page.example/s/42\"}}", "cb1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast());
        assertNull("nothing is handed to WeChat", shadowOf(activity).getNextStartedActivity());

        // the message the helper hands to WeChat for such a link
        Bitmap icon = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[64 * 64];
        java.util.Arrays.fill(pixels, 0xFF3366CC);
        icon.setPixels(pixels, 0, 64, 0, 0, 64, 64);
        ShareMedia media = ShareMedia.createWebpage(false, "https://page.example/s/42", icon, "Try this filter", "Made with the camera");
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        WXMediaMessage message = WeChatHelper.holder.get().buildMessage(req, media.getParams());
        assertNotNull(message);
        assertEquals("https://page.example/s/42", ((WXWebpageObject) message.mediaObject).webpageUrl);
        assertEquals("Try this filter", message.title);
        assertEquals("Made with the camera", message.description);
        assertTrue(message.thumbData.length > 0);
        assertTrue(req.transaction.startsWith("webpage"));
        assertEquals(0, media.getType());
        assertEquals(1, ShareMedia.createWebpage(true, "https://page.example/s/42", icon, "t", "d").getType());

        // a web page without a thumbnail is not sent
        assertNull(WeChatHelper.holder.get().buildMessage(new SendMessageToWX.Req(),
                ShareMedia.createWebpage(false, "https://page.example/s/42", null, "t", "d").getParams()));
    }

    /** A photo-sized bitmap as a web page's thumbnail: the thumbnail data stays within WeChat's limit. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoSizedThumbnailIsScaledDown() {
        Bitmap photo = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[1200 * 900];
        java.util.Random random = new java.util.Random(1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        photo.setPixels(pixels, 0, 1200, 0, 0, 1200, 900);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = WeChatHelper.holder.get().buildMessage(req,
                ShareMedia.createWebpage(false, "https://page.example/s/42", photo, "t", "d").getParams());
        assertTrue(req.checkArgs());
    }
}
