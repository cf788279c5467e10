/*
 * Stores the WeChat app id in a static field and registers it with the WeChat SDK; WxLoginManager
 * later reads that id when it creates its API.
 */
package app.login.wx;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxAppRegistry {
    public static String VX_APP_ID;

    public static void register(Context context,String wxAppId){
        VX_APP_ID = wxAppId;
        IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(context, null, false);
        mIWXAPI.registerApp(wxAppId);
    }
}
