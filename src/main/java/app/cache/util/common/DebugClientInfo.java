package app.cache.util.common;

import android.content.Context;

import app.cache.util.AppFacade;

/** The app's client description for debug reports: package, version, channel, app key, user and an extra text. */
public class DebugClientInfo {
    private static final DebugClientInfo INSTANCE = new DebugClientInfo();

    public static DebugClientInfo getInstance() {
        return INSTANCE;
    }

    public String getInfo(Context context, String userId, String appKey, String extra) {
        StringBuilder sb = new StringBuilder();
        sb.append(context.getPackageName())
                .append(' ').append(PackageInfoUtils.getVersionCode(context))
                .append(' ').append(AppFacade.getChannel())
                .append(' ').append(appKey == null ? "" : appKey);
        if (userId != null) {
            sb.append(' ').append(userId);
        }
        if (extra != null) {
            sb.append(' ').append(extra);
        }
        return sb.toString();
    }
}
