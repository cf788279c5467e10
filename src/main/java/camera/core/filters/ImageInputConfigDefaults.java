/*
 * Reads the input format option stored in an image input config.
 */
package camera.core.filters;

import androidx.camera.core.impl.ImageInputConfig;

public final class ImageInputConfigDefaults {
    public static int getInputFormat(ImageInputConfig this_) {
        return this_.retrieveOption(ImageInputConfig.OPTION_INPUT_FORMAT);
    }
}
