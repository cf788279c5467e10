package app.common.sdk.lib.core.sticker;

import java.util.ArrayList;
import java.util.List;

/** The filter stickers known to the studio, found by id. */
public class FilterStickerRegistry {
    public static final FilterStickerRegistry instance = new FilterStickerRegistry();

    public final List<FilterSticker> stickers = new ArrayList<>();

    public FilterSticker findSticker(int id) {
        for (FilterSticker sticker : stickers) {
            if (sticker.id == id) {
                return sticker;
            }
        }
        return null;
    }
}
