package app.splash2

import app.cutout.dialog.BaseDialogFragment

/** 空操作的弹窗回调 */
internal class ReminderCallback : BaseDialogFragment.ActionListener {
    /**
     * Cancelling the dialog triggers nothing.
     */
    override fun onCancel() {
        // no-op
    }
}
