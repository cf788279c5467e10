package app.ui.feed.template.fragment;

/** The feed page of the template home's pager: it reloads its feed when told. */
public interface FeedFragment {
    void refresh();
}
