package app.gallery.guide.item.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Runs a presenter's suspending work on the main thread. */
interface CoroutineScopeOwner {
    fun runSuspend(block: suspend CoroutineScope.() -> Unit): Job = MainScope().launch(block = block)
}
