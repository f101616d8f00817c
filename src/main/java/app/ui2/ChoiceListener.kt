/*
 * Handles a radio-group change in one of three ways chosen by mode, casting addict1 and addict2 to
 * the types that mode expects, so a mismatched pair fails with a ClassCastException. Mode 0
 * updates a product detail screen, and mode 1 stores the chosen position in EncryptedPrefs and
 * refreshes the settings list. Any other mode treats addict1 as a form-field JSONObject and
 * addict2 as its FormFragment. It then stores the checked answer and shows or hides the dependent
 * fields.
 */
package app.ui2

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.android.material.button.MaterialButton
import app.screens.FormFragment
import app.sync.EncryptedPrefs
import app.dialogs.EventsSettingsFragment
import app.shop.Product
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pl.elnobex.mkonferencja.activities.ProductDetailActivity

/**
 * Shared radio group listener; [mode] selects which screen the two captured objects belong to.
 */
class ChoiceListener(val addict1: Any?, val mode: Int, val addict2: Any?) : RadioGroup.OnCheckedChangeListener {
    /**
     * In mode 0 the checked view is looked up through group.checkedRadioButtonId, and mode 1 uses
     * index as a view id.
     */
    override fun onCheckedChanged(group: RadioGroup, index: Int) {
        when (mode) {
            0    -> {
                addict1 as ProductDetailActivity; addict2 as Product?
                val checkedButton = group.findViewById<View>(group.checkedRadioButtonId)
                addict1.taxId = checkedButton.tag as String
                (addict1.binding.button as MaterialButton).isEnabled = !(addict2!!.registered == 1)
                addict1.checkExpiry()
            }
            1    -> {
                addict1 as EventsSettingsFragment; addict2 as EncryptedPrefs
                val childView: View? = group.findViewById(index)
                // Saves the child position, not the view id: checking the third button stores 2.
                addict2.putInt2(group.indexOfChild(childView), "events_order")
                // With no settingsListener the value is saved but nothing refreshes.
                addict1.settingsListener?.refreshItems()
            }
            else -> {
                addict1 as JSONObject; addict2 as FormFragment
                // optString gives an empty string when the field has no "id".
                val fieldId = addict1.optString("id")
                val fields  = addict2.findDependentFields(fieldId)
                val count   = group.childCount
                var checkedValue = ""
                val unCheckedValues: MutableList<String> = ArrayList()
                // Only RadioButton children count, and each must carry a String tag; if none is
                // checked, checkedValue stays empty.
                for (i in 0 until count) {
                    val child = group.getChildAt(i)
                    if (child is RadioButton) {
                        val value: String = child.tag as String
                        if (child.isChecked) checkedValue = value
                        else unCheckedValues.add(value)
                    }
                }
                // Without "dependency" the dependent fields keep their visibility, but the answer
                // is still stored.
                if (addict1.optBoolean("dependency")) {
                    for (i in fields.indices) {
                        // Every dependent view must carry a JSONObject tag.
                        val e:View        = fields[i]; val tag: JSONObject = e.tag as JSONObject
                        val showIf: JSONArray? = tag.optJSONArray("showIf")
                        // This compares the checked value with each element of the array. The
                        // "active" flag is kept in step with visibility.
                        if (showIf != null && containsValue(showIf, checkedValue)) {
                            // With showIf ["yes","maybe"] and "yes" checked, the field becomes
                            // visible.
                            e.visibility = View.VISIBLE
                            try {tag.put("active", true)}
                            catch (e: JSONException) {e.printStackTrace()}
                        } else {
                            // A field with no showIf array is always hidden.
                            e.visibility = View.GONE
                            try {tag.put("active", false)}
                            catch (e: JSONException) {e.printStackTrace()}
                        }
                    }
                }
                // Stores an empty answer when nothing is checked.
                try {addict1.put("answer", checkedValue)}
                catch (e: JSONException) {e.printStackTrace()}
                // Drops focus from whichever view inside the scroll view holds it; nothing happens
                // if there is none.
                addict2.scrollView?.findFocus()?.clearFocus()
            }
        }
    }

    /**
     * Exact, case-sensitive string match; an empty array gives false.
     */
    private fun containsValue(array: JSONArray, value: String): Boolean {
        for (i in 0 until array.length()) {
            if (array.optString(i) == value) return true
        }
        return false
    }
}
