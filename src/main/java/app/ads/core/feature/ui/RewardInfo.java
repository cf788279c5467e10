package app.ads.core.feature.ui;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.ads.camera.module.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class RewardInfo {
    public static final String PREF_NAME = StringDecoder.decode("");
    public static final String KEY_PREFIX = StringDecoder.decode("");
    public static final RewardInfo INSTANCE = new RewardInfo();

    public final boolean hasReward(Context context, String type) {
        Intrinsics.checkNotNull(context, StringDecoder.decode(""));
        Intrinsics.checkNotNull(type, StringDecoder.decode(""));
        int count = CommonSharedPrefs.getInt(PREF_NAME, context, Intrinsics.stringPlus(KEY_PREFIX, type), 2);
        return count > 0;
    }

    public final void consume(Context context, final String type) {
        Intrinsics.checkNotNull(context, StringDecoder.decode(""));
        Intrinsics.checkNotNull(type, StringDecoder.decode(""));
        int count = CommonSharedPrefs.getInt(PREF_NAME, context, Intrinsics.stringPlus(KEY_PREFIX, type), 2);
        CommonSharedPrefs.putInt(PREF_NAME, context, Intrinsics.stringPlus(KEY_PREFIX, type), count - 1);
    }
}
