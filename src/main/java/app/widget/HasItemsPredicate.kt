package app.widget

import app.feed.page2.AppContext2

/**
 * True only when the page has at least one item; zero means empty.
 */
internal object HasItemsPredicate : (AppContext2) -> Boolean {
    override fun invoke(hit: AppContext2): Boolean = hit.count() > 0
}
