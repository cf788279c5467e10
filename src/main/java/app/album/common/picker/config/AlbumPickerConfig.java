package app.album.common.picker.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.album.common.AlbumSharedData;
import app.gallery.guide.item.model.AdView;
import app.gallery.guide.item.model.GuideConfig;

/**
 * The crop step's view of the open photo picker: the ratio to crop to, and where the cropped
 * photo goes.
 */
public final class AlbumPickerConfig {
    public final AlbumSharedData selector;

    public AlbumPickerConfig(AlbumSharedData selector) {
        this.selector = selector;
    }

    private GuideConfig config() {
        return selector.getConfig();
    }

    /** Whether the picker returns a list of photos to a caller, which then gets the crop's Uri. */
    public Boolean isMultiSelect() {
        GuideConfig config = config();
        return config != null && config.isMultiResult();
    }

    /** The width part of the crop ratio, or null when the crop is free. */
    public Integer getAspectWidth() {
        GuideConfig config = config();
        return config != null && config.valid() ? Integer.valueOf(config.getWidth()) : null;
    }

    /** The height part of the crop ratio, or null when the crop is free. */
    public Integer getAspectHeight() {
        GuideConfig config = config();
        return config != null && config.valid() ? Integer.valueOf(config.getHeight()) : null;
    }

    /** Hands the cropped photos to the picker, which returns them as it is configured to. */
    public void pickMultiple(Activity activity, List<AdView> pictures, boolean tapFlag) {
        selector.finishPick(activity, new ArrayList<>(pictures), tapFlag);
    }

    /** Bit 4 of mask means tapFlag was left out (false). */
    public static void pickMultiple$default(AlbumPickerConfig config, Activity activity, List<AdView> pictures,
                                            boolean tapFlag, int mask, Object marker) {
        config.pickMultiple(activity, pictures, (mask & 4) != 0 ? false : tapFlag);
    }
}
