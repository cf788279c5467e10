package org.lorvaria.ssplib;

import android.content.Context;
import android.os.Build;

import app.ads.camera.module.StringDecryptor;

import base.internal.check.Preconditions2;

public final class AuthorityUtil {

    public static final AuthorityUtil INSTANCE= new AuthorityUtil();

    public final boolean getUnKnownSourceApkStatus(Context context) {
        Preconditions2.checkNotNull(context, StringDecryptor.decrypt(""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().canRequestPackageInstalls();
        } else {
            return true;
        }
    }
}
