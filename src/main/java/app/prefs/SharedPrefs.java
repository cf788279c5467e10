package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.ads.camera.module.StringDecoder;

@SuppressWarnings("unused")
public class SharedPrefs {

    // Decoded on class load; the results are not used.
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static final String PREFS_NAME = StringDecoder.decode("");

    public static String getString(Context context, String sdkKey, Object defaultValue){
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(sdkKey, "" + defaultValue);
    }

    public static void save(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void putString(Context context, String sdkKey, String sdkValue){
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(sdkKey, sdkValue);
        EditorApplier.apply(editor);
    }

    /**
     * Applies editor changes through a reflectively looked-up method, falling back to commit().
     */
    public static class EditorApplier {

        public static final Method APPLY_METHOD = findApplyMethod();

        public static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod(StringDecoder.decode(""));
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }

        @SuppressLint("CommitPrefEdits")
        public static void apply(final SharedPreferences.Editor editor) {
            try {
                if (APPLY_METHOD != null) {
                    APPLY_METHOD.invoke(editor);
                    return;
                }
            } catch (final IllegalArgumentException e) {
            } catch (final IllegalAccessException e) {
            } catch (final InvocationTargetException e) {
            }
            editor.commit();
        }
    }

}
