package app.ads.camera.module.preview.cropping;

/**
 * The crop (aspect ratio) modes of the camera and the crop editor. toString() is the value
 * stored in preferences; fromString reads it back.
 */
public enum CropType {
    CROP_TYPE_FREE("free"),
    CROP_TYPE_1_1("1_1"),
    CROP_TYPE_3_4("3_4"),
    CROP_TYPE_4_3("4_3"),
    CROP_TYPE_9_16("9_16"),
    CROP_TYPE_16_9("16_9");

    public final String key;

    CropType(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }

    /** The type stored as {@code value}, or null for an empty or unknown value. */
    public static CropType fromString(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (CropType type : values()) {
            if (type.key.equals(value) || type.name().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
