/*
 * Writes a picked answer into a question's JSON object when a picker selection changes, with kind
 * choosing how. Kind 0 stores the upper-cased country name found at the picked index in the
 * fragment's country names. Any other kind maps the picked position to a choice id, or removes the
 * answer at position 0. For questions flagged as dependencies, it then shows or hides each
 * dependent field whose showIf list names that choice, and sets that field's active flag to match.
 * The JSON objects are changed in place, so other readers of them see the new answer and flags.
 */
package app.screens

import android.text.TextUtils
import android.view.View
import java.util.Locale
import org.json.JSONException
import org.json.JSONArray
import org.json.JSONObject
import app.ui3.Labeled

class AnswerChangeHandler(
    val kind: Int,
    val fragment: FormFragment,
    val json: JSONObject,
) : Function2<Int, Labeled, Unit> {

    /**
     * Linear scan that compares each entry through optString; an empty array returns false.
     */
    private fun containsId(showOn: JSONArray, id: String): Boolean {
        for (i in 0 until showOn.length()) {
            if (showOn.optString(i) == id) return true
        }
        return false
    }

    override operator fun invoke(value: Int, item: Labeled) {
        when (kind) {
            0 -> {

                val it = value
                val q = json
                val listener = fragment
                try {
                    // When the names are null or the entry at the picked index is null, null is
                    // put, which in org.json removes the "answer" key.
                    val countryNames = listener.countryNames
                    q.put("answer",
                        if (null != countryNames && null != countryNames[it]) countryNames[it]!!.uppercase(
                            Locale.getDefault()
                        ) else null
                    )
                } catch (ignore: JSONException) {
                    ignore.printStackTrace()
                }
            }
            else -> {
                val position = value
                // Starts as an empty string, so at position 0 the showIf check below sees an empty
                // id and hides every dependent field.
                var choiceId: String? = ""
                val q = json
                val v = fragment
                val questionId = q.optString("id")
                val choices: JSONArray? = q.optJSONArray("choices")
                if (position == 0) {
                    q.remove("answer")
                } else {
                    try {
                        // Position 0 is the empty entry, so choices are shifted by one
                        if (null != choices) {
                            // Example: position 3 reads choices[2]. An index past the end gives
                            // null from optJSONObject, so choiceId becomes null.
                            val jsonArray = choices.optJSONObject(position - 1)
                            // getString throws when the choice has no "id". The catch below then
                            // runs, so choiceId keeps its empty start value and no answer is
                            // written.
                            choiceId = if (null != jsonArray) jsonArray.getString("id") else null
                        } else {
                            choiceId = null
                        }
                        q.put("answer", choiceId)
                    } catch (ignore: JSONException) {
                        ignore.printStackTrace()
                    }
                }
                // This runs after a removal at position 0 as well, so clearing the answer hides
                // all dependents.
                if (q.optBoolean("dependency")) {
                    val dependentFields: List<View> =
                        v.findDependentFields(questionId)
                    for ( view in dependentFields){
                        // The tag of each dependent view must be that field's JSONObject, or this
                        // cast throws.
                        val `object` = view.tag as JSONObject
                        val showOn = `object`.optJSONArray("showIf")
                        // Matching compares each showIf entry with the id, so only an exact entry
                        // counts.
                        if (!TextUtils.isEmpty(
                                choiceId
                            ) && null != showOn && containsId(showOn, choiceId ?: "")) {
                            // Visibility and the "active" flag are always set together, so the
                            // flag tells whether the field is currently shown.
                            view.visibility = View.VISIBLE
                            try {
                                `object`.put("active", true)
                            } catch (ignore: JSONException) {
                                ignore.printStackTrace()
                            }
                        } else {
                            view.visibility = View.GONE
                            try {
                                `object`.put("active", false)
                            } catch (ignore: JSONException) {
                                ignore.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }
}
