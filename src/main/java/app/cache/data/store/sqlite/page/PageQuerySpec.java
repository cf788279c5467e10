package app.cache.data.store.sqlite.page;

import app.analytics.page.NavHistory;

/** The page rows of a request (the page store's specification). */
public class PageQuerySpec extends app.cache.store4.PageSpecification {
    public PageQuerySpec(NavHistory event) {
        super(event);
    }
}
