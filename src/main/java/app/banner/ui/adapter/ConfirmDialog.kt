package app.banner.ui.adapter

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Asks to confirm a removal: a title, a description, a cancel and a confirm button; confirming runs the confirm action. */
class ConfirmDialog : DialogFragment() {
    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirm(action: () -> Unit) {
        onConfirm = action
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_TITLE))
            .setMessage(args.getString(KEY_DESCRIPTION))
            .setNegativeButton(args.getString(KEY_CANCEL)) { _, _ -> dismiss() }
            .setPositiveButton(args.getString(KEY_CONFIRM)) { _, _ -> onConfirm?.invoke() }
            .create()
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_CANCEL = "cancel"
        private const val KEY_CONFIRM = "confirm"
        private const val KEY_TYPE = "type"

        @JvmStatic
        fun newInstance(title: String, description: String, cancelText: String, confirmText: String, type: Int): ConfirmDialog =
            ConfirmDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_DESCRIPTION, description)
                    putString(KEY_CANCEL, cancelText)
                    putString(KEY_CONFIRM, confirmText)
                    putInt(KEY_TYPE, type)
                }
            }
    }
}
