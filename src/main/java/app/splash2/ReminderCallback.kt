/*
 * Implements StyleNameMapper with an onCancel that ignores the cancel event.
 */
package app.splash2

import app.core.common.cutout.dialog.StyleNameMapper

/** 空操作的弹窗回调 */
internal class ReminderCallback : StyleNameMapper {
    override fun onCancel() {
        // no-op
    }
}
