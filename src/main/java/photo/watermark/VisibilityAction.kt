/*
 * When invoked, sets the list's visibility to the flag given at construction.
 */
package photo.watermark

class VisibilityAction(private val list: FortuneListView, private val visible: Boolean) :
    () -> Unit {
    override fun invoke() = list.setVisible(visible)
}
