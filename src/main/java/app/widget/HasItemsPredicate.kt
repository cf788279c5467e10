/*
 * Tells whether a resource list page holds at least one item.
 */
package app.widget

import app.feed.page2.ResourceListPage

internal object HasItemsPredicate : (ResourceListPage) -> Boolean {
    override fun invoke(hit: ResourceListPage): Boolean = hit.count() > 0
}
