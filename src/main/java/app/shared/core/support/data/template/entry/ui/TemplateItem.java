package app.shared.core.support.data.template.entry.ui;

/** A template of the template list: its title, subtitle, place, category and name. */
public class TemplateItem {
    public String title = "";
    public String subtitle = "";
    public int position;
    public String category = "";
    public String name = "";

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getPosition() {
        return position;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }
}
