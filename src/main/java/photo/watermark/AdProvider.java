package photo.watermark;

import app.aging.filter.FilterState;

/**
 * Builds filter state for one function type and image; release frees whatever the provider holds.
 */
public interface AdProvider extends FusionSettings {
    FilterState createFilter(String funcType, String imagePath, boolean isYounger, boolean isBefore, int fromSource);

    void release();

    /** The state of an age step: the effect's type, the face's gender, the select mode, the direction and the target age. */
    FilterState getAdUnit(String ageType, boolean male, int fusionMode, boolean reverse, int age);
}
