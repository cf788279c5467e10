package app.network.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.broadcast.ParamsProvider;
import app.ads.camera.module.StringDecryptor;

import app.cache.util.common.DebugClientInfo;
import app.cache.util.common.PackageInfoUtils;
import app.cache.util.AppFacade;

public class DebugInfo {
    public static String getDebugInfo(Context context, String str) {
        long firstInstallTime = PackageInfoUtils.getFirstInstallTime(context, context.getPackageName());
        long lastUpdateTime = PackageInfoUtils.getLastUpdateTime(context, context.getPackageName());
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(""));
        sb.append(firstInstallTime);
        sb.append(StringDecryptor.decrypt(""));
        sb.append(lastUpdateTime);
        Bundle bundle = ParamsProvider.getInstance().getBundle();
        if (bundle != null && bundle.size() > 0) {
            for (String str2 : bundle.keySet()) {
                sb.append(StringDecryptor.decrypt(""));
                sb.append(str2);
                sb.append(StringDecryptor.decrypt(""));
                sb.append(bundle.get(str2));
            }
        }
        sb.append(StringDecryptor.decrypt(""));
        sb.append(DebugClientInfo.getInstance().getInfo(context, null, AppFacade.getAppKey(), str));
        if (!TextUtils.isEmpty(AppFacade.getUserId())) {
            sb.append(StringDecryptor.decrypt(""));
            sb.append(AppFacade.getUserId());
        }
        sb.append(StringDecryptor.decrypt(""));
        return sb.toString();
    }
}
