package org.lorvaria.ssplib.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class UIUtils {
    public static int mWidth;
    public static int mHeight;

    public final static UIUtils INSTANCE = new UIUtils();

    public final int getMHeight$ssplib_1_6_6_glide4xRelease() {
        return mHeight;
    }

    public final int getMWidth$ssplib_1_6_6_glide4xRelease() {
        return mWidth;
    }

    public final void initDisplayMetrics(Context context) {
        Intrinsics.checkNotNull(context, StringDecryptor.decrypt(""));
        Resources element = context.getResources();
        Intrinsics.checkNotNullExpressionValue(element, StringDecryptor.decrypt(""));
        DisplayMetrics displayMetrics = element.getDisplayMetrics();
        mWidth = displayMetrics.widthPixels;
        mHeight = displayMetrics.heightPixels;
    }

    public final void setMHeight$ssplib_1_6_6_glide4xRelease(int height) {
        mHeight = height;
    }

    public final void setMWidth$ssplib_1_6_6_glide4xRelease(int width) {
        mWidth = width;
    }
}
