package app.testing;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.bramerel.edit.free.CameraApp;

/** For the editor and cutout tests: an Application without the app's startup work; CameraApp's process-wide context points at it. */
public class EditorTestApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            CameraApp app = new CameraApp();
            java.lang.reflect.Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(app, getBaseContext());
            java.lang.reflect.Field field = CameraApp.class.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
