/*
 * Names the kinds of edit feature this menu package distinguishes.
 */
package app.feature.camera.edit.menu.spiral.view;

public enum FeatureType {
    SPIRAL, EFFECTS, MASK, MATERIAL, MUTIL_MATERIAL,
    FUSION_YOUNGER, FUSION_OLD, AGE_SET, MATERIAL_MAGIC, MUSIC_PICTURE
}
