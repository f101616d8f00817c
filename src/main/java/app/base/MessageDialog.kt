/*
 * Holds the texts and callbacks of a message dialog and builds a non-cancelable Material alert
 * from them, with the HTML message rendered as a spannable and its links made tappable.
 */
package app.base

import android.app.Dialog
import android.content.DialogInterface
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.util.AppHelpers

class MessageDialog : androidx.fragment.app.x_2() {
    @JvmField var title: String? = null
    @JvmField var htmlMessage: String? = null
    @JvmField var positiveText: String? = null
    @JvmField var negativeText: String? = null
    @JvmField var neutralText: String? = null

    /**
     * Callbacks default to empty lambdas, so callers set only the ones they need.
     */
    @JvmField var onPositiveCallback: () -> Unit = {}

    @JvmField var onNeutralCallback: () -> Unit = {}

    @JvmField var onCancelCallback: () -> Unit = {}

    companion object {}

    /**
     * Buttons use DialogButtonListener with 0, 1 and 2. The buttons for positiveText and
     * neutralText are added only when their text is non-null, while negativeText is always passed.
     */
    override fun g(): Dialog {
        val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(requireActivity(), 0)
        builder.setCancelable(false)

        builder.setTitle(title)

        positiveText?.let {
            builder.setNegativeButton(it, DialogButtonListener(this, 0))
        }

        neutralText?.let {
            builder.setNeutralButton(it, DialogButtonListener(this, 1))
        }

        builder.setMessage(AppHelpers.htmlToSpannable(null, htmlMessage))

        builder.setPositiveButton(negativeText, DialogButtonListener(this, 2))

        return builder.create()
    }

    /**
     * Calls onCancelCallback, which does nothing unless a caller has set it.
     */
    override fun onCancel(dialog: DialogInterface) {
        onCancelCallback()
    }

    /**
     * Runs once the dialog exists, so the message TextView can be found; LinkMovementMethod makes
     * links in the message respond to taps, and the !! throws if the dialog has no message view.
     */
    override fun onStart() {
        super.onStart()

        val textView = dialog?.findViewById<TextView>(android.R.id.message)
        textView!!.movementMethod = LinkMovementMethod.getInstance()
    }
}
