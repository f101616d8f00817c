/*
 * Reacts to a checkbox toggle in one of two ways, chosen by kind. Kind 0 stores an events-list
 * setting and asks the settings fragment's listener to refresh. Any other kind updates a form
 * question held as JSON. For a question flagged as a dependency, each dependent field view from
 * the form fragment is shown or hidden and marked active or inactive, and then the question's own
 * answer is set or removed. The state and target arguments are cast according to kind, so each
 * kind needs objects of the matching types.
 */
package app.dialogs

import android.view.View
import android.widget.CompoundButton
import app.screens.FormFragment as RegistrationFormFragment
import app.sync.EncryptedPrefs as Preferences
import org.json.JSONException
import org.json.JSONObject

internal class CheckChangeListener(
    private val state: Any,
    private val kind: Int,
    private val target: Any
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val eventsSettingsFragment = state as EventsSettingsFragment
                (target as Preferences).putBoolean("events_show_old", !isChecked)
                val refreshItemsListener = eventsSettingsFragment.settingsListener
                if (refreshItemsListener != null) {
                    refreshItemsListener!!.refreshItems()
                }
            }
            else -> {
                val question = state as JSONObject
                val fragment = target as RegistrationFormFragment
                val id = question.optString("id")
                if (question.optBoolean("dependency")) {
                    // Znajdź i ukryj/pokaż pola zależne
                    val dependentViews = fragment.findDependentFields(id)
                    for (dep in dependentViews) {
                        val depQuestion = dep.tag as JSONObject
                        val hideIf = depQuestion.optBoolean("hideIf")
                        // A dependent field is visible unless hideIf equals the new checked state;
                        // for example, with hideIf true the field is hidden when checked and shown
                        // when unchecked.
                        if (hideIf != isChecked) {
                            dep.setVisibility(View.VISIBLE)
                            try { depQuestion.put("active", true) } catch (e: JSONException) { e.printStackTrace() }
                        } else {
                            dep.setVisibility(View.GONE)
                            try { depQuestion.put("active", false) } catch (e: JSONException) { e.printStackTrace() }
                        }
                    }
                }
                try {
                    // Unchecking removes the key instead of storing false, so an unchecked
                    // question has no answer key at all.
                    if (isChecked) question.put("answer", true)
                    else question.remove("answer")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

}
