package app.adkit.camera.camera.camera.effect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The cutout sticker materials known to the app, by id. */
public final class Intrinsics {
    public static final Map<Integer, CutoutSticker> stickers = new ConcurrentHashMap<>();

    private Intrinsics() {
    }
}
