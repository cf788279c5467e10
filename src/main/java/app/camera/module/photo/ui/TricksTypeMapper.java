package app.camera.module.photo.ui;

import photo.watermark.FilterRegistry;

/**
 * Turns a trick type into the style name the events and the result pages use.
 */
public final class TricksTypeMapper {
    public static final TricksTypeMapper INSTANCE = new TricksTypeMapper();

    private TricksTypeMapper() {
    }

    public String mapType(String type) {
        return FilterRegistry.INSTANCE.getFilterStyleName(type);
    }
}
