package app.camera.core.ui.panel.menu;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.camera.module.preview.cropping.CropType;
import app.cache.storage.CameraPreferences;

/** The camera's crop ratio menu: the entry it shows is the crop it stores. */
@RunWith(RobolectricTestRunner.class)
public class CropRatioMenuTest {

    @Test
    public void theSavedThreeByFourCropShowsTheThreeByFourEntry() {
        CameraPreferences.getInstance().setCropSetting(CropType.CROP_TYPE_3_4);
        CropRatioMenu menu = new CropRatioMenu(null);

        int index = menu.getSelectedIndex();
        assertEquals(CropType.CROP_TYPE_3_4, CameraPreferences.getInstance().getCropSetting());
        assertEquals("3:4", menu.items.get(index).title);
    }
}
