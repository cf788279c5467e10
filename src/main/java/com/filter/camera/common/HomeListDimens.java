package com.filter.camera.common;

import android.content.Context;

import app.media.DensityUtil;

/** Sizes for the home lists: dp in pixels. */
public final class HomeListDimens {
    private HomeListDimens() {
    }

    public static int dp(Context context, float dp) {
        return DensityUtil.dp(context, dp);
    }
}
