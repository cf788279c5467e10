package app.ui.core.common.material.resource.data.item;

/** A material (background or sticker) of the cutout material pages: its id, picture and file once fetched. */
public class CutoutMaterial {
    public String id;
    public String thumb;
    public String filePath;

    public CutoutMaterial(String id, String thumb) {
        this.id = id;
        this.thumb = thumb;
    }
}
