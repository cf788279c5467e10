package app.camera.element;

import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The camera's shortcut elements: one added while the right column is empty goes to the list. */
@RunWith(RobolectricTestRunner.class)
public class CameraElementPanelTest {

    @Test
    public void addWithEmptyRightColumn() {
        CameraElementPanel panel = new CameraElementPanel(new FrameLayout(RuntimeEnvironment.getApplication()));
        panel.setup(1080, 120);
        // The two default items of the right column are taken off.
        for (int id : new int[] {20002, 20003}) {
            ShortcutState item = new ShortcutState();
            item.setId(id);
            panel.updateElement(item, false);
        }
        ShortcutState added = new ShortcutState();
        added.setId(20010);
        panel.updateElement(added, true);
        assertTrue(panel.getElements().contains(added));
        assertTrue(added.isInTopSheet());
    }
}
