package ads.feed.adapter;

import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.ads.camera.module.StringDecryptor;

public class AndroidBugFix {
    // Reflection workaround applied only below API 24; the variant depends on the device brand.
    public static void apply() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return;
        }
        if (Build.BRAND.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            try {
                Class<?> clazz = Class.forName(StringDecryptor.decrypt(""));
                Method method = clazz.getSuperclass().getDeclaredMethod(StringDecryptor.decrypt(""));
                method.setAccessible(true);
                Field field = clazz.getDeclaredField(StringDecryptor.decrypt(""));
                field.setAccessible(true);
                method.invoke(field.get(null));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Field field = Class.forName(StringDecryptor.decrypt("")).getDeclaredField(StringDecryptor.decrypt(""));
                field.setAccessible(true);
                field.set(null, Long.MAX_VALUE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
