package app.common.camera.data.bean;

/** Where an edit page was opened from and the template style it opened with. */
public class StyleInfo {
    /** The style (template) id; handed on as the share's "from". */
    public String styleId;
    /** The page the picture came from ("gallery_page" for the gallery). */
    public String pageName;
    public String sourcePage;
    public String sourceName;
    /** The template category id, as text. */
    public String thumbnail;
    /** The template id the style stands for. */
    public String label;
}
