package app.camera.camera1;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;

/** The camera controller choosing and opening the front or back camera. */
@RunWith(RobolectricTestRunner.class)
public class CameraControllerTest {

    @Test
    public void aLegacyCameraThatCannotOpenTellsTheStateListenerItIsClosed() {
        // A device with a legacy back camera only, so switching to the front has no camera to open.
        Application app = RuntimeEnvironment.getApplication();
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadowCharacteristics = Shadow.extract(characteristics);
        shadowCharacteristics.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        shadowCharacteristics.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
        ShadowCameraManager cameraManager = Shadow.extract(app.getSystemService(CameraManager.class));
        cameraManager.addCamera("0", characteristics);
        int[] closed = {0};
        CameraController controller = new CameraController(app, null, new CameraController.StateListener() {
            @Override
            public void onReady() {
            }

            @Override
            public void onClosed() {
                closed[0]++;
            }
        });

        controller.switchCamera(true);

        assertEquals(1, closed[0]);
        controller.release();
    }
}
