package app.core.editor.ui.share.download;

/** An app the picture can be shared to: its activity, its name, and a bundled icon (0 for its own). */
public class ShareTargetApp {
    public String packageName;
    public String activityName;
    public String label;
    public int iconRes;

    public String getPackageName() {
        return packageName;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }
}
