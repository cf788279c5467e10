package app.sdk.cutout.engine.core.provider;

import app.core.face.resource.material.sticker.download.bean.StickerInfo;

/** Takes a paid sticker tapped in a list (to unlock it) instead of the list itself. */
public interface CutoutProvider {
    void onClick(int position, int type, String classifyName, StickerInfo sticker);
}
