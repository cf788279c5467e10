package app.effects.image.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Hashtable;

import app.gl.filter.BrightnessFilter;
import app.gl.filter.ToggleFilter;

/**
 * The shader manager links every image filter's program under the filter's name, and a GL
 * filter draws with the program linked under its own name (Robolectric's GL shadow links every
 * program).
 */
@RunWith(RobolectricTestRunner.class)
public class FilterManagerTest {

    @Test
    public void glFilterTakesTheProgramLinkedUnderItsName() {
        FilterManager manager = new FilterManager();
        manager.init();
        Hashtable<String, Integer> linked = manager.getAvailability();
        assertTrue(linked.get("Brightness") > 0);
        assertTrue(linked.get("ColorBurnBlend") > 0);
        assertTrue(linked.get("LinearDodgeBlend") > 0);

        BrightnessFilter brightness = new BrightnessFilter();
        brightness.init(manager);
        assertTrue(brightness.isInitialized());
        assertEquals((int) linked.get("Brightness"), brightness.getProgram());

        ToggleFilter unnamed = new ToggleFilter();
        unnamed.init(manager);
        assertFalse(unnamed.isInitialized());

        manager.destroy();
        assertTrue(manager.getAvailability().isEmpty());
    }
}
