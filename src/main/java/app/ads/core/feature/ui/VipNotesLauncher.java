package app.ads.core.feature.ui;

import android.content.Context;
import android.content.Intent;

import com.bramerel.edit.free.vip.VipNotesActivity;

import app.base.core.util.StringDecoder;

import base.runtime.internal.Preconditions2;

public final class VipNotesLauncher {
    public static final void start(Context context) {
        Preconditions2.checkNotNull(context, StringDecoder.decode(""));
        Intent intent = new Intent(context, VipNotesActivity.class);
        context.startActivity(intent);
    }
}
