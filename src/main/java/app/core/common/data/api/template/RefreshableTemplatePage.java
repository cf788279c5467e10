package app.core.common.data.api.template;

/** A page of the template home's pager that reloads its templates when told. */
public interface RefreshableTemplatePage {
    void refresh();
}
