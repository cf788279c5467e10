package app.core.editor.ui.widget;

import app.ads.camera.module.cutout.source.AdRequest;
import app.camera.preview.DisplayUtil;
import app.cutout.graffiti.page.CropItem;

/** The background element of the page: the request and crop it shows, its source file and flag. */
public class BackgroundLayer extends DisplayUtil {
    public AdRequest request;
    public int flag;
    public String source;
    public CropItem cropItem;

    public int getType() {
        return type;
    }
}
