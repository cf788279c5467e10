package app.camera.core.ui.panel.menu;

import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.ArrayList;

import app.ads.camera.module.PackageResolver;
import app.ads.camera.module.preview.cropping.CropType;
import app.cache.storage.CameraPreferences;
import app.camera.core.ui.panel.CameraMenuPanel;
import app.camera.core.ui.panel.menu.model.BaseCameraMenu;
import app.camera.core.ui.panel.menu.model.MenuItem;
import app.camera.core.ui.panel.menu.model.MenuListener;

public class CropRatioMenu extends BaseCameraMenu {
    public CropRatioMenu(CameraMenuPanel trashCradle) {
        super(null);
        this.cutoutSticker = trashCradle;
        this.items = new ArrayList<>();
        MenuItem item = new MenuItem();
        item.setTag("");
        item.setTitle(CameraApp.getGlobalContext().getResources().getString(R.string.p_));
        item.setType(0);
        item.setIcon(R.drawable.a6i);
        item.setIconSelected(R.drawable.a6j);
        item.setDescription(CameraApp.getGlobalContext().getResources().getString(R.string.dc));
        MenuItem item2 = new MenuItem();
        item2.setTag("");
        item2.setTitle(CameraApp.getGlobalContext().getResources().getString(R.string.pa));
        item2.setType(1);
        item2.setIcon(R.drawable.a6f);
        item2.setIconSelected(R.drawable.a6g);
        item2.setDescription(CameraApp.getGlobalContext().getResources().getString(R.string.dd));
        this.items.add(item);
        this.items.add(item2);
        if (PackageResolver.isSupported(PackageResolver.AppPackage.QINGHOU)) {
            MenuItem item4 = new MenuItem();
            item4.setTag("");
            item4.setTitle(CameraApp.getGlobalContext().getResources().getString(R.string.wy));
            item4.setType(2);
            item4.setIconSelected(R.drawable.a5g);
            item4.setDescription(CameraApp.getGlobalContext().getResources().getString(R.string.de));
            this.items.add(item4);
        }
        if (CropType.CROP_TYPE_3_4.equals(CameraPreferences.getInstance().getCropSetting())) {
            this.selectedIndex = 0;
        }
    }

    // Also stores the crop type that belongs to the selected index.
    @Override
    public int getSelectedIndex() {
        int index = super.getSelectedIndex();
        switch (index) {
            case 0:
                CameraPreferences.getInstance().setCropSetting(CropType.CROP_TYPE_3_4);
                break;
            case 1:
                CameraPreferences.getInstance().setCropSetting(CropType.CROP_TYPE_1_1);
                break;
            case 2:
                CameraPreferences.getInstance().setCropSetting(CropType.CROP_TYPE_16_9);
                break;
        }
        return index;
    }

    @Override
    public void setListener(MenuListener listener) {
        if (listener != null) {
            listener.onIndexChanged(getSelectedIndex() + 1);
        }
    }
}
