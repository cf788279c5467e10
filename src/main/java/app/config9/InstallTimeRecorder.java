package app.config9;

import android.content.Context;

import shared.ads.camera.module.DecryptedStrings;

public class InstallTimeRecorder {
    // 类初始化时解密一次，结果未被使用
    static {
        DecryptedStrings.get("Mh5YJwYzD1Q6GQQpVjsLCA0=");
    }

    public static void record(Context context, LoaderConfig config) {
        long recordedTime = PrefsStore.getLong(context, DecryptedStrings.get("ERhcMzIPD04gHgQYZjwDCB5mIQQMDw=="), 0L);

        // Zero means "not yet recorded", so the first call stores the current time and later calls
        // keep the first value.
        if (recordedTime == 0L) {
            PrefsStore.putLong(context, DecryptedStrings.get("ERhcMzIPD04gHgQYZjwDCB5mIQQMDw=="), System.currentTimeMillis());
        }
    }
}
