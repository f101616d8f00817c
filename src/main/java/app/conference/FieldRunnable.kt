package app.conference

import android.view.View
import app.screens.FormFragment
import app.screens.ScrollToViewTask
import app.util2.DialogUtils
import org.json.JSONObject
import pl.elnobex.mkonferencja.R

/**
 * A form field whose value differs from the field it must repeat: the form scrolls to the field,
 * flashes the repeated one and names it in a message.
 */
class FieldRunnable(
    val fragment: FormFragment,
    val field: JSONObject,
    val repeatedView: View,
    val repeatedLabel: String,
    val kind: Int,
) : Runnable {
    override fun run() {
        ScrollToViewTask(kind, fragment, field).run()
        FormFragment.flashCard(repeatedView, fragment.requireContext().getColor(android.R.color.holo_red_light))
        DialogUtils.showMessage(fragment.requireActivity(), fragment.getString(R.string.error_repeat_field, repeatedLabel))
    }
}
