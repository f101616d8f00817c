/*
 * Handles clicks on a registration form's buttons, with kind choosing the action. Kind 0 opens the
 * active conference's terms in a web screen, 1 validates and submits the current step, 2 advances
 * the step, and 3 or any other kind opens the privacy policy screen with the regulations extra set
 * to true or false. The submit path hides the keyboard and walks the fragment's mainFields JSON
 * array. On the first failing field it posts a task to the fragment's handler and stops. Otherwise
 * it collects the active answers into two arrays and passes them to RegistrationApi with a
 * PaymentCallback bound to the fragment.
 */
package app.screens

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.PrivacyPolicyActivity
import pl.elnobex.mkonferencja.activities.WebActivity
import app.conference.FieldRunnable
import app.sync.RegistrationApi
import app.screens.PaymentCallback as RequestCallback

class ButtonClickListener(
    val fragment: FormFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // When no active conference is cached, the click does nothing.
                val conference = MKApp.instance!!.getGroupRepository().getActiveConferenceCached()
                if (conference != null) {
                    // The event's terms are the registration rules.
                    val terms = conference.terms
                    fragment.apply {
                        startActivity(Intent(activity, WebActivity::class.java).apply {
                            putExtra("title", getString(R.string.registration_rules))
                            putExtra("detail", terms)
                        })
                        requireActivity().overridePendingTransition(
                            R.anim.slide_in_up,
                            R.anim.slide_in_down
                        )
                    }
                }
            }
            1 -> {

                // The submitted step number is one more than the fragment's index, so stepIndex 0
                // submits step 1.
                val stepIndex = fragment.stepIndex + 1
                val imm =
                    if (null != fragment.activity) fragment.activity
                        ?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager? else null
                // Hiding the keyboard is best effort: any exception is swallowed, and nothing is
                // hidden when no view has focus.
                if (null != imm) try {
                    if (fragment.activity != null && fragment.activity!!
                            .currentFocus != null
                    ) imm.hideSoftInputFromWindow(
                        fragment.activity!!.currentFocus!!.windowToken,
                        0
                    )
                } catch (e: Exception) {
                }

                // apply here only gives access to post. The posted task runs later, while each
                // return below leaves onClick at once, so nothing is saved or submitted after a
                // failure.
                fragment.handler.apply {
                    for (i in 0 until (fragment.mainFields?.length() ?: 0)) {
                        val object1 = fragment.mainFields?.optJSONObject(i)
                        if (object1 != null) {
                            val answer = com.bumptech.glide.d_2.G("answer", object1)
                            val options = object1.optJSONObject("options")
                            if (null != options) {
                                // A required field fails when it is active and empty, or active and holding an invalid e-mail
                                if (options.optBoolean("required") && object1.optBoolean("active") && (TextUtils.isEmpty(answer) || TextUtils.equals(
                                        object1.optString("mobileType"),
                                        "email"
                                    ) && !Patterns.EMAIL_ADDRESS.matcher(answer).matches())
                                ) {
                                    // The first argument tells the kinds of failure apart: 0 for a
                                    // required field, 1 for a bad e-mail, 2 for a bad phone
                                    // number.
                                    post(ScrollToViewTask(0, fragment, object1))
                                    return
                                }

                                val repeatAnswer = object1.optString("repeatValidateBy")
                                if (!TextUtils.isEmpty(repeatAnswer)) {
                                    val tView = fragment.findFieldById(repeatAnswer)
                                    val answerString = com.bumptech.glide.d_2.G("answer", object1)
                                    val repeatAnswerString =
                                        (tView?.findViewById<View>(R.id.field_edittext) as EditText).text.toString()
                                    val repeatLabel = (tView!!.findViewById<View>(R.id.label_tv) as TextView).text.toString()
                                    // On a mismatch, the posted FieldRunnable gets this field, the
                                    // other field's view and that field's label text.
                                    if (answerString.compareTo(repeatAnswerString) != 0) {
                                        post(FieldRunnable(fragment, object1, tView, repeatLabel, 2))
                                        return
                                    }
                                }
                            }

                            // These format checks run for every active e-mail or phone field with
                            // an answer, whether or not it is required or has options.
                            if (object1.optBoolean("active") && !TextUtils.isEmpty(answer) && TextUtils.equals(
                                    object1.optString("mobileType"),
                                    "email"
                                ) && !Patterns.EMAIL_ADDRESS.matcher(answer).matches()
                            ) {
                                post(ScrollToViewTask(1, fragment, object1))
                                return
                            } else if (object1.optBoolean("active") && !TextUtils.isEmpty(answer) && TextUtils.equals(
                                    object1.optString("mobileType"),
                                    "phone"
                                ) && !Patterns.PHONE.matcher(answer).matches()
                            ) {
                                post(ScrollToViewTask(2, fragment, object1))
                                return
                            }
                        }
                    }
                }
                // Reached only when every field in mainFields passed all checks.
                fragment.showMessageRes(R.string.save_save_save)
                val api = RegistrationApi(fragment.activity)
                val imageUrls = JSONArray()
                val main = JSONArray()
                var question: JSONObject
                // Only active fields are sent, in the same order they have in mainFields.
                for (i in 0 until (fragment.mainFields?.length() ?: 0)) {
                    val entry = fragment.mainFields?.optJSONObject(i)
                    if (null != entry && entry.optBoolean("active")) {
                        question = JSONObject()
                        when (entry.optString("type")) {
                            "text", "textLong", "date", "choice" -> try {
                                if (entry.has("answer")) {
                                    val value = entry.optString("answer")
                                    question.put("id", entry.optString("id"))
                                    question.put("a", value)
                                    main.put(question)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            "file" -> try {
                                question.put("id", entry.optString("id"))
                                question.put("a", entry.optString("answer"))
                                imageUrls.put(question)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            "checkbox" -> try {
                                val answer = entry.optString("answer")
                                if (answer.compareTo("true") == 0) {
                                    question.put("id", entry.optString("id"))
                                    question.put("a", answer)
                                    main.put(question)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }

                    }
                }
                // The server's reply is handled by a PaymentCallback bound to this fragment with
                // kind 4.
                api.submitRegistration(
                    stepIndex, main, imageUrls, null, RequestCallback(fragment, 4)
                )
            }
            2 -> {
                fragment.advanceStep()
            }
            // Kinds 3 and else differ only in the regulations extra they pass: true here, false
            // below.
            3 -> {
                fragment.apply {
                    startActivity(Intent(activity, PrivacyPolicyActivity::class.java).apply {
                        putExtra("regulations", true)
                    })
                    requireActivity().overridePendingTransition(
                        R.anim.slide_up_in,
                        R.anim.no_animation
                    )
                }
            }
            else -> fragment.apply {
                startActivity(Intent(activity, PrivacyPolicyActivity::class.java).apply {
                    putExtra("regulations", false)
                })
                requireActivity().overridePendingTransition(R.anim.slide_up_in, R.anim.no_animation)
            }
        }
    }
}
