package app.camera.ui.editor.panel;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

import app.crop.listener.TaskListener;
import app.camera.ui.editor.panel.menu.FlashTracker;
import app.camera.ui.editor.panel.menu.CameraTracker;
import app.camera.ui.editor.panel.menu.MenuTracker;
import app.camera.ui.editor.panel.menu.ModeTracker;
import app.camera.ui.editor.panel.menu.StyleTracker;
import app.camera.ui.editor.panel.menu.event.SettingPanelTabGroup;
import app.camera.ui.panel.toolbar.menu.item.ToolbarMenuCallback;
import app.ads.camera.module.PackageResolver;
import app.cache.storage.CameraHelper;

/**
 * Builds the set of trackers for the panel, wires them to one shared callback and drives their
 * state.
 */
public class SettingPanelController {

    public ToolbarMenuCallback toast;
    public CameraTracker cameraToast;
    public StyleTracker adStyle;

    public SettingPanelTabGroup tracker;
    public ModeTracker tracker2;

    public FlashTracker appContext;

    public List<SettingPanelTabGroup> getTrackers() {
        return trackers;
    }

    public List<SettingPanelTabGroup> trackers;
    public TrackerPanelHost tapItem;

    public SettingPanelController(TrackerPanelHost tapItem){
        this.tapItem = tapItem;

        trackers = new ArrayList<>();

        tracker = new MenuTracker(tapItem);
        // appContext is created only when the device has a flash, so every use checks for null.
        if(CameraHelper.hasFlash()){
            appContext = new FlashTracker(tapItem);
        }
        tracker2 = new ModeTracker(tapItem);
        adStyle = new StyleTracker(tapItem);
        // cameraToast exists only when this check is true; later code uses the same flag to add
        // it.
        boolean useToast = CameraHelper.isFrontFacing(new Camera.CameraInfo());
        if(useToast) {
            cameraToast = new CameraTracker(tapItem);
        }

        // The main tracker always comes first; the others follow in an order that depends on the
        // package check.
        trackers.add(tracker);
        // The order of the remaining trackers depends on the package check
        if(PackageResolver.isAllInstalled(new PackageResolver.AppPackage[]{PackageResolver.AppPackage.QINGHOU})){
            if(useToast) {
                trackers.add(cameraToast);
            }
            trackers.add(tracker2);
            if(CameraHelper.hasFlash()){
                trackers.add(appContext);
            }
            trackers.add(adStyle);
        }
        else {
            if(CameraHelper.hasFlash()){
                trackers.add(appContext);
            }
            trackers.add(adStyle);
            trackers.add(tracker2);
            if(useToast){
                trackers.add(cameraToast);
            }
        }

        // Every tracker shares one callback, which passes the toast field as it is at call time,
        // so setToast may come after construction.
        for(int i = 0; i < trackers.size(); i++) {
            trackers.get(i).setCallback(callback);
        }
    }

    public TaskCallback callback = new TaskCallback(){
        @Override
        public void accept(TaskListener listener) {
            listener.onTaskChanged(toast);
        }
    };

    public void reset() {
        if(appContext != null) {
            appContext.release();
        }
        tapItem.update();
    }

    public int getCurrentIndex() {
        if(appContext != null) {
            return appContext.getIndex();
        }
        // -1 means no appContext tracker was created.
        return -1;
    }

    public interface TaskCallback {
        void accept(TaskListener listener);
    }

    public void setToast(ToolbarMenuCallback toast) {
        this.toast = toast;
    }

    public SettingPanelTabGroup getAppContext() {
        if(appContext != null) {
            return appContext;
        }
        return null;
    }

    public SettingPanelTabGroup getCameraToast() {
        return cameraToast;
    }

    public void setEnabled(boolean enabled) {
        for(SettingPanelTabGroup item : trackers){
            item.setEnabled(enabled);
        }
        tapItem.update();
    }

    /**
     * Leaves tracker2 active and turns appContext off, then redraws the host.
     */
    public void switchToAppContext() {
        if(appContext != null){
            appContext.setActive(false);
        }
        if(tracker2 != null){
            tracker2.setActive(true);
        }
        tapItem.update();
    }

    public void switchToTracker2() {
        if(appContext != null){
            appContext.setActive(true);
        }
        if(tracker2 != null){
            tracker2.setActive(true);
        }
        tapItem.update();
    }
}
