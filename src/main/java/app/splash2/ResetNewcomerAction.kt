/*
 * Singleton function object that, when invoked, sets the cached newcomer flag to false.
 */
package app.splash2

import app.cache.storage.NewcomerCache

/** 重置新用户标记 — 将新用户状态设为 false */
internal object ResetNewcomerAction : () -> Unit {
    override fun invoke() {
        NewcomerCache.setNewcomer(false)
    }
}
