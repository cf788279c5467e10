package app.core.studio.ui.project;

import app.core.studio.ui.cutout.data.ProjectData;

/** The studio project being edited, made from its saved data. */
public class Project {
    public final ProjectData data;

    public Project(ProjectData data) {
        this.data = data;
    }
}
