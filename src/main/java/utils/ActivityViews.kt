package utils

import android.app.Activity
import android.view.View
import app.util2.DialogUtils

/** Fades the view out (300 ms) and leaves it hidden. */
fun View.fadeOut() = app.util2.fadeOut(this, null, 9)

/** A snackbar with the message on view (the activity's content when null). */
fun Activity.showSnackbar(message: String?, view: View?) = DialogUtils.showSnackbar(this, message, view)

/** A two-button dialog; onConfirm runs on the positive button, the negative one only closes it. */
fun Activity.showConfirmDialog(title: String?, message: String?, textY: String?, textN: String?, onConfirm: () -> Unit) =
    DialogUtils.showConfirmDialog(this, title, message, textY, textN, onConfirm, null, 0)
