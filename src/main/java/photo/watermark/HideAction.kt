/*
 * When invoked, hides the list view; the action holds no other state.
 */
package photo.watermark

class HideAction(private val list: FortuneListView) : () -> Unit {
    override fun invoke() = list.hide()
}
