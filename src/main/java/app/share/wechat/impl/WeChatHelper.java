/*
 * Turns a ShareMedia bundle into a WeChat SendMessageToWX request and sends it through the open
 * SDK. share creates and registers an IWXAPI on every call, picks the scene from the media type,
 * and asks buildMessage to fill a WXMediaMessage. buildMessage dispatches on the stored share type
 * to the webpage, image or text builder, each of which sets the media object and a time-based
 * transaction key on the request. A single instance is created lazily through WeChatHelperFactory
 * and reached via InstanceHolder.get.
 */
package app.share.wechat.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.share.wechat.BitmapUtil;
import app.share.wechat.ShareMedia;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class WeChatHelper {
    public static final InstanceHolder holder = new InstanceHolder(
            null);
    public static final Lazy<WeChatHelper> INSTANCE = LazyKt.lazy(
            WeChatHelperFactory.INSTANCE);

    /**
     * The callback only runs when WeChat is not installed; with a null callback the request is
     * still built and passed to sendReq.
     */
    public void share(Context context,
                            ShareMedia shareMedia,
                            Function0<Unit> callback) {
        int scene = 1;
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            if (callback != null) {
                callback.invoke();
                return;
            }

        }

        // Type 1 keeps scene 1; every other type, including 0 from createWebpage without timeline,
        // uses scene 0.
        if (shareMedia.getType() != 1) {
            scene = 0;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        Bundle params = shareMedia.getParams();
        WXMediaMessage msg = this.buildMessage(req, params);
        req.message = msg;
        // A null message means the bundle held an unknown share type or lacked a required bitmap,
        // and nothing is sent.
        if (msg == null) {
            return;
        }

        req.scene = scene;
        api.sendReq(req);

    }

    public void share(Context context, ShareMedia shareMedia) {
        share(context, shareMedia, null);
    }

    /**
     * Fails without a bitmap, so a webpage share without an icon produces no request; url, title
     * and description may be null when those keys were skipped.
     */
    public final boolean buildWebpage(SendMessageToWX.Req req, WXMediaMessage message, Bundle params) {
        Bitmap bitmap = (Bitmap) params.getParcelable("key_wx_bitmap");
        if (bitmap == null) {
            return false;
        } else {
            String url = params.getString("key_wx_web_url");
            String title = params.getString("key_wx_title");
            String desc = params.getString("key_wx_summary");
            WXWebpageObject obj = new WXWebpageObject();
            obj.webpageUrl = url;
            message.title = title;
            message.description = desc;
            // The thumbnail is a 128x128 centre crop of the bitmap, compressed toward 128 bytes;
            // compress may return more, since JPEG quality stops at 20.
            message.thumbData = BitmapUtil.INSTANCE.compress(ThumbnailUtils.extractThumbnail(bitmap, 128, 128), 128);
            message.mediaObject = obj;
            req.transaction = BitmapUtil.INSTANCE.generateKey("webpage");
            return true;
        }
    }

    /**
     * Always succeeds; the text doubles as the description, and a missing key_wx_text leaves both
     * null.
     */
    public final boolean buildText(SendMessageToWX.Req req, WXMediaMessage message, Bundle params) {
        String title = params.getString("key_wx_text");
        WXTextObject obj = new WXTextObject();
        obj.text = title;
        message.mediaObject = obj;
        message.description = title;
        req.transaction = BitmapUtil.INSTANCE.generateKey("text");
        return true;
    }

    /**
     * Sends the full bitmap as the image plus a 128x128 thumbnail compressed toward 128 bytes;
     * like the webpage builder it fails when no bitmap is stored.
     */
    public final boolean buildImage(SendMessageToWX.Req req, WXMediaMessage message, Bundle params) {
        Bitmap bitmap = (Bitmap) params.getParcelable("key_wx_bitmap");
        if (bitmap == null) {
            return false;
        } else {
            WXImageObject obj = new WXImageObject(bitmap);
            message.mediaObject = obj;
            message.thumbData = BitmapUtil.INSTANCE.compress(ThumbnailUtils.extractThumbnail(bitmap, 128, 128), 128);
            req.transaction = BitmapUtil.INSTANCE.generateKey("img");
            return true;
        }
    }

    public final WXMediaMessage buildMessage(SendMessageToWX.Req req, Bundle params) {
        WXMediaMessage message = new WXMediaMessage();
        // true means no message could be built
        boolean result = true;
        // A missing key_wx_share_type reads as 0, which matches no case, so result stays true and
        // null is returned; for example type 6 with a bitmap makes buildWebpage return true and
        // the message is returned.
        switch (params.getInt("key_wx_share_type")) {
            case 6:
                result = !buildWebpage(req, message, params);
                break;
            case 3:
                result = !buildImage(req, message, params);
                break;
            case 2:
                result = !buildText(req, message, params);
                break;
        }

        return result ? null : message;
    }

    public WeChatHelper() {
    }

    public WeChatHelper(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final Lazy getINSTANCE() {
        return INSTANCE;
    }

    public static final class InstanceHolder {
        // Reflection metadata for the lazily created INSTANCE property
        static {
            Reflection.property1(new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(InstanceHolder.
                            class), "INSTANCE", "getINSTANCE()Lcom/bramerel/wxshare/helper/WeChatHelper;"));
        }

        /**
         * Reading the Lazy value makes the first call run WeChatHelperFactory.invoke, and later
         * calls return that same instance.
         */
        public final WeChatHelper get() {
            return (WeChatHelper) WeChatHelper.getINSTANCE()
            .getValue();
        }

        public InstanceHolder() {
        }

        public InstanceHolder(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
