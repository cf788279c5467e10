package app.mvp.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Base of a page's presenter: the page it serves (its host) from [attach] to [detach], work
 * launched on the main thread ([launch]) or off it ([launchBlock]) until [release].
 */
abstract class EventTracker {
  private var host: Any? = null
  private val scope = MainScope()

  fun host(): Any? = host

  /** The host as a [T], or null when there is none or it is not one. */
  inline fun <reified T> currentHost(): T? = host() as? T

  fun attach(host: Any) {
    this.host = host
  }

  fun detach() {
    host = null
  }

  fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

  fun launchBlock(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(Dispatchers.IO, block = block)

  open fun onResume() {
  }

  open fun release() {
    scope.cancel()
    host = null
  }
}
