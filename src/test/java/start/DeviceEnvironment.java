package start;

import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * The host's storage laid out as on a device: the public folders (DCIM, Pictures, ...) lie in
 * external storage, where the app's FileProvider (its external-path root) finds the album's
 * pictures to share them. Robolectric's own Environment keeps them in a folder of their own,
 * outside external storage. Named in robolectric.properties, so every run and test uses it.
 */
@Implements(Environment.class)
public class DeviceEnvironment extends ShadowEnvironment {
    @Implementation
    protected static File getExternalStoragePublicDirectory(String type) {
        File root = Environment.getExternalStorageDirectory();
        File dir = type == null ? root : new File(root, type);
        dir.mkdirs();
        return dir;
    }

    @Resetter
    public static void reset() {
        ShadowEnvironment.reset();
    }
}
