package app.blend.settings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A copy of a layer's blend keeps the effects panel's chosen blend and strength. */
@RunWith(RobolectricTestRunner.class)
public class LayerBlendSettingsTest {
    @Test
    public void copyKeepsModeAndProgress() {
        LayerBlendSettings blend = new LayerBlendSettings();
        blend.mode = 5;
        blend.progress = 40;
        LayerBlendSettings copy = blend.copy();
        assertEquals(5, copy.mode);
        assertEquals(40, copy.progress);
    }
}
