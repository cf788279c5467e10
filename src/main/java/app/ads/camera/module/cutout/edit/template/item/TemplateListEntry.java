package app.ads.camera.module.cutout.edit.template.item;

import app.ads.camera.module.sticker.bean.TemplateCutoutLayer;

/**
 * One entry of the added-template list: type 1 adds a layer to the category, type 2 is a layer
 * made so far, type 3 opens more.
 */
public class TemplateListEntry {
    public int type;
    public String category;
    public TemplateCutoutLayer data;
    public String label;

    public void setCategory(String category) {
        this.category = category;
        this.type = 1;
    }

    public void setData(TemplateCutoutLayer data) {
        this.data = data;
        this.type = 2;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public TemplateCutoutLayer getData() {
        return data;
    }
}
