package org.lorvaria.ssplib;

import android.content.Context;
import android.os.Build;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorityUtil {

    public static final AuthorityUtil INSTANCE= new AuthorityUtil();

    public final boolean getUnKnownSourceApkStatus(Context context) {
        Intrinsics.checkNotNull(context, StringDecryptor.decrypt(""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().canRequestPackageInstalls();
        } else {
            return true;
        }
    }
}
