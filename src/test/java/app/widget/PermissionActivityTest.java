package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.mmxjandroid.txcameracts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import app.cache.storage.Throttle;
import app.camera.permission.PermissionGuideDialog;

/**
 * The camera without its permissions opens the permission screen, which lists what it needs and
 * why, asks the system for them, and answers the camera once they are granted.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PermissionActivityTest {
    private static final String[] NEEDED = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        Throttle.lastShort = 0;
        Throttle.lastLong = 0;
    }

    @Test
    public void cameraAsksForItsPermissionsAndGetsThem() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(NEEDED);
        ActivityController<CameraActivity2> camera = Robolectric.buildActivity(CameraActivity2.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult ask = shadowOf(camera.get()).getNextStartedActivityForResult();
        assertNotNull(ask);
        assertEquals(PermissionActivity.class.getName(), ask.intent.getComponent().getClassName());
        assertEquals(9000, ask.requestCode);

        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, ask.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PermissionGuideDialog list = (PermissionGuideDialog) screen.getSupportFragmentManager().findFragmentByTag("PermissionListDialog");
        assertNotNull(list);
        // one row for the camera, one for the storage, each with its explanation
        assertEquals(2, list.listLayout.getChildCount());
        TextView cameraRow = list.listLayout.getChildAt(0).findViewById(R.id.tv_title);
        TextView storageRow = list.listLayout.getChildAt(1).findViewById(R.id.tv_title);
        assertEquals(screen.getString(R.string.permission_camera_title), cameraRow.getText().toString());
        assertEquals(screen.getString(R.string.permission_storage_title), storageRow.getText().toString());
        assertFalse(list.allGranted);

        // the start button asks the system for every listed permission
        list.doneBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertNotNull(request);
        List<String> asked = Arrays.asList(request.requestedPermissions);
        assertTrue(asked.containsAll(Arrays.asList(NEEDED)));
        assertFalse(screen.isFinishing());

        // the user allows them: the screen answers RESULT_OK and closes
        shadowOf(app).grantPermissions(NEEDED);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // back on the camera, the permission screen is not opened again
        while (shadowOf(camera.get()).getNextStartedActivityForResult() != null) {
            // drop what the camera started before
        }
        camera.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult again = shadowOf(camera.get()).getNextStartedActivityForResult();
        assertTrue(again == null || again.intent.getComponent() == null
                || !PermissionActivity.class.getName().equals(again.intent.getComponent().getClassName()));
    }
}
