package app.core.face.resource.store.download.item;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import base.common.context.XalContext;

public final class FrameRepository$5 extends Lambda implements Function0<SharedPreferences> {
    public static final FrameRepository$5 INSTANCE = new FrameRepository$5();

    public FrameRepository$5() {
        super(0);
    }

    @NonNull
    @Override
    public final SharedPreferences invoke() {
        // Mode 0 is Context.MODE_PRIVATE. Stores the timestamp "get_frame_data_time".
        return XalContext.getContext().getSharedPreferences("frame_share_pref", 0);
    }
}
