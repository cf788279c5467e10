package app.main.core.ui.home.feed.view;

/** A home feed page as its presenter sees it (FeedItemsView, TemplateItemsView). */
public interface HomeFeedView {
}
