package app.widget.size.cache.model;

import java.io.Serializable;

/**
 * Statistics that travel with a finished picture to the result page: where it came from, what it
 * shows and how it is to be saved.
 */
public class ImageInfo extends app.cutout.core.ui.info.ImageInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The page or feature the picture was made on. */
    public String title;
    /** The picture's file, when it is handed on by path. */
    public String path;
    public String source;
    public String action;
    public String imageId;
    public String sessionId;
    /** The kind of picture (photo, collage, template ...) for the result page's events. */
    public String type;
    /** Whether the picture is saved with the watermark. */
    public boolean watermark;
    /** How much of the picture the result page hides behind an unlock (0 none). */
    public int isConceal;
    /** The effect the picture was made with, and its scene and save mode. */
    public String tag;
    public String scene;
    public int mode;
    public int width;
    public int height;
    public String sourceKey;

    public ImageInfo() {
    }

    /** The face effects' generation (app/kit/.../face/camera/core): the effect's label and whether it is on. */
    public String label;
    /** A fun effect's result: its event key, whether its page is the task root, its style and index. */
    public String eventKey;
    public boolean flag;
    public String style;
    public int index;
    public boolean enabled;
    /** The recognition result's description. */
    public String description;
}
