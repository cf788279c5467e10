/*
 * Invoking it creates a new MainScope, a supervisor scope on the main dispatcher.
 */
package app.home.template.presenter.factory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

private object DefaultSupplier : () -> CoroutineScope {
    override fun invoke(): CoroutineScope = MainScope()
}
