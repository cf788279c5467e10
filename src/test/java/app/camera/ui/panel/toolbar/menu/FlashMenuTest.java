package app.camera.ui.panel.toolbar.menu;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.camera.ui.CameraController;
import app.camera.ui.panel.toolbar.ToolbarMenuPanel;
import app.camera.ui.panel.toolbar.menu.item.BaseToolbarMenu;
import app.camera.ui.panel.toolbar.menu.item.ToolbarMenuCallback;

/** The toolbar's flash menu: a tap steps its mode and reports the shown value to the screen's callback. */
@RunWith(RobolectricTestRunner.class)
public class FlashMenuTest {

    @After
    public void clearCallback() {
        CameraController.getInstance().setMenuCallback(null);
    }

    @Test
    public void aTapReportsTheNewFlashValueToTheScreensCallback() {
        List<Integer> reported = new ArrayList<>();
        CameraController.getInstance().setMenuCallback(new ToolbarMenuCallback() {
            @Override
            public boolean onSwitch() {
                return false;
            }

            @Override
            public boolean onIndexChanged(int index) {
                reported.add(index);
                return true;
            }

            @Override
            public void onSelect(int index) {
            }

            @Override
            public boolean isSelected() {
                return false;
            }
        });
        FlashMenu menu = new FlashMenu(new ToolbarMenuPanel() {
            @Override
            public void invalidate() {
            }

            @Override
            public void showItem(BaseToolbarMenu menu) {
            }

            @Override
            public void selectItem(BaseToolbarMenu menu) {
            }
        });

        menu.onClick();

        assertEquals(List.of(2), reported);
    }
}
