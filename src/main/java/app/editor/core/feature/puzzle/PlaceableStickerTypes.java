package app.editor.core.feature.puzzle;

/** What the collage editor can place from a saved material. */
public final class PlaceableStickerTypes {
    private PlaceableStickerTypes() {
    }

    /**
     * True for the sticker types a layer is made for (StickerItem.toStickerType): cutout 1, status 2,
     * text 3, local 4, effects 6 and mask 7.
     */
    public static boolean isSupportedType(int stickerType) {
        switch (stickerType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
                return true;
            default:
                return false;
        }
    }
}
