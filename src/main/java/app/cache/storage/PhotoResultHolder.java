package app.cache.storage;

import app.cache.session.AppState;
import app.widget.size.cache.model.ImageInfo;
import photo.watermark.AgeParserKt;

/**
 * All state is static and so is shared by every caller, not held per instance.
 */
public final class PhotoResultHolder {
    public static final PhotoResultHolder INSTANCE = new PhotoResultHolder();
    public static AppState context;
    public static ImageInfo imageInfo;
    public static int count;
    
    
    public final ImageInfo getImageInfo() {
        return imageInfo;
    }
    
    public final void setImageInfo(ImageInfo imageInfo) {
        PhotoResultHolder.imageInfo = imageInfo;
    }

    public final int parseAge(String birthday) {
        // A null birthday gives age 0 without calling the parser.
        return birthday == null ? 0 : AgeParserKt.parseAge(birthday);
    }

    public final void setContext(AppState context) {
        PhotoResultHolder.context = context;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        PhotoResultHolder.count = count;
    }

    public final AppState getContext() {
        return context;
    }
}
