package app.ads.camera.api;

import android.content.Context;
import android.widget.TextView;

public class LoginStateHolder {
    public static DownloadTask listener;
    public static final LoginStateHolder INSTANCE = new LoginStateHolder();
    /** 1 once an account has signed in during this run. */
    public int loginState;

    public static LoginStateHolder getInstance() {
        return INSTANCE;
    }

    public void setLoginState(int state) {
        loginState = state;
    }

    public static DownloadTask getListener() {
        return listener;
    }

    public static void setListener(Context ctx, DownloadTask task) {
        listener = task;
    }

    public interface DownloadTask {
        void onBind(Context context, TextView label);

        void onProgress(int progress);
    }

}
