package app.ui.feed.template.config;

/** A page of the template home's pager that reloads its content when told. */
public interface ReloadableTemplatePage {
    void reload();
}
