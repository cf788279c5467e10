package app.core.studio.ui.cutout.data;

/** A saved studio project as loaded: its id. */
public class ProjectData {
    public String id;
}
