package app.gallery.guide.item.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Album names the photo picker lists first, in this order (lower case, as bucket names are
 * matched).
 */
public final class PreferredAlbumNames {
    public static final Keywords stickerKeywords = new Keywords(Arrays.asList(
            "camera", "screenshots", "screenshot", "weixin", "wechat", "download", "pictures"));

    private PreferredAlbumNames() {
    }

    public static final class Keywords {
        private final List<String> keywords;

        Keywords(List<String> keywords) {
            this.keywords = Collections.unmodifiableList(keywords);
        }

        public List<String> getKeywords() {
            return keywords;
        }
    }
}
