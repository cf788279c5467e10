/*
 * When invoked, tells the list view to show its empty state.
 */
package photo.watermark

class EmptyAction(private val list: FortuneListView) : () -> Unit {
    override fun invoke() = list.showEmpty()
}
