package app.ads.camera.module.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Renaming a picture copies it to the new name in its own folder, ".jpg" added to a name without
 * an extension, and removes the old file.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureRenameTest {

    @Test
    public void renameMovesThePictureToTheNewNameInItsFolder() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rename");
        dir.mkdirs();
        File src = new File(dir, "IMG_1.jpg");
        Files.write(src.toPath(), "pixels".getBytes(StandardCharsets.UTF_8));

        PictureShareHelper helper = new PictureShareHelper(RuntimeEnvironment.getApplication());
        assertTrue(helper.saveImage(src.getAbsolutePath(), "holiday"));

        File renamed = new File(dir, "holiday.jpg");
        assertTrue(renamed.exists());
        assertEquals("pixels", new String(Files.readAllBytes(renamed.toPath()), StandardCharsets.UTF_8));
        assertFalse(src.exists());
    }

    @Test
    public void anEmptyNameRenamesNothing() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rename");
        dir.mkdirs();
        File src = new File(dir, "IMG_2.jpg");
        Files.write(src.toPath(), "pixels".getBytes(StandardCharsets.UTF_8));

        assertFalse(new PictureShareHelper(RuntimeEnvironment.getApplication()).saveImage(src.getAbsolutePath(), ""));
        assertTrue(src.exists());
    }
}
