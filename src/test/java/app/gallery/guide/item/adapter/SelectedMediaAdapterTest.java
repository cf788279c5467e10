package app.gallery.guide.item.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.gallery.guide.item.model.AdView;

/** The strip of picked pictures drops a picture by its path. */
@RunWith(RobolectricTestRunner.class)
public class SelectedMediaAdapterTest {

    private static AdView picture(Application app, String path) {
        AdView picture = new AdView(app);
        picture.setPath(path);
        return picture;
    }

    @Test
    public void removingAPictureNotInTheStripKeepsThePicked() {
        Application app = RuntimeEnvironment.getApplication();
        SelectedMediaAdapter loader = new SelectedMediaAdapter();
        loader.addPicture(picture(app, "/sdcard/DCIM/a.jpg"));
        loader.addPicture(picture(app, "/sdcard/DCIM/b.jpg"));

        loader.removePicture(picture(app, "/sdcard/DCIM/c.jpg"));
        assertEquals(2, loader.pictures.size());
        assertEquals("/sdcard/DCIM/a.jpg", loader.pictures.get(0).getPath());

        loader.removePicture(picture(app, "/sdcard/DCIM/b.jpg"));
        assertEquals(1, loader.pictures.size());
        assertEquals("/sdcard/DCIM/a.jpg", loader.pictures.get(0).getPath());
    }
}
