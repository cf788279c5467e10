package app.cutout.core.ui.info;

import app.cutout.graffiti.page.CropItem;

/** A cutout layer's info: its load code and detail, enhance data, request and label. */
public class CutoutLayerInfo {
    public int code;
    public String detail;
    public Object enhanceData;
    public CropItem adRequest;
    public String label;
}
