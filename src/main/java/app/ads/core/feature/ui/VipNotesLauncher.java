package app.ads.core.feature.ui;

import android.content.Context;
import android.content.Intent;

import com.bramerel.edit.free.vip.VipNotesActivity;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class VipNotesLauncher {
    public static final void start(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decode(""));
        Intent intent = new Intent(context, VipNotesActivity.class);
        context.startActivity(intent);
    }
}
