/*
 * Stand-in for the closed platform sign-in SDK (its login manager). The platform's app and server
 * can't be had here: build gives no manager, so the app's platform login reports that it is not ready.
 */
package platform.sdk.login;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

public class LoginSdk {
    public static boolean loginFlag;

    public static void setLoginFlag(boolean flag) {
        loginFlag = flag;
    }

    public static LoginSdk build(String refer, Activity activity, String appId) {
        return null;
    }

    public boolean canLogin(Activity activity) {
        return false;
    }

    public void doLogin(Activity activity, ResultCallback callback, Map<String, Object> options) {
        callback.onError(new LoginError(-1, "no platform sign-in"));
    }

    public static void handleResult(Intent data, ResultCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
