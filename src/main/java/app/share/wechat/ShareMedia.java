/*
 * Holds a share request as a scene type plus a Bundle of string keys that WeChatHelper reads back;
 * createWebpage fills the bundle through put helpers that skip a null bundle or empty key.
 */
package app.share.wechat;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

public class ShareMedia {
    public final int type;
    public final Bundle params;

    /**
     * WeChatHelper.share reads this type and picks scene 1 for type 1 and scene 0 for any other
     * value.
     */
    public ShareMedia(int shareType) {
        this.type = shareType;
        this.params = new Bundle();
    }

    public static void putInt(Bundle bundle, String key, int value) {
        if (bundle != null && !TextUtils.isEmpty(key)) {
            bundle.putInt(key, value);
        }
    }

    /**
     * Empty or null values are skipped, so the key stays absent and a later getString returns
     * null.
     */
    public static void putString(Bundle bundle, String key, String value) {
        if (bundle != null && !TextUtils.isEmpty(key) &&
                !TextUtils.isEmpty(value)) {
            bundle.putString(key, value);
        }
    }

    public static void putBitmap(Bundle bundle, String key, Bitmap value) {
        if (bundle != null && !TextUtils.isEmpty(key)) {
            bundle.putParcelable(key, value);
        }
    }

    /**
     * The key argument is stored as the title and value as the summary, not used as bundle keys.
     */
    public static void putWebpage(Bundle bundle, String key, String value,
                            Bitmap icon) {
        putString(bundle,"key_wx_title", key);
        putString(bundle,"key_wx_summary", value);
        putBitmap(bundle,"key_wx_bitmap", icon);
    }

    public static ShareMedia createWebpage(boolean isTimeLine, String webUrl, Bitmap icon,
                                           String title, String desc) {
        // isTimeLine maps to type 1, otherwise 0; share type 6 is the value buildMessage turns
        // into a webpage message.
        ShareMedia music = new ShareMedia(isTimeLine ? 1 : 0);
        putInt(music.params,"key_wx_share_type", 6);
        putString(music.params,"key_wx_web_url", webUrl);
        putWebpage(music.params, title, desc,icon);
        return music;
    }
    public int getType() {
        return this.type;
    }

    public Bundle getParams() {
        return this.params;
    }
}
