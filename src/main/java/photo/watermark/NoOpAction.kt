/*
 * Shared callback that does nothing when invoked, for places needing an action.
 */
package photo.watermark

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
