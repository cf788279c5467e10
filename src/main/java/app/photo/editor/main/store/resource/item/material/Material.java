package app.photo.editor.main.store.resource.item.material;

import app.core.face.resource.material.entity.EventTracker.sticker.AppContext2;
import app.core.face.resource.material.entity.EventTracker.sticker.MaterialStickerKind;

/** A store sticker material as a template config names it: the sticker entry, read by path and url. */
public class Material extends AppContext2 {
    public Material(String id, int topicId, String topicName, int type, String author, String title, String des,
                    String downloadUrl, String thumbnailUrl, boolean selected, String filePath, LayerSupplier stickerType,
                    int price, int templateType, String originUrl, Integer collectStatus) {
        super(id, topicId, topicName, type, author, title, des, downloadUrl, thumbnailUrl, selected, filePath,
                stickerType instanceof MaterialStickerKind ? (MaterialStickerKind) stickerType : MaterialStickerKind.NORMAL, price, templateType, originUrl,
                collectStatus);
    }

    public String getPath() {
        return getFilePath();
    }

    public void setPath(String path) {
        setFilePath(path);
    }

    public String getUrl() {
        return getDownloadUrl();
    }
}
