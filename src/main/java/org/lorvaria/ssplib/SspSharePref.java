package org.lorvaria.ssplib;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SspSharePref {
    public static final String SSP_SP_FILE_NAME;
    public static final String SSP_LOCATION_LONGITUDE;
    public static final String SSP_LOCATION_LATITUDE;
    public static final String SSP_LOCATION_INTERVAL;
    public static final Companion Companion;


    public static final class Companion {
        private final SharedPreferences getSp(Context context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecryptor.decrypt(""), 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, StringDecryptor.decrypt(""));
            return sharedPreferences;
        }

        private final SharedPreferences.Editor getSpEditor(Context context) {
            SharedPreferences.Editor editor = context.getSharedPreferences(StringDecryptor.decrypt(""), 0).edit();
            Intrinsics.checkNotNullExpressionValue(editor, StringDecryptor.decrypt(""));
            return editor;
        }

        public final float getFloat(Context context, String key, float value) {
            Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(key, StringDecryptor.decrypt(""));
            return this.getSp(context).getFloat(key, value);
        }

        public final long getLong(Context context, String key, long value) {
            Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(key, StringDecryptor.decrypt(""));
            return this.getSp(context).getLong(key, value);
        }

        public final String getString(Context context, String key, String value) {
            Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(key, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(value, StringDecryptor.decrypt(""));
            return this.getSp(context).getString(key, value);
        }

        public final void putFloat(Context context, String key, float value) {
            Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(key, StringDecryptor.decrypt(""));
            SharedPreferences.Editor editor = this.getSpEditor(context);
            editor.putFloat(key, value);
            editor.commit();
        }

        public final void putLong(Context context, String key, long value) {
            Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(key, StringDecryptor.decrypt(""));
            SharedPreferences.Editor editor = this.getSpEditor(context);
            editor.putLong(key, value);
            editor.commit();
        }

        public final void putString(Context context, String key, String value) {
            Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(key, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(value, StringDecryptor.decrypt(""));
            SharedPreferences.Editor editor = this.getSpEditor(context);
            editor.putString(key, value);
            editor.commit();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        SSP_SP_FILE_NAME = StringDecryptor.decrypt("");
        SSP_LOCATION_LONGITUDE = StringDecryptor.decrypt("");
        SSP_LOCATION_LATITUDE = StringDecryptor.decrypt("");
        SSP_LOCATION_INTERVAL = StringDecryptor.decrypt("");
        Companion = new Companion((DefaultConstructorMarker) null);
    }
}
