/*
 * Holds one share target: its name, the package and activity that open it, and flags that control
 * how a share row draws and orders it. Being Serializable, it can be passed inside an Intent or a
 * Bundle.
 */
package app.ads.camera.module.config3.bean;

import java.io.Serializable;

public class ShareAppInfo implements Serializable{

    /**
     * Drawable resource shown instead of the installed app's icon, used only for a pinned first
     * entry or a special entry.
     */
    public int iconRes;
    public String appName;
    /**
     * Drawn with a divider line only when this entry lands at position 0 of the row.
     */
    public boolean pinned;
    public String packageName;
    public boolean isSystemApp;
    /**
     * Special entries skip the package-manager icon lookup and use iconRes and appName directly.
     */
    public boolean special;
    /**
     * Activity class name, paired with packageName to build the ComponentName whose icon is
     * loaded.
     */
    public String launcherName;
    // The saved page's share list (app/image/tracking/WatermarkPresenter): the name shown, the
    // activity, the entry picked first and the entry that opens the wallpaper helper instead.
    public String label;
    public String className;
    public boolean isSelected;
    public boolean isAllowed;


    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isPinned() {
        return pinned;
    }

    public String getLauncherName() {
        return launcherName;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isSpecial() {
        return special;
    }

    public void setLauncherName(String launcherName) {
        this.launcherName = launcherName;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public String toString() {
        // Reports only appName, packageName, isSystemApp and launcherName; the flags and the label
        // fields are left out.
        return "PickShareAppInfo{" +
                ", appName='" + appName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", isSystemApp=" + isSystemApp +
                ", launcherName='" + launcherName + '\'' +
                '}';
    }
}
