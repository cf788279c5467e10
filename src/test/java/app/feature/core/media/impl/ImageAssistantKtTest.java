package app.feature.core.media.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.widget.PickShareActivity;

/**
 * The image assistant's share action opens the share picker for the picture (nothing in the first
 * commit hands the assistant to a page, so the test takes the page's part).
 */
@RunWith(RobolectricTestRunner.class)
public class ImageAssistantKtTest {
    @Test
    public void shareOpensThePickerForThePicture() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new ImageAssistantKt().onShowBanner(page, "/sdcard/DCIM/Camera/a.jpg");

        Intent picker = shadowOf(page).getNextStartedActivity();
        assertEquals(PickShareActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(Collections.singletonList("/sdcard/DCIM/Camera/a.jpg"),
                picker.getStringArrayListExtra("share_images_file_path"));
        assertTrue(picker.getBooleanExtra("share_single_image", false));
    }
}
