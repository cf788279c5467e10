package app.cutout.edit.model;

/** What the cutout edit page's events name: the template, its category, where the page came from and the material. */
public class EditSource {
    public String name;
    public String title;
    public String from;
    public String id;
    /** The template's id, as the studio's template cutout reports it. */
    public String templateId;

    public String getId() {
        return id;
    }
}
