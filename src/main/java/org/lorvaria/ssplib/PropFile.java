package org.lorvaria.ssplib;

import android.text.TextUtils;
import android.util.Log;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import app.cache.util.AppFacade;

public final class PropFile {
    public static final PropFile INSTANCE = new PropFile();

    public final String get(String str, String str2) {
        String str3 = null;
        String str5 = "MhlJGQQDK3g=";
        String str6 = "QUcHdQ==";
        String str7 = "MRhWJSsIBlx1QF9KXjAZW0oR";
        Intrinsics.checkParameterIsNotNull(str, StringDecryptor.decrypt(""));
        Intrinsics.checkParameterIsNotNull(str2, StringDecryptor.decrypt(""));
        try {
            str3 = AppFacade.getProperty(str, str2, null);
            if (SspSdkKt.DEBUG) {
                Log.v(StringDecryptor.decrypt(str5), new StringBuilder().append(StringDecryptor.decrypt(str7)).append(str).append(StringDecryptor.decrypt(str6)).append(str2).append(StringDecryptor.decrypt("")).append(str3).toString());
            }
        } catch (Exception unused) {
            if (SspSdkKt.DEBUG) {
                Log.v(StringDecryptor.decrypt(str5), StringDecryptor.decrypt("") + str + StringDecryptor.decrypt(str6) + str2 + ")");
            }
        }
        return str3;
    }


    public final boolean getBoolean(String str, String str2, boolean def) {
        Intrinsics.checkParameterIsNotNull(str, StringDecryptor.decrypt(""));
        Intrinsics.checkParameterIsNotNull(str2, StringDecryptor.decrypt(""));
        String str3 = get(str, str2);
        return def ? !TextUtils.equals(str3, StringDecryptor.decrypt("")) : TextUtils.equals(str3, StringDecryptor.decrypt(""));
    }


    public final int getInt(String str, String str2, String def) {
        Integer valueOf = null;
        String str3 = "MhlJGQQDK3g=";
        String str4 = "QUcHdQ==";
        String str5 = "MRhWJSsIBlx1QF9KXjAZKARNb01J";
        Intrinsics.checkParameterIsNotNull(str, StringDecryptor.decrypt(""));
        Intrinsics.checkParameterIsNotNull(str2, StringDecryptor.decrypt(""));
        Intrinsics.checkParameterIsNotNull(def, StringDecryptor.decrypt(""));
        try {
            valueOf = Integer.valueOf(AppFacade.getProperty(str, str2, def));
            Intrinsics.checkExpressionValueIsNotNull(valueOf, StringDecryptor.decrypt(""));
            if (SspSdkKt.DEBUG) {
                Log.v(StringDecryptor.decrypt(str3), new StringBuilder().append(StringDecryptor.decrypt(str5)).append(str).append(StringDecryptor.decrypt(str4)).append(str2).append(StringDecryptor.decrypt("")).append(valueOf.intValue()).toString());
            }
        } catch (NumberFormatException unused) {
            if (SspSdkKt.DEBUG) {
                Log.v(StringDecryptor.decrypt(str3), StringDecryptor.decrypt("") + str + StringDecryptor.decrypt(str4) + str2 + ")");
            }
        }
        if (valueOf == null) {
            return 0;
        }
        return valueOf.intValue();
    }


    public final long getLong(String str, String str2, String def) {
        Long valueOf = null;
        String str3;
        Intrinsics.checkParameterIsNotNull(str, StringDecryptor.decrypt(""));
        Intrinsics.checkParameterIsNotNull(str2, StringDecryptor.decrypt(""));
        Intrinsics.checkParameterIsNotNull(def, StringDecryptor.decrypt(""));
        try {
            str3 = AppFacade.getProperty(str, str2, def);
            Intrinsics.checkExpressionValueIsNotNull(str3, StringDecryptor.decrypt(""));
            valueOf = Long.valueOf(Long.parseLong(str3));
            if (SspSdkKt.DEBUG) {
                Log.v(StringDecryptor.decrypt(""), new StringBuilder().append(StringDecryptor.decrypt("")).append(str).append(StringDecryptor.decrypt("")).append(str2).append(StringDecryptor.decrypt("")).append(valueOf.longValue()).toString());
            }
        } catch (NumberFormatException unused) {
            if (SspSdkKt.DEBUG) {
                Log.v(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + str + StringDecryptor.decrypt("") + str2 + ")");
            }
        }
        if (valueOf == null) {
            return 0;
        }
        return valueOf.longValue();
    }

    public final String get(String str, String str2, String def) {
        Intrinsics.checkParameterIsNotNull(str, StringDecryptor.decrypt(""));
        Intrinsics.checkParameterIsNotNull(str2, StringDecryptor.decrypt(""));
        Intrinsics.checkParameterIsNotNull(def, StringDecryptor.decrypt(""));
        String str3 = get(str, str2);
        if (!TextUtils.isEmpty(str3)) {
            def = str3;
        }
        if (def == null) {
            Intrinsics.throwNpe();
        }
        return def;
    }
}
