package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.bramerel.edit.free.view.CameraXView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.TimeUnit;

import app.camera.page.PhotoCompleteFragment;
import app.common.lib.model.photo.PhotoItem;
import app.main.core.feature.camera.page.StringDecoder;

/**
 * Takes a photo on the camera page (route takephoto_v2): the shutter of the filter panel shoots
 * through the legacy camera, the picture is saved as a JPEG and the preview page opens with it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraActivity2Test.JpegCamera.class)
public class CameraActivity2Test {

    /** The host camera: Robolectric's legacy camera, handing over a real 640x480 JPEG. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback jpeg) {
            if (shutter != null) {
                shutter.onShutter();
            }
            Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb(200, 120, 40));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            if (jpeg != null) {
                jpeg.onPictureTaken(out.toByteArray(), null);
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // One back camera, legacy level, so the camera page drives it through android.hardware.Camera.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadowCharacteristics = Shadow.extract(characteristics);
        shadowCharacteristics.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        shadowCharacteristics.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
        shadowCharacteristics.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        ShadowCameraManager cameraManager = Shadow.extract(app.getSystemService(CameraManager.class));
        cameraManager.addCamera("0", characteristics);
    }

    @Test
    public void shutterTakesAJpegAndOpensThePreview() throws Exception {
        ActivityController<CameraActivity2> controller = Robolectric.buildActivity(CameraActivity2.class).setup();
        CameraActivity2 activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(org.lorvaria.mediation.ssp.R.id.container);
        assertTrue(page instanceof StringDecoder);

        CameraXView cameraView = page.requireView().findViewById(com.filter.camera.lite.R.id.cameraXView);
        assertNotNull(cameraView.camera);
        // The camera opens on its own thread, which then readies the preview on the main thread.
        idleCameraThread(cameraView);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cameraView.isReady());

        page.requireView().findViewById(com.filter.camera.lite.R.id.v_shutter_none).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The legacy camera waits for autofocus, and shoots after 1.3 s without it.
        idleCameraThread(cameraView);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 50 && !(activity.getSupportFragmentManager().findFragmentById(
                org.lorvaria.mediation.ssp.R.id.container) instanceof PhotoCompleteFragment); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Fragment preview = activity.getSupportFragmentManager().findFragmentById(org.lorvaria.mediation.ssp.R.id.container);
        assertTrue(preview instanceof PhotoCompleteFragment);
        java.util.ArrayList<PhotoItem> pictures = preview.requireArguments().getParcelableArrayList("key_photo_list");
        assertEquals(1, pictures.size());
        File saved = new File(pictures.get(0).getPath());
        assertTrue(saved.getName().endsWith(".jpg"));
        assertTrue(saved.length() > 0);
    }

    private static void idleCameraThread(CameraXView view) {
        Looper cameraLooper = view.camera.thread.getLooper();
        shadowOf(cameraLooper).idleFor(2, TimeUnit.SECONDS);
    }
}
