package app.ads.core.feature.ui;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.base.core.util.StringDecoder;

import base.runtime.internal.Preconditions2;

public final class RewardInfo {
    public static final String PREF_NAME = StringDecoder.decode("");
    public static final String KEY_PREFIX = StringDecoder.decode("");
    public static final RewardInfo INSTANCE = new RewardInfo();

    public final boolean hasReward(Context context, String type) {
        Preconditions2.checkNotNull(context, StringDecoder.decode(""));
        Preconditions2.checkNotNull(type, StringDecoder.decode(""));
        int count = CommonSharedPrefs.getInt(PREF_NAME, context, Preconditions2.buildKey(KEY_PREFIX, type), 2);
        return count > 0;
    }

    public final void consume(Context context, final String type) {
        Preconditions2.checkNotNull(context, StringDecoder.decode(""));
        Preconditions2.checkNotNull(type, StringDecoder.decode(""));
        int count = CommonSharedPrefs.getInt(PREF_NAME, context, Preconditions2.buildKey(KEY_PREFIX, type), 2);
        CommonSharedPrefs.putInt(PREF_NAME, context, Preconditions2.buildKey(KEY_PREFIX, type), count - 1);
    }
}
