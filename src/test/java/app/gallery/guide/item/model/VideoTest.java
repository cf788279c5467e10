package app.gallery.guide.item.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The gallery's items are made with a context and handed on as Serializable (the preview page
 * keeps its picture in its arguments); the context is not written.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void itemsMadeWithAContextSerialize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Video video = new Video(app);
        video.setId(7);
        video.setPath("/sdcard/DCIM/clip.mp4");
        AdView picture = new AdView(app);
        picture.setId(8);
        picture.setPath("/sdcard/DCIM/photo.jpg");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(video);
            out.writeObject(picture);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertEquals("/sdcard/DCIM/clip.mp4", ((Video) in.readObject()).getPath());
            assertEquals("/sdcard/DCIM/photo.jpg", ((AdView) in.readObject()).getPath());
        }
    }
}
