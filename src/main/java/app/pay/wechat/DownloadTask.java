package app.pay.wechat;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadTask {
    public static final DownloadTask INSTANCE = new DownloadTask();
    public static String secret = "";

    public final String getSecret() {
        return secret;
    }

    public final void setSecret(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        secret = value;
    }

    // Only validates the value; it is not stored.
    public final void setAppId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
    }

    // Only validates the value; it is not stored.
    public final void setPrepayId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
    }
}
