package app.core.editor.ui.cutout.panel.operation.model;

import app.camera.preview.EditorLayerElement;
import app.drawing.erase.BaseLayer;

/**
 * 列表项实体
 */
public class OperationListItem {

    public static final int TYPE_ORIGINAL = 1;
    public static final int TYPE_STENCIL = 2;
    public static final int TYPE_CAMERA = 3;

    public int type;
    public EditorLayerElement info;
    public BaseLayer layer;
    public boolean selected;
    public String text;

    public int getType() {
        return type;
    }

    public EditorLayerElement getInfo() {
        return info;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Assigning an image forces the item to TYPE_ORIGINAL, so call setType after this if another
     * type is wanted.
     */
    public void setInfo(EditorLayerElement info) {
        this.info = info;
        this.type = TYPE_ORIGINAL;
    }

    /**
     * Assigning a layer forces the item to TYPE_STENCIL; the last of setInfo or setLayer decides
     * the type.
     */
    public void setLayer(BaseLayer layer) {
        this.layer = layer;
        this.type = TYPE_STENCIL;
    }

    public BaseLayer getLayer() {
        return layer;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
