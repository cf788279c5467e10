package app.studio.photo.edit.editor.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.studio.photo.edit.material.model.data.item.BackgroundCutoutMaterial;

/** A background picked from the gallery for the studio's background cutout comes back to its callback. */
@RunWith(RobolectricTestRunner.class)
public class GalleryBackgroundPickerTest {

    @After
    public void tearDown() {
        GalleryBackgroundPicker.setCallback(null);
        GalleryBackgroundPicker.clear();
    }

    @Test
    public void thePickedPictureReachesTheCallback() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Object[] heard = new Object[2];
        GalleryBackgroundPicker.setCallback((code, tab, item) -> {
            heard[0] = code;
            heard[1] = item;
        });
        GalleryBackgroundPicker.add(activity);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        assertEquals(Activity.RESULT_OK, heard[0]);
        BackgroundCutoutMaterial item = (BackgroundCutoutMaterial) heard[1];
        assertEquals("content://media/external/images/media/7", item.getPath());
        assertSame(item, GalleryBackgroundPicker.picked);
    }
}
