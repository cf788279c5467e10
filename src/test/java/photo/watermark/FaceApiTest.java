package photo.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.codec.ApiException;
import standin.server.FunEndpoints;
import start.StandIns;

/**
 * Photos are made smaller before the face server gets them: each large photo gets its own
 * compressed copy beside it, also in a folder whose name holds dots, like the app's own folder
 * (its package name), so two photos never upload as one.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceApiTest {

    @Test
    public void eachPhotoInTheAppsFolderUploadsItsOwnCompressedCopy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), app.getPackageName() + "/photos");
        dir.mkdirs();
        File first = photo(new File(dir, "face_1.png"), Color.RED);
        File second = photo(new File(dir, "face_2.png"), Color.BLUE);

        String firstUpload = FaceApi.INSTANCE.compressForUpload(first.getPath());
        String secondUpload = FaceApi.INSTANCE.compressForUpload(second.getPath());

        assertNotEquals(firstUpload, secondUpload);
        assertEquals(new File(dir, "face_1_c.jpg").getPath(), firstUpload);
        assertEquals(new File(dir, "face_2_c.jpg").getPath(), secondUpload);
        assertTrue(new File(secondUpload).length() > 0);
    }

    /** A picture checked for faces after another is uploaded itself, not the copy made of the one before. */
    @Test
    public void eachPictureCheckedForFacesIsUploadedItself() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        FunEndpoints.reset();
        // the server finds no face in the plain picture
        assertThrows(ApiException.class, () -> FaceApi.detectFaces(app, picture(false), "face_value"));
        List<FaceInfo> faces = FaceApi.detectFaces(app, picture(true), "face_value");
        assertEquals(1, faces.size());
    }

    /** A plain picture wider than 2000 px, with a face-like oval in its middle or none. */
    private static Bitmap picture(boolean face) {
        int w = 2400;
        int h = 300;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF506070);
        for (int y = 0; face && y < h; y++) {
            for (int x = w / 2 - 100; x < w / 2 + 100; x++) {
                double dx = (x - w / 2.0) / 100;
                double dy = (y - h / 2.0) / 100;
                if (dx * dx + dy * dy <= 1) {
                    bitmap.setPixel(x, y, 0xFFE0AC8C);
                }
            }
        }
        return bitmap;
    }

    /** A photo wider than 2000 px, so that it is compressed before the upload. */
    private static File photo(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(2400, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
