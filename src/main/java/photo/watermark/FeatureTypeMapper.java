package photo.watermark;

import java.util.Locale;

/**
 * Normalises an effect type name as it comes from links and configs ("Grow_Old ", "MAGIC_FACE")
 * to the lower-case name the effect tables use.
 */
public final class FeatureTypeMapper {
    private FeatureTypeMapper() {
    }

    public static String map(String type) {
        if (type == null) {
            return null;
        }
        String name = type.trim().toLowerCase(Locale.US);
        return name.isEmpty() ? null : name;
    }
}
