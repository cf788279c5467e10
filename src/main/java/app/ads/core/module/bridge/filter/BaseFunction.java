package app.ads.core.module.bridge.filter;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import photo.watermark.FaceInfo;

/**
 * Base of this package's fun effects: the effect's type, its options and the picked one; a
 * subclass gives its options, its request and its reports.
 */
public abstract class BaseFunction {
    public final String functionType;
    public final ArrayList<FunEffectOption> items = new ArrayList<>();
    public int selectedIndex;
    public int currentIndex;
    public String source = "";

    public BaseFunction(String functionType) {
        this.functionType = functionType;
    }

    public final ArrayList<FunEffectOption> getItems() {
        return items;
    }

    /** The type the effect was opened with. */
    public final String getRawType() {
        return functionType;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final int getCurrentIndex() {
        return currentIndex;
    }

    /** Where the effect's page was opened from, for its reports. */
    public final String getSource() {
        return source;
    }

    public abstract String getEventPrefix();

    public abstract int getMaxSelection();

    public abstract boolean canExport();

    public abstract FilterState getFilterState();

    public abstract boolean isEnabled();

    public abstract FunEffectOption selectTapItem(List<FaceInfo> faces);

    public abstract int getIndex();

    public abstract int getSelectedPosition();

    public abstract String requestFace(FunEffectRequest param);

    public abstract boolean supportsSave();

    public abstract boolean shouldShowAd();

    public abstract int getStyleValue();

    public abstract void applyFusion(Activity activity, boolean isTaskRoot, List<String> paths, String title, FunEffectOption tapItem);

    public abstract void reportPreview();

    public abstract void reportUnlock(FunEffectOption tapItem, String from);

    public abstract void reportClose(FunEffectOption tapItem, String from);

    public abstract void reportSave(FunEffectOption tapItem, String from, String id);

    public abstract void reportTap(FunEffectOption tapItem, String from);

    public abstract void reportSaveFail(String reason);
}
