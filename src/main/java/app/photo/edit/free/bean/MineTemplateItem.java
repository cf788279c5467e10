package app.photo.edit.free.bean;

/** The template the cutout editor opens from the "mine" list: its id, thumbnail and kind. */
public class MineTemplateItem {
    public String id;
    public String thumb;
    public String type;
}
