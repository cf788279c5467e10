package app.cutout.core.ui.info;

import java.io.Serializable;

/**
 * The cutout editor's generation of the picture statistics: the page name, category, save mode (a
 * text here) and detail that its sub-page event reads. The built `app.widget.size.cache.model.ImageInfo`
 * extends it, so a screen's `imageInfo` reads as either; that class's int `mode` is the other generation's.
 */
public class ImageInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public String category;
    public String mode;
    public String detail;
}
