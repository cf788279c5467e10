/*
 * Builds a four-entry timer menu for a camera menu panel. Each time the selected index is read, it
 * also writes a value for that index to CameraPreferences, taking it from one of two tables
 * depending on a PackageResolver check.
 */
package app.camera.core.ui.panel.menu;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;

import app.ads.camera.module.PackageResolver;
import app.cache.storage.CameraPreferences;
import app.camera.core.ui.panel.CameraMenuPanel;
import app.camera.core.ui.panel.menu.model.BaseCameraMenu;
import app.camera.core.ui.panel.menu.model.MenuItem;
import app.camera.core.ui.panel.menu.model.MenuListener;

public class TimerMenu extends BaseCameraMenu {
    /**
     * Passes null to the base constructor, then stores the given panel and fills the list. Entries
     * 0 to 3 carry types 0 to 3 in the same order, all tagged "timer" with one shared description
     * string.
     */
    public TimerMenu(CameraMenuPanel trashCradle) {
        super(null);
        this.cutoutSticker = trashCradle;
        this.items = new ArrayList<>();
        MenuItem item = new MenuItem();
        item.setTag("timer");
        item.setTitle(CameraApp.getGlobalContext().getResources().getString(R.string.f0));
        item.setType(0);
        item.setIcon(R.drawable.a68);
        item.setIconSelected(R.drawable.a69);
        item.setDescription(CameraApp.getGlobalContext().getResources().getString(R.string.dh));
        this.items.add(item);
        MenuItem item2 = new MenuItem();
        item2.setTag("timer");
        item2.setTitle(CameraApp.getGlobalContext().getResources().getString(R.string.di));
        item2.setType(1);
        item2.setIcon(R.drawable.a6_);
        item2.setIconSelected(R.drawable.a6a);
        item2.setDescription(CameraApp.getGlobalContext().getResources().getString(R.string.dh));
        this.items.add(item2);
        MenuItem item3 = new MenuItem();
        item3.setTag("timer");
        item3.setTitle(CameraApp.getGlobalContext().getResources().getString(R.string.dj));
        item3.setType(2);
        item3.setIcon(R.drawable.a6b);
        item3.setIconSelected(R.drawable.a6c);
        item3.setDescription(CameraApp.getGlobalContext().getResources().getString(R.string.dh));
        this.items.add(item3);
        MenuItem item4 = new MenuItem();
        item4.setTag("timer");
        item4.setTitle(CameraApp.getGlobalContext().getResources().getString(R.string.dk));
        item4.setType(3);
        item4.setIcon(R.drawable.a6d);
        item4.setIconSelected(R.drawable.a6e);
        item4.setDescription(CameraApp.getGlobalContext().getResources().getString(R.string.dh));
        this.items.add(item4);
    }

    // QINGHOU builds store a different value set for the same index.
    @Override
    public int getSelectedIndex() {
        int index = super.getSelectedIndex();
        // Both values start at 0, so index 0, or any index outside 1 to 3, writes 0.
        int adPosition = 0;
        int position = 0;
        // Example: index 2 sets adPosition to 5 and position to 6, so QINGHOU builds store 6 and
        // other builds store 5.
        switch (index) {
            case 1:
                adPosition = 3;
                position = 3;
                break;
            case 2:
                adPosition = 5;
                position = 6;
                break;
            case 3:
                adPosition = 10;
                position = 9;
                break;
        }
        if (PackageResolver.isSupported(PackageResolver.AppPackage.QINGHOU)) {
            // Every call writes to preferences, even when the index has not changed.
            CameraPreferences.getInstance().setAdPosition(position);
        } else {
            CameraPreferences.getInstance().setAdPosition(adPosition);
        }
        // The index itself comes back unchanged; only the stored value differs between builds.
        return index;
    }

    /**
     * The empty body neither calls the base method nor keeps the listener.
     */
    @Override
    public void setListener(MenuListener listener) {
    }
}
