/*
 * Builds a camera menu with one item and keeps the panel passed in; the menu is switched off when
 * the QINGHOU package is supported.
 */
package app.camera.core.ui.panel.menu;

import com.mmxjandroid.txcameracts.R;

import java.util.ArrayList;

import app.ads.camera.module.PackageResolver;
import app.camera.core.ui.panel.CameraMenuPanel;
import app.camera.core.ui.panel.menu.model.BaseCameraMenu;
import app.camera.core.ui.panel.menu.model.MenuItem;
import app.camera.core.ui.panel.menu.model.MenuListener;

public class CropMenu extends BaseCameraMenu {
    public CropMenu(CameraMenuPanel trashCradle) {
        super(null);
        this.cutoutSticker = trashCradle;
        this.items = new ArrayList<>();
        // The single item has a normal icon and a selected icon.
        MenuItem item = new MenuItem();
        item.setIcon(R.drawable.a5q);
        item.setIconSelected(R.drawable.a5r);
        this.items.add(item);
        if (PackageResolver.isSupported(PackageResolver.AppPackage.QINGHOU)) {
            setEnabled(false);
        }
    }

    @Override
    public void setListener(MenuListener listener) {
        // The listener is never stored: a non-null one gets one immediate onChanged call, and null
        // is ignored.
        if (listener != null) {
            listener.onChanged();
        }
    }
}
