/*
 * Toolbar menu with a single camera-switch entry that has only icons and a summary, with no key,
 * title or mode; when its task changes, it asks the callback to switch cameras.
 */
package app.camera.ui.panel.toolbar.menu;

import android.hardware.Camera;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;

import app.cache.storage.CameraHelper;
import app.camera.ui.panel.toolbar.ToolbarMenuPanel;
import app.camera.ui.panel.toolbar.menu.item.ToolbarMenuItem;
import app.camera.ui.panel.toolbar.menu.item.BaseToolbarMenu;
import app.camera.ui.panel.toolbar.menu.item.ToolbarMenuCallback;

/**
 * 切换相机
 */
public class SwitchCameraMenu extends BaseToolbarMenu {
    public SwitchCameraMenu(ToolbarMenuPanel panel) {
        super(null);
        this.panel = panel;
        this.items = new ArrayList<ToolbarMenuItem>();

        ToolbarMenuItem appContext2 = new ToolbarMenuItem();
        appContext2.setIconRes(R.drawable.a66);
        appContext2.setSelectedIconRes(R.drawable.a67);
        appContext2.setSummary(CameraApp.getGlobalContext().getResources().getString(R.string.dg));
        this.items.add(appContext2);

        Camera.CameraInfo info = new Camera.CameraInfo();
        // The menu is disabled when CameraHelper.isCameraAvailable returns false for a new
        // CameraInfo, and nothing in this class enables it again.
        if(!CameraHelper.isCameraAvailable(info)) {
            this.setEnabled(false);
        }
    }

    @Override
    public void onTaskChanged(ToolbarMenuCallback toastUtil) {
        // A null callback is ignored.
        if(toastUtil != null)
            toastUtil.onSwitch();
    }
}
