package app.filter.core.data.source.cache;

import android.content.Context;
import android.content.SharedPreferences;

import common.context.base.AppContext2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the preferences file that stores the cache timestamps for both categories. It is
 * created lazily through Preconditions2.prefs.
 */
public final class Preconditions2$7 extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public static final Preconditions2$7 INSTANCE = new Preconditions2$7();

    public Preconditions2$7() {
        super(0);
    }

    @Override
    public final SharedPreferences invoke() {
        return AppContext2.getContext().getSharedPreferences("filter_share_pref", Context.MODE_PRIVATE);
    }
}
