/*
 * Stateless callback whose invocation has no effect, usable as a default action.
 */
package photo.watermark

object NoOpActionAlt : () -> Unit {
    override fun invoke() = Unit
}
