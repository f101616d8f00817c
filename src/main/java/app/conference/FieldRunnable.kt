package app.conference

import android.view.View
import app.screens.FormFragment
import app.screens.ScrollToViewTask
import org.json.JSONObject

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
        fragment.showMessage(fragment.activity, repeatedLabel, false)
    }
}
