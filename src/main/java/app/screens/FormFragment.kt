/*
 * Drives a multi-step registration form built from JSON step descriptions. Each step's fields are
 * inflated into contentLayout, every field row keeps its JSON definition as its tag, and listeners
 * are then attached by field type. stepIndex is 1-based: showCurrentStep renders steps[stepIndex -
 * 1], advanceStep moves on and dispatches on the step's flags (form, handleRequest, showView,
 * makePayment), and submitForm posts the step number with the ticked agenda items. When the form
 * has an agenda, workshop rows are read from the local database and tracked in agendaViews and
 * checkedAgenda, and rows that clash with a reserved one are dimmed. Opening the view starts an
 * agenda reload that resets the step and the selections; text, summary and payment views replace
 * the form content in place.
 */
package app.screens

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.allViews
import androidx.lifecycle.Lifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.AppHelpers
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.auth.AuthToken
import app.base.BaseFragment
import app.text.StringUtils
import app.ui2.WhitespaceStripFilter
import app.ui2.AgendaDetailClickListener
import app.ui2.ColorAnimatorUpdateListener
import app.ui2.MultiClickListener
import app.ui2.MultiTextWatcher
import app.ui2.ChoiceListener
import app.dialogs.CheckChangeListener
import app.media.MediaPicker
import app.media.MediaPickerFactory
import app.screens.ButtonClickListener as SurveyClickListener
import app.screens.ResponseHandler2
import app.screens.ResponseHandler2 as BookingResponseCallback
import app.ui3.StringItem
import app.sync.ConferenceSync
import app.sync.DateFormats
import app.sync.RegistrationApi
import app.core.UserApi
import dates.DateUtils.isSameDay
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.PaymentActivity
import pl.elnobex.mkonferencja.model.AgendaItem
import pl.elnobex.mkonferencja.view.DateEditText
import pl.elnobex.mkonferencja.view.SpinnerEditText

class FormFragment : BaseFragment<String>() {
    /**
     * Root of the inflated fragment layout. showTextView, checkEventWindow and requestForms look
     * up statusLabel through it, so onCreateView must have set it before they run.
     */
    @JvmField
    var rootView: View? = null
    @JvmField
    var scrollView: ScrollView? = null

    /**
     * Field definitions of the step on screen: the step's main array, with its footer entries
     * appended after them and rendered in that order.
     */
    @JvmField
    var mainFields: JSONArray? = null
    @JvmField
    var formObject: JSONObject? = null
    @JvmField
    var footerView: View? = null
    /**
     * Container for form rows, agenda rows and summaries; most views clear it with removeAllViews
     * before filling it.
     */
    @JvmField
    var contentLayout: LinearLayout? = null
    /**
     * onCreateView disables the pull gesture, so this serves only as a busy indicator driven
     * through isRefreshing.
     */
    @JvmField
    var refreshLayout: SwipeRefreshLayout? = null
    /**
     * Country codes. Once a country field is rendered they are index-aligned with the sorted
     * display names; slot 0 starts out as the default locale's country code.
     */
    @JvmField
    var countryNames: Array<String?>? = null
    /**
     * When true, the agendaItems field renders the workshop list, submitForm sends the ticked
     * workshop ids, and the payment screen is told that workshops can be bought.
     */
    @JvmField
    var hasAgenda: Boolean = false
    /**
     * One-shot flag: onResume reloads the agenda once and then clears it.
     */
    @JvmField
    var reloadOnResume: Boolean = false
    @JvmField
    var imagePicker: MediaPicker? = null

    /**
     * Step descriptions addressed with the 1-based stepIndex, so step n is steps[n - 1].
     */
    @JvmField
    var steps: JSONArray? = null
    /**
     * Source of showPaymentSummary: each object's keys become label/value rows, and its price
     * values are added to the total.
     */
    @JvmField
    var summaryItems: JSONArray? = null

    @JvmField
    var upcomingMessage: String? = null
    @JvmField
    var endedMessage: String? = null
    /**
     * Event window bounds in epoch seconds, compared by checkEventWindow against the current time
     * divided by 1000. A null or non-positive value disables that bound.
     */
    @JvmField
    var startTime: Long? = null
    @JvmField
    var endTime: Long? = null
    /**
     * Passed as the argument of increaseStep when a text view step is shown.
     */
    @JvmField
    var paymentUrl: String? = null
    /**
     * Number of agenda items found already reserved while the rows were built; reloadAgenda resets
     * it to 0.
     */
    @JvmField
    var selectedCount = 0
    /**
     * Items read from the database during the last agenda render; refreshAgendaStates looks for
     * registered ones here.
     */
    @JvmField
    var agendaList: ArrayList<AgendaItem>? = null
    /**
     * Start date of the last row added by addAgendaItemRow. It persists across calls so that a day
     * header is added only when the day changes.
     */
    @JvmField
    var lastDate: Date? = null

    /**
     * Every rendered field row, each tagged with its JSONObject definition. findFieldById,
     * findDependentFields and bindFieldListeners cast the tag, so only JSON-tagged views may be
     * added. showCurrentStep clears it first.
     */
    @JvmField
    val fieldViews = ArrayList<View>()
    /**
     * Runs on the main looper; onDestroyView drops everything still pending on it.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * Maps agenda item id to ticked state. submitForm sends only the keys whose value is true, and
     * reloadAgenda clears it.
     */
    @JvmField
    val checkedAgenda = SparseBooleanArray()
    /**
     * Rows built by addAgendaItem, each tagged with its AgendaItem; refreshAgendaStates reads
     * these tags. Cleared before the agenda is rebuilt.
     */
    @JvmField
    val agendaViews = ArrayList<View>()
    /**
     * Parses a step's availableFrom as year-month-day followed by 24-hour time to the second, in
     * the device's default time zone.
     */
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * 1-based number of the step on screen; reloadAgenda sets it back to 1.
     */
    @JvmField
    var stepIndex = 1

    /**
     * A single shared filter instance, set on text fields whose definition has a non-blank
     * repeatValidateBy.
     */
    val maxLengthFilter = WhitespaceStripFilter(2)

    /**
     * Checked and unchecked states both use the app config's accent colour, or the colorAccent
     * resource when the config or its value is missing. The application instance must exist when
     * the fragment is constructed.
     */
    val checkboxTint = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)), intArrayOf(
            MKApp.instance!!.appConfig?.colorAccent ?: MKApp.instance!!.getColor(R.color.colorAccent), MKApp.instance!!.appConfig?.colorAccent
                    ?: MKApp.instance!!.getColor(R.color.colorAccent)))

    /**
     * Reads the myAgendaItems preference as a JSON array of ids and scans it linearly. A value
     * that fails to parse is logged and counts as not reserved.
     */
    fun isInAgenda(itemId: Int): Boolean {
        var jSONArray: JSONArray? = null
        try {
            jSONArray = JSONArray(session?.getStringPref("myAgendaItems"))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (jSONArray == null) {
            return false
        }
        for (i in 0 until jSONArray.length()) {
            if (jSONArray.optInt(i) == itemId) {
                return true
            }
        }
        return false
    }

    /**
     * Builds one label/value row. The value goes through the HTML converter, so markup in it is
     * rendered rather than shown as text.
     */
    fun createInfoRow(label: String, value: String): View {
        val inflate: View = View.inflate(activity, R.layout.form_row, null as ViewGroup?)
        val labelView = inflate.findViewById<TextView>(R.id.row_label_tv)
        val valueView = inflate.findViewById<TextView>(R.id.value_tv)
        labelView.text = label
        valueView.text = AppHelpers.htmlToSpannable(null, value)
        return inflate
    }

    /**
     * Attaches change listeners to the rows renderFields created, choosing the widget from the
     * field's type and fieldType. It must run after renderFields, because it finds each widget by
     * id inside the stored row. Types with no case here (button, file, legend, static) get
     * nothing, since their click handlers were set during rendering.
     */
    fun bindFieldListeners() {
        val count = fieldViews.size
        for (i in 0 until count) {
            val view = fieldViews[i]
            val jSONObject = view.tag as JSONObject
            // The "agendaItems" entry is skipped; fields after it still get their listeners.
            if (TextUtils.equals(jSONObject.optString("id"), "agendaItems")) {
                continue
            }
            // Date fields and plain text fields share the text watcher with mode 6. Checkbox,
            // radio and select fields each get their own listener, bound to the field JSON and
            // this fragment.
            when (jSONObject.optString("type")) {
                "date" -> {
                    view.findViewById<EditText>(R.id.field_edittext).addTextChangedListener(
                        MultiTextWatcher(
                            6,
                                jSONObject
                        )
                    )
                }
                "checkbox" -> {
                    view.findViewById<CheckBox>(R.id.checkbox_cb).setOnCheckedChangeListener(
                        CheckChangeListener(
                            jSONObject,
                            1,
                            this
                        )
                    )
                }
                "choice" -> {
                    if (jSONObject.optString("fieldType").compareTo("radio") == 0) {
                        view.findViewById<RadioGroup>(R.id.radio_rg).setOnCheckedChangeListener(
                            ChoiceListener(
                                jSONObject,
                                2,
                                this
                            )
                        )
                    } else {
                        // Select and country fields use SpinnerEditText, so they are bound through
                        // itemLabelProvider: mode 1 for a select, 0 for a country list. A ticket
                        // choice gets no listener here.
                        if (jSONObject.optString("fieldType").compareTo("select") == 0) {
                            view.findViewById<SpinnerEditText>(R.id.spinner_edittext).itemLabelProvider =
                                AnswerChangeHandler(
                                    1,
                                    this,
                                    jSONObject
                                )
                        } else {
                            jSONObject.optString("fieldType").compareTo("ticket")
                        }
                    }
                }
                "text", "textLong" -> {
                    if (jSONObject.optString("fieldType").compareTo("country") == 0) {
                        view.findViewById<SpinnerEditText>(R.id.spinner_edittext).itemLabelProvider =
                            AnswerChangeHandler(
                                0,
                                this,
                                jSONObject
                            )
                    } else {
                        view.findViewById<EditText>(R.id.field_edittext).addTextChangedListener(
                            MultiTextWatcher(
                                6,
                                    jSONObject
                            )
                        )
                    }
                }
            }
        }
    }

    fun createHeaderRow(title: String): View {
        val inflate: View = View.inflate(activity, R.layout.form_row_header, null as ViewGroup?)
        inflate.findViewById<TextView>(R.id.header_tv).text = title
        return inflate
    }

    /**
     * Inflates one row per field definition, appends it to linearLayout and records it in
     * fieldViews. Entries that are not JSON objects, and types with no case, add nothing to
     * fieldViews. Each field is flagged active=true first; a conditional field with a row is then
     * switched to hidden and inactive.
     */
    fun renderFields(linearLayout: LinearLayout?, jSONArray: JSONArray?) {
        val length = jSONArray?.length() ?: 0
        for (i in 0 until length) {
            val optJSONObject = jSONArray?.optJSONObject(i) ?: continue

            try {
                optJSONObject.put("active", true)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // The agenda block goes into contentLayout, not linearLayout. The entry then still
            // falls through to the type switch below, so its own type decides whether a field row
            // is added as well.
            if (TextUtils.equals(optJSONObject.optString("id"), "agendaItems") && hasAgenda) {
                addStaticText(optJSONObject, contentLayout)
                val linearLayout2 = contentLayout
                agendaViews.clear()
                // These items come from the local database, not from the step JSON; agendaList
                // keeps them for refreshAgendaStates.
                val items = MKApp.instance!!.getDatabase().getAgendaItems()
                agendaList = items
                // previousDate is local to this pass. The first item always gets a day header, and
                // each later item gets one only when its day differs from the item before. Nothing
                // is sorted here, so items out of day order produce repeated headers.
                var previousDate: Date? = null
                for (agendaItem in items) {
                    val linearLayout3 = LinearLayout(context)
                    linearLayout3.layoutParams = LinearLayout.LayoutParams(-1, -2)
                    linearLayout3.orientation = LinearLayout.VERTICAL
                    if (previousDate == null || !isSameDay(previousDate.time, agendaItem.startDate.time)) {
                        val inflate: View = View.inflate(context, R.layout.agenda_date_header, null as ViewGroup?)
                        val textView = inflate as TextView
                        // Start milliseconds are divided down to whole epoch seconds for the
                        // formatter; the Int cast limits this to values up to Int.MAX_VALUE.
                        textView.text = DateFormats.formatEpochOptionalZone(timeZoneId, (agendaItem.startDate.time / 1000).toInt(), DateFormats.dayMonthYear, false)
                        linearLayout3.addView(textView)
                    }
                    previousDate = agendaItem.startDate
                    // An item whose row fails, for example on a colour string that
                    // Color.parseColor rejects, is dropped without a row, but its per-item
                    // container, with any day header, is still added.
                    try {
                        addAgendaItem(linearLayout3, agendaItem)
                    } catch (ignored: Exception) {
                    }
                    linearLayout2?.addView(linearLayout3)
                }
                // Clash dimming runs only after all rows exist, because it walks agendaViews.
                refreshAgendaStates()
                // The Kontynuuj button carries code 1, which its AgendaDetailClickListener
                // receives.
                addButton("Kontynuuj", contentLayout, 1)
            }
            val string = optJSONObject.optString("type")
            val inflate2: View? = when (string) {
                "button" -> {
                    val inflate3: View = View.inflate(activity, R.layout.form_row_button, null as ViewGroup?)
                    inflate3.tag = optJSONObject
                    val materialButton = inflate3.findViewById<MaterialButton>(R.id.material_button)
                    // requiredMark supplies the suffix, so a label Name with options.required true
                    // renders as "Name *".
                    materialButton.text = buildLabel(requiredMark(optJSONObject), optJSONObject)
                    // The second argument selects the listener's action. This file uses 1 for form
                    // buttons, 3, 4 and 0 for the terms, privacy and rodo links, and 2 for the
                    // summary's pay button.
                    materialButton.setOnClickListener(SurveyClickListener(this, 1))
                    materialButton.setBackgroundColor(session?.colorAccent ?: Color.BLACK)
                    linearLayout?.addView(inflate3)
                    inflate3
                }
                "checkbox" -> {
                    val inflate4: View = View.inflate(
                            activity,
                            R.layout.form_row_checkbox,
                            null as ViewGroup?
                    )
                    inflate4.tag = optJSONObject
                    val checkBox = inflate4.findViewById<CheckBox>(R.id.checkbox_cb)
                    checkBox.buttonTintList = checkboxTint
                    checkBox.text = buildLabel(requiredMark(optJSONObject), optJSONObject)
                    // Only checkboxes with id terms, privacy or rodo get the underlined more link;
                    // the more button of any other checkbox is left untouched.
                    if (TextUtils.equals(optJSONObject.optString("id"), "terms")) {
                        val button = inflate4.findViewById<Button>(R.id.more_btn)
                        button.text = Html.fromHtml("<u>" + getString(R.string.terms_of_service) + "</u>", 0)
                        button.visibility = View.VISIBLE
                        button.setOnClickListener(SurveyClickListener(this, 3))
                    } else if (TextUtils.equals(optJSONObject.optString("id"), "privacy")) {
                        val button2 = inflate4.findViewById<Button>(R.id.more_btn)
                        button2.text = Html.fromHtml("<u>" + getString(R.string.privacy_policy) + "</u>", 0)
                        button2.visibility = View.VISIBLE
                        button2.setOnClickListener(SurveyClickListener(this, 4))
                    } else if (TextUtils.equals(optJSONObject.optString("id"), "rodo")) {
                        val button3 = inflate4.findViewById<Button>(R.id.more_btn)
                        button3.text = Html.fromHtml("<u>" + getString(R.string.rodo) + "</u>", 0)
                        button3.visibility = View.VISIBLE
                        button3.setOnClickListener(SurveyClickListener(this, 0))
                    }
                    linearLayout?.addView(inflate4)
                    inflate4
                }
                "choice" -> {
                    // Radio and ticket choices are both rendered by addRadioChoice; any other
                    // fieldType yields no row.
                    if (optJSONObject.optString("fieldType").compareTo("radio") == 0) {
                        addRadioChoice(optJSONObject, linearLayout)
                    } else if (optJSONObject.optString("fieldType").compareTo("select") == 0) {
                        val inflate5 = View.inflate(
                                activity,
                                R.layout.form_row_selectbox,
                                null as ViewGroup?
                        )
                        inflate5.tag = optJSONObject
                        val spinnerEditText =
                                inflate5.findViewById<SpinnerEditText>(R.id.spinner_edittext)
                        val textView2 = inflate5.findViewById<TextView>(R.id.selectbox_label_tv)
                        val imageButton = inflate5.findViewById<MaterialButton>(R.id.info_btn)
                        if (optJSONObject.has("label")) {
                            textView2.text = buildLabel(requiredMark(optJSONObject), optJSONObject)
                        } else {
                            textView2.visibility = View.GONE
                        }
                        if (optJSONObject.has("help")) {
                            StringUtils.findTextInputLayout(spinnerEditText)?.helperText = optJSONObject.optString("help")
                        }
                        if (optJSONObject.has("info")) {
                            imageButton.visibility = View.VISIBLE
                            val context = MKApp.instance!!
                            val config = context.appConfig
                            val color: Int = config?.colorAccent ?: context.getColor(R.color.colorAccent)
                            imageButton.iconTint = ColorStateList.valueOf(color)
                            imageButton.setOnClickListener(InfoClickListener(0, this, optJSONObject))
                        }
                        val optJSONArray = optJSONObject.optJSONArray("choices")
                        // With an empty or missing choices array the spinner gets no items. For
                        // example, choices A, B, C give the items "", A, B, C, so spinner position
                        // n matches choices[n - 1].
                        if (optJSONArray != null && optJSONArray.length() > 0) {
                            // first entry is left empty as "no selection"
                            val strArr2 = arrayOfNulls<String>(optJSONArray.length() + 1)
                            var index = 0
                            strArr2[0] = ""
                            for (i3 in 0 until optJSONArray.length()) {
                                strArr2[index + 1] = optJSONArray.optJSONObject(i3).optString("label")
                                index++
                            }
                            spinnerEditText.setItems(strArr2.asIterable().map { StringItem(it) })
                        }
                        linearLayout?.addView(inflate5)
                        inflate5
                    } else if (optJSONObject.optString("fieldType").compareTo("ticket") == 0) {
                        addRadioChoice(optJSONObject, linearLayout)
                    } else {
                        null
                    }
                }
                "date" -> {
                    val inflate6: View = View.inflate(activity, R.layout.form_row_date, null as ViewGroup?)
                    inflate6.tag = optJSONObject
                    val textView3 = inflate6.findViewById<TextView>(R.id.label_tv)
                    textView3.text = "${optJSONObject.optString("label")}${requiredMark(optJSONObject)}"
                    linearLayout?.addView(inflate6)
                    // For birthday, the latest pickable date is today minus 16 years in the device
                    // calendar.
                    if (optJSONObject.optString("id").compareTo("birthday") == 0) {
                        val dateEditText = inflate6.findViewById<DateEditText>(R.id.field_edittext)
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.YEAR, -16)
                        dateEditText.setMaxDate(calendar.time.time)
                    }
                    inflate6
                }
                "file" -> {
                    val inflate7: View = View.inflate(
                            activity,
                            R.layout.form_row_file,
                            null as ViewGroup?
                    )
                    inflate7.tag = optJSONObject
                    inflate7.findViewById<TextView>(R.id.file_label_tv).text = buildLabel(requiredMark(optJSONObject), optJSONObject)
                    val button5 = inflate7.findViewById<Button>(R.id.browse_btn)
                    val config = session
                    if (config != null) {
                        val colorAccent2: Int = config.colorAccent
                        button5.background?.colorFilter = PorterDuffColorFilter(colorAccent2, PorterDuff.Mode.SRC_ATOP)
                    }
                    // One MultiClickListener with mode 7 serves both the row body and the browse
                    // button; it holds the fragment, the field definition and the row.
                    val multiClickListener = MultiClickListener(this, optJSONObject, inflate7, 7)
                    inflate7.findViewById<View>(R.id.body_ll).setOnClickListener(multiClickListener)
                    button5.setOnClickListener(multiClickListener)
                    linearLayout?.addView(inflate7)
                    inflate7
                }
                "legend" -> {
                    val inflate8: View = View.inflate(
                            activity,
                            R.layout.form_row_info,
                            null as ViewGroup?
                    )
                    inflate8.tag = optJSONObject
                    // Legend rows pass an empty suffix, so no required mark is shown.
                    inflate8.findViewById<TextView>(R.id.legend_tv).text = buildLabel("", optJSONObject)
                    linearLayout?.addView(inflate8)
                    inflate8
                }
                "static" -> {
                    addStaticText(optJSONObject, linearLayout)
                }
                "text", "textLong" -> {
                    if (optJSONObject.optString("fieldType").compareTo("country") == 0) {
                        val inflate9 = View.inflate(
                                activity,
                                R.layout.form_row_selectbox,
                                null as ViewGroup?
                        )
                        inflate9.tag = optJSONObject
                        val spinnerEditText2 =
                                inflate9.findViewById<SpinnerEditText>(R.id.spinner_edittext)
                        val textView4 = inflate9.findViewById<TextView>(R.id.selectbox_label_tv)
                        if (optJSONObject.has("label")) {
                            textView4.text = buildLabel(requiredMark(optJSONObject), optJSONObject)
                        } else {
                            textView4.visibility = View.GONE
                        }
                        // Slot 0 of countryNames gets the default locale's country code, followed
                        // by every ISO 3166 code, so the default country is listed twice.
                        val countryArray = Locale.getISOCountries()
                        val strArr3 = arrayOfNulls<String>(countryArray.size + 1)
                        countryNames = strArr3
                        strArr3[0] = Locale.getDefault().country
                        System.arraycopy(countryArray, 0, countryNames, 1, countryArray.size)
                        val codes = countryNames
                        val arraySorted = arrayOfNulls<String>(codes?.size ?: 0)
                        val countryAuthTokenArray = arrayOfNulls<AuthToken>(codes?.size ?: 0)
                        if (codes != null) {
                            for ((index, code) in codes.withIndex()) {
                                // Each code becomes an AuthToken of the code and its display name
                                // in the default locale, with "-" when no name comes back;
                                // arraySorted receives the bare names.
                                val displayCountry = code?.let { Locale("", it) }?.displayCountry
                                countryAuthTokenArray[index] = AuthToken(1, code, displayCountry ?: "-")
                                arraySorted[index] = displayCountry
                            }
                        }
                        // Natural String order compares character codes, not a locale-aware
                        // collation, so names that start with accented letters sort after plain
                        // ones.
                        Arrays.sort(arraySorted)
                        // reorder the country codes to follow the sorted display names
                        for (i4 in arraySorted.indices) {
                            // For each sorted name the first token with an equal name wins, so
                            // both copies of the default country's name receive the same code.
                            for (countryAuthToken in countryAuthTokenArray) {
                                if (TextUtils.equals(countryAuthToken?.value, arraySorted[i4])) {
                                    countryNames!![i4] = countryAuthToken?.key
                                    break
                                }
                            }
                        }
                        // When the default locale has a country name, it is shown again at the
                        // top. The list is then one longer than countryNames, and spinner item k
                        // lines up with countryNames[k - 1].
                        val combined = if (TextUtils.isEmpty(Locale.getDefault().displayCountry)) arraySorted else {
                            arrayOf<String?>(Locale.getDefault().displayCountry) + arraySorted
                        }
                        spinnerEditText2.setItems(combined.map { StringItem(it) })
                        linearLayout?.addView(inflate9)
                        inflate9
                    } else {
                        val inflate10 = View.inflate(
                                activity,
                                R.layout.form_row_edittext,
                                null as ViewGroup?
                        )
                        inflate10.tag = optJSONObject
                        val textView5 = inflate10.findViewById<TextView>(R.id.label_tv)
                        textView5.text = "${optJSONObject.optString("label")}${requiredMark(optJSONObject)}"
                        val textInputEditText =
                                inflate10.findViewById<TextInputEditText>(R.id.field_edittext)
                        val imageButton2 = inflate10.findViewById<MaterialButton>(R.id.info_btn)
                        if (optJSONObject.has("help")) {
                            StringUtils.findTextInputLayout(textInputEditText)?.helperText = optJSONObject.optString("help")
                        }
                        if (optJSONObject.has("info")) {
                            imageButton2.visibility = View.VISIBLE
                            val context2 = MKApp.instance!!
                            val config2 = context2.appConfig
                            val color2: Int = config2?.colorAccent ?: context2.getColor(R.color.colorAccent)
                            imageButton2.iconTint = ColorStateList.valueOf(color2)
                            imageButton2.setOnClickListener(InfoClickListener(1, this, optJSONObject))
                        }
                        // mobileType picks the keyboard through raw inputType values; any other
                        // value keeps the layout's input type.
                        when (optJSONObject.optString("mobileType")) {
                            "email" -> {
                                textInputEditText.inputType = 32
                            }
                            "numeric" -> {
                                textInputEditText.inputType = 2
                            }
                            "phone" -> {
                                textInputEditText.inputType = 3
                            }
                            "text" -> {
                                textInputEditText.inputType = 16385
                            }
                        }
                        linearLayout?.addView(inflate10)
                        // The filter array is replaced, not extended, so any filters set on the
                        // field before are dropped.
                        if (!com.bumptech.glide.d_2.G("repeatValidateBy", optJSONObject).isNullOrBlank()) {
                            textInputEditText.filters = arrayOf<InputFilter>(maxLengthFilter)
                        }
                        val textInputLayout = StringUtils.findTextInputLayout(textInputEditText)
                        if (textInputLayout != null) {
                            val context3 = MKApp.instance!!
                            val config3 = context3.appConfig
                            textInputLayout.setBoxStrokeColor(config3?.colorAccent ?: context3.getColor(R.color.colorAccent))
                        }
                        inflate10
                    }
                }
                else -> null
            }
            // Fields with showIf or hideIf start hidden and flagged inactive.
            if (inflate2 != null) {
                if (optJSONObject.has("showIf") || optJSONObject.has("hideIf")) {
                    inflate2.visibility = View.GONE
                    try {
                        optJSONObject.put("active", false)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // Conditional rows are still recorded, so lookups by id and by dependsOn also find
                // hidden rows.
                fieldViews.add(inflate2)
            }
        }
    }

    /**
     * Linear search that returns the first row whose definition id equals the given id, or null.
     * compareTo == 0 is plain string equality.
     */
    fun findFieldById(id: String): View? {
        val count = fieldViews.size
        for (i in 0 until count) {
            val view = fieldViews[i]
            val jSONObject = view.tag as JSONObject
            if (jSONObject.optString("id").compareTo(id) == 0) {
                return view
            }
        }
        return null
    }

    /**
     * Collects every row whose dependsOn equals id. A missing dependsOn reads as an empty string,
     * so an empty id matches all such rows.
     */
    fun findDependentFields(id: String): ArrayList<View> {
        val arrayList = ArrayList<View>()
        val count = fieldViews.size
        for (i in 0 until count) {
            val view = fieldViews[i]
            if ((view.tag as JSONObject).optString("dependsOn").compareTo(id) == 0) {
                arrayList.add(view)
            }
        }
        return arrayList
    }

    /**
     * Rebuilds the screen for steps[stepIndex - 1] after clearing fieldViews and the container. A
     * step without form calls advanceStep when it has handleRequest, or else shows a text or
     * payment view. An index past the end leaves the container empty. Failures are logged and keep
     * whatever was added so far.
     */
    fun showCurrentStep() {
        fieldViews.clear()
        scrollView?.visibility = View.VISIBLE
        contentLayout?.removeAllViews()
        val linearLayout = contentLayout
        try {
            val jSONObject = steps?.optJSONObject(stepIndex - 1)
            if (jSONObject == null || !jSONObject.has("form")) {
                // advanceStep reads steps[stepIndex], which is the following step, not this one.
                if (jSONObject?.optBoolean("handleRequest", false) == true) {
                    advanceStep()
                } else if (jSONObject?.optBoolean("showView", false) == true) {
                    val optString = jSONObject.optString("viewType")
                    if (optString == "text") {
                        showTextView(jSONObject)
                    } else if (optString == "paymentSumup") {
                        showPaymentSummary()
                    }
                }
            } else {
                mainFields = jSONObject.optJSONObject("form")?.optJSONArray("main")
                val optJSONArray = jSONObject.optJSONObject("form")?.optJSONArray("footer")
                if (optJSONArray != null) {
                    for (i in 0 until optJSONArray.length()) {
                        // Footer entries are appended to the main array itself, so they render
                        // after the main fields in the same pass.
                        mainFields?.put(optJSONArray.getJSONObject(i))
                    }
                }
                try {
                    renderFields(linearLayout, mainFields)
                    // Listeners are bound only after rendering, because bindFieldListeners walks
                    // the rows renderFields just recorded.
                    bindFieldListeners()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Stops the form's refresh indicator and closes its message. */
    fun hideLoading() {
        refreshLayout?.isRefreshing = false
        dismissDialog()
    }

    /**
     * Moves to the next step. With stepIndex 1 it reads steps[1] and sets stepIndex to 2, and
     * showCurrentStep then renders steps[2 - 1], the same object. The index is bumped before any
     * check, so an early return for needsLogin or a future availableFrom still leaves stepIndex on
     * that step.
     */
    fun advanceStep() {
        val i = stepIndex
        stepIndex = i + 1
        val jSONObject = steps?.optJSONObject(i)
        jSONObject?.toString()
        if (jSONObject != null) {
            if (jSONObject.optBoolean("needsLogin", false)) {
                return
            }
            val availableFrom = com.bumptech.glide.d_2.G("availableFrom", jSONObject)
            // An unparseable availableFrom leaves j at 0, which is never later than now, so the
            // step opens.
            if (!TextUtils.isEmpty(availableFrom)) {
                var j = 0L
                try {
                    val date = dateFormat.parse(availableFrom)
                    if (date != null) {
                        j = date.time
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                if (j > System.currentTimeMillis()) {
                    return
                }
            }

            if (jSONObject.has("form")) {
                showCurrentStep()
            } else if (jSONObject.optBoolean("handleRequest", false)) {
                advanceStep()
            } else if (jSONObject.optBoolean("showView", false)) {
                val optString = jSONObject.optString("viewType")
                if (optString == "text") {
                    showTextView(jSONObject)
                } else if (optString == "paymentSumup") {
                    showPaymentSummary()
                }
            } else if (jSONObject.optBoolean("makePayment", false)) {
                // Code 0 makes submitForm send the current stepIndex unchanged.
                submitForm(0)
            }
        }
    }

    /**
     * Shows the wait message, then posts the registration. First stepIndex is capped at the number
     * of steps (0 when steps is null); then stepIndex is sent for i = 0 and stepIndex + 1
     * otherwise. For example, with 3 steps and stepIndex 5 the index becomes 3, and i = 1 sends 4.
     * The reply goes to BookingResponseCallback with the same i.
     */
    fun submitForm(i: Int) {
        val message: String = getString(R.string.btn_please_wait)
        showDialogMessage(message)
        val submitCheckedAgenda = JSONArray()
        // Without an agenda an empty array is sent. With one, only the ids whose value is true are
        // sent, in SparseBooleanArray's ascending key order.
        if (hasAgenda) {
            val size: Int = checkedAgenda.size()
            for (i2 in 0 until size) {
                if (checkedAgenda.valueAt(i2)) {
                    submitCheckedAgenda.put(checkedAgenda.keyAt(i2))
                }
            }
        }
        if (stepIndex > (steps?.length() ?: 0)) {
            stepIndex = steps?.length() ?: 0
        }

        RegistrationApi(context).submitRegistration(
                if (i != 0) stepIndex + 1 else stepIndex,
                null,
                null,
                submitCheckedAgenda,
                BookingResponseCallback(this, i)
        )
    }

    /**
     * Resets the step to 1, drops every ticked item, then requests an agenda update for the user's
     * groups; the handler with code 2 receives the reply. The subscription is kept in
     * firstSubscription. Called from onCreateView and, when the flag is set, from onResume.
     */
    fun reloadAgenda() {
        refreshLayout?.isRefreshing = true
        stepIndex = 1
        checkedAgenda.clear()
        selectedCount = 0
        firstSubscription = ConferenceSync(requireActivity())
            .fetchAgendaUpdate(UserApi.getUserGroups(), ResponseHandler2(this, 2))
    }

    /**
     * First resets every row to opaque and clickable. Then, for each registered item, it dims and
     * disables every other row whose start time is equal to the millisecond. For example, two
     * workshops start at the same minute and one is reserved: the other drops to 0.5 alpha and
     * can't be tapped, while a workshop starting five minutes later stays active.
     */
    fun refreshAgendaStates() {
        for (childView in agendaViews) {
            childView.alpha = 1.0f
            childView.isClickable = true
        }
        val agendaList = agendaList
        if (agendaList != null) {
            for (agenda in agendaList) {
                if (agenda.registered) {
                    // dim items overlapping a reserved one
                    for (childView2 in agendaViews) {
                        val agenda2 = childView2.tag as AgendaItem
                        // !== compares identity, so the registered item's own row is left alone.
                        if (agenda2 !== agenda && isSameDay(agenda2.startDate.time, agenda.startDate.time) && agenda.startDate.time == agenda2.startDate.time) {
                            childView2.alpha = 0.5f
                            childView2.isClickable = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout and creates the image picker, which writes temp.jpeg and reports through
     * ActivityDelegate with mode 9. It then caches the views and starts reloadAgenda. The menu
     * provider is removed when the view lifecycle falls below CREATED.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        rootView = layoutInflater.inflate(R.layout.fragment_form, viewGroup, false)
        imagePicker = MediaPickerFactory.createForFragment(
            this,
            "temp.jpeg",
            null,
            0,
            0,
                ActivityDelegate(9, this)
        )

        refreshLayout = rootView?.findViewById(R.id.refreshLayout)
        scrollView = rootView?.findViewById(R.id.scrollviewself)
        // The pull gesture is off, but setting isRefreshing still shows the spinner.
        refreshLayout?.isEnabled = false
        contentLayout = rootView?.findViewById(R.id.container)

        reloadAgenda()
        requireActivity().addMenuProvider(MenuHandler(this, 3), viewLifecycleOwner, Lifecycle.State.CREATED)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending runnables and messages are dropped with the view, so nothing posted to the
        // shared handler runs afterwards.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after the reload, giving one reload each time it is set.
        if (reloadOnResume) {
            reloadAgenda()
            reloadOnResume = false
        }
    }

    /**
     * Builds a read-only row that always shows the item as reserved and marks the AgendaItem
     * registered. Unlike addAgendaItem, the row is not added to agendaViews, gets no click handler
     * and uses the session's time zone. The day header container goes into linearLayout before the
     * row itself.
     */
    fun addAgendaItemRow(linearLayout: LinearLayout?, agendaItem: AgendaItem) {
        val inflate: View = View.inflate(activity, R.layout.agenda_item, null as ViewGroup?)
        val constraintLayout = inflate as ConstraintLayout
        constraintLayout.tag = agendaItem
        val linearLayout2 = LinearLayout(context)
        linearLayout2.layoutParams = LinearLayout.LayoutParams(-1, -2)
        linearLayout2.orientation = LinearLayout.VERTICAL
        if (lastDate == null || !isSameDay(lastDate!!.time, agendaItem.startDate.time)) {
            val inflate2: View = View.inflate(context, R.layout.agenda_date_header, null as ViewGroup?)
            val textView = inflate2 as TextView
            val config = session
            textView.text = DateFormats.formatEpochOptionalZone(config?.timezone, (agendaItem.startDate.time / 1000).toInt(), DateFormats.dayMonthYear, false)
            linearLayout2.addView(textView)
        }
        lastDate = agendaItem.startDate
        linearLayout?.addView(linearLayout2)
        val checkBox = constraintLayout.findViewById<CheckBox>(R.id.agenda_cb)
        checkBox.isClickable = false
        val textView2 = constraintLayout.findViewById<TextView>(R.id.agenda_duration_tv)
        val textView3 = constraintLayout.findViewById<TextView>(R.id.agenda_duration_block)
        val config = session
        textView3.setBackgroundColor(config?.colorAccent ?: Color.BLACK)
        val textView4 = constraintLayout.findViewById<TextView>(R.id.agenda_title_tv)
        val textView5 = constraintLayout.findViewById<TextView>(R.id.agenda_speaker_tv)
        val textView6 = constraintLayout.findViewById<TextView>(R.id.agenda_seats_tv)
        constraintLayout.findViewById<TextView>(R.id.agenda_seats_label_tv).visibility = View.GONE
        val imageView = constraintLayout.findViewById<ImageButton>(R.id.options_menu_ib)
        val config2 = session
        imageView.setColorFilter(config2?.colorAccent ?: Color.BLACK)
        imageView.isClickable = false
        // Color.parseColor needs the original string with its #; the stripped copy only tests that
        // something follows the #. An invalid colour makes parseColor throw.
        val cleanDp = agendaItem.color.replace("#", "")
        if (!cleanDp.isNullOrBlank()) {
            textView3.setBackgroundColor(Color.parseColor(agendaItem.color))
        }
        textView4.text = agendaItem.title
        val config3 = session
        textView2.text = DateFormats.formatEpochOptionalZone(config3?.timezone, (agendaItem.startDate.time / 1000).toInt(), DateFormats.timeOnly, false)
        val dateEnd = agendaItem.endDate
        if (dateEnd != null) {
            // Minutes between start and end, truncated. 10:00 to 11:30 gives 90 and the text "
            // 90min.", because the space flag in "% d" puts a space before positive numbers. Zero
            // minutes hides the block but keeps its space.
            val label = ((dateEnd.time - agendaItem.startDate.time) / 1000 / 60).toInt()
            textView3.text = String.format("% dmin.", label)
            if (label == 0) {
                textView3.visibility = View.INVISIBLE
            }
        }
        val badge = agendaItem.badge
        if (badge != null) {
            textView5.text = badge.name
        }
        textView6.visibility = View.VISIBLE

        agendaItem.registered = true
        imageView.setImageResource(R.drawable.agenda_ok)
        imageView.visibility = View.VISIBLE
        checkBox.visibility = View.GONE
        textView6.setText(R.string.agenda_reserved)
        linearLayout?.addView(constraintLayout)
    }

    /**
     * Builds a selectable agenda row tagged with its item and registers it in agendaViews. If the
     * id is in the stored reserved list, the item is marked registered, gets the ok icon and is
     * counted in selectedCount. Otherwise the checkbox shows and the whole row toggles through
     * MultiClickListener, unless no seats are free, in which case the checkbox is hidden and the
     * row has no click handler.
     */
    fun addAgendaItem(linearLayout: LinearLayout, agendaItem: AgendaItem) {
        val inflate: View = View.inflate(context, R.layout.agenda_item, null as ViewGroup?)
        val constraintLayout = inflate as ConstraintLayout

        agendaViews.add(constraintLayout)
        constraintLayout.tag = agendaItem
        val checkBox = constraintLayout.findViewById<CheckBox>(R.id.agenda_cb)
        // The checkbox ignores direct taps; its state changes only through the row's click
        // listener.
        checkBox.isClickable = false
        val textView2 = constraintLayout.findViewById<TextView>(R.id.agenda_duration_tv)
        val textView3 = constraintLayout.findViewById<TextView>(R.id.agenda_duration_block)
        val config = session
        textView3.setBackgroundColor(config?.colorAccent ?: Color.BLACK)
        val textView4 = constraintLayout.findViewById<TextView>(R.id.agenda_title_tv)
        val textView5 = constraintLayout.findViewById<TextView>(R.id.agenda_speaker_tv)
        val textView6 = constraintLayout.findViewById<TextView>(R.id.agenda_seats_tv)
        constraintLayout.findViewById<TextView>(R.id.agenda_seats_label_tv).visibility = View.GONE
        val imageView = constraintLayout.findViewById<ImageButton>(R.id.options_menu_ib)
        val config2 = session
        imageView.setColorFilter(config2?.colorAccent ?: Color.BLACK)
        imageView.isClickable = false
        val cleanDp = agendaItem.color.replace("#", "")
        if (!cleanDp.isNullOrBlank()) {
            textView3.setBackgroundColor(Color.parseColor(agendaItem.color))
        }
        textView4.text = agendaItem.title
        // Times here use timeZoneId, whereas addAgendaItemRow uses the session's time zone.
        textView2.text = DateFormats.formatEpochOptionalZone(timeZoneId, (agendaItem.startDate.time / 1000).toInt(), DateFormats.timeOnly, false)
        val dateEnd = agendaItem.endDate
        if (dateEnd != null) {
            val label = ((dateEnd.time - agendaItem.startDate.time) / 1000 / 60).toInt()
            textView3.text = String.format("% dmin.", label)
            if (label == 0) {
                textView3.visibility = View.INVISIBLE
            }
        }
        val badge = agendaItem.badge
        if (badge != null) {
            textView5.text = badge.name
        }

        val seats = agendaItem.getFreeSeats()
        // Shows the seats label followed by the free-seat count; a reserved item replaces this
        // text below.
        textView6.text = String.format("%s %d", getString(R.string.label_seats), seats)
        textView6.visibility = View.VISIBLE
        // Reserved state comes from the myAgendaItems preference, parsed again for every row.
        if (isInAgenda(agendaItem.id)) {
            agendaItem.registered = true
            imageView.setImageResource(R.drawable.agenda_ok)
            imageView.visibility = View.VISIBLE
            checkBox.visibility = View.GONE
            textView6.setText(R.string.agenda_reserved)
            selectedCount++
        } else {
            imageView.visibility = View.GONE
            checkBox.visibility = View.VISIBLE
            if (seats == 0) {
                checkBox.visibility = View.GONE
                constraintLayout.setOnClickListener(null)
            } else {
                constraintLayout.setOnClickListener(
                        MultiClickListener(
                                checkBox,
                                    this,
                                    agendaItem,
                                    6
                        )
                )
            }
        }
        linearLayout.addView(constraintLayout)
    }

    /**
     * Walks each object in the array and adds a label/value row for each key. Nested
     * additionalInfo arrays are handled recursively in place, so nested rows appear where that key
     * sits among its siblings. createdAt gets a translated label and a formatted time,
     * registrationId a translated label; empty values and the position and id keys are skipped.
     */
    fun renderAdditionalInfo(linearLayout: LinearLayout?, jSONArray: JSONArray) {
        for (i in 0 until jSONArray.length()) {
            val optJSONObject = jSONArray.optJSONObject(i)

            val keysIterator = optJSONObject.keys()
            while (keysIterator.hasNext()) {
                val next: String = keysIterator.next()
                if (TextUtils.equals(next, "additionalInfo")) {
                    val optJSONArray = optJSONObject.optJSONArray(next)
                    if (optJSONArray != null) {
                        renderAdditionalInfo(linearLayout, optJSONArray)
                    }
                } else {
                    var value = com.bumptech.glide.d_2.G(next, optJSONObject)
                    var key: String = next
                    if (TextUtils.equals(next, "createdAt")) {
                        key = getString(R.string.created_at)
                        // createdAt is read as epoch seconds and multiplied by 1000L; the product
                        // is a Long, so 90 becomes 90000 ms with no Int overflow.
                        value = DateFormats.dateTimeLong.format(Date(value.toInt() * 1000L))
                    }
                    if (TextUtils.equals(key, "registrationId")) {
                        key = getString(R.string.reg_number)
                    }
                    // The position/id test checks the key after relabelling, so only keys still
                    // named position or id are left out.
                    if (!TextUtils.isEmpty(value) &&
                            !TextUtils.equals("position", key) && !TextUtils.equals(key, "id") &&
                            linearLayout != null) {
                        linearLayout.addView(createInfoRow(key, value))
                    }
                }
            }
        }
    }

    /**
     * Adds a full-width accent button tagged with its text rather than a JSONObject, so it must
     * stay out of fieldViews. Clicks reach AgendaDetailClickListener with i.
     */
    fun addButton(text: String, linearLayout: LinearLayout?, i: Int) {
        val inflate: View = View.inflate(activity, R.layout.form_row_button, null as ViewGroup?)
        inflate.tag = text
        val materialButton = inflate.findViewById<MaterialButton>(R.id.material_button)
        materialButton.text = text
        materialButton.setOnClickListener(AgendaDetailClickListener(i, 1, this))
        materialButton.setBackgroundColor(session?.colorAccent ?: Color.BLACK)
        linearLayout?.addView(inflate)
    }

    // A form button's click. 0 is the summary's "order and pay": the payment of the user's ticket (userData.ticket of
    // the kept "formData"), with the workshops when the form sells them; any other i (the agenda's "Kontynuuj") sends
    // the ticked workshops (submitForm).
    fun onItemClicked(i: Int) {
        if (i != 0) return submitForm(i)
        // A missing formData falls back to an empty object, which leaves the ticket extra null
        // when userData or its ticket is absent.
        val formData = JSONObject(getAppConfig()?.getStringOrDefault("formData", null) ?: "{}")
        startActivity(Intent(activity, PaymentActivity::class.java)
            .putExtra("ticket", formData.optJSONObject("userData")?.optJSONObject("ticket")?.toString())
            .putExtra("canBuyWorkshops", hasAgenda))
    }

    /**
     * Builds a RadioGroup with one button per choice, in array order. Each button's tag holds the
     * choice id, so the checked id can be read back from the view, and each label is rendered as
     * HTML. A field without choices gets an empty group. The row is returned so renderFields can
     * record it.
     */
    fun addRadioChoice(jSONObject: JSONObject, linearLayout: LinearLayout?): View {
        val inflate: View = View.inflate(activity, R.layout.form_row_options, null as ViewGroup?)
        inflate.tag = jSONObject
        val radioGroup = inflate.findViewById<RadioGroup>(R.id.radio_rg)
        val textView = inflate.findViewById<TextView>(R.id.options_label_tv)
        if (jSONObject.has("label")) {
            textView.text = buildLabel(requiredMark(jSONObject), jSONObject)
        } else {
            textView.visibility = View.GONE
        }
        val optJSONArray = jSONObject.optJSONArray("choices")
        val length = optJSONArray?.length() ?: 0
        for (i in 0 until length) {
            val optJSONObject = optJSONArray?.optJSONObject(i)
            val radioButton = RadioButton(activity)
            radioButton.buttonTintList = checkboxTint
            radioButton.tag = optJSONObject?.optString("id")
            radioButton.text = AppHelpers.htmlToSpannable(null, optJSONObject?.optString("label"))
            radioGroup.addView(radioButton, i, LinearLayout.LayoutParams(-1, -2))
        }
        linearLayout?.addView(inflate)
        return inflate
    }

    /**
     * Replaces the form with the step's viewText in statusLabel and shows the success message. It
     * then calls increaseStep with paymentUrl, and ResponseHandler2 with code 0 receives the
     * reply. The text is wrapped in a temporary object because buildLabel reads a label key.
     */
    fun showTextView(jSONObject: JSONObject) {
        contentLayout?.removeAllViews()
        val jSONObject2 = JSONObject()
        try {
            jSONObject2.put("label", jSONObject.optString("viewText"))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val textView = rootView?.findViewById<TextView>(R.id.statusLabel)
        textView?.visibility = View.VISIBLE
        textView?.text = buildLabel("", jSONObject2)
        showMessageRes(R.string.msg_register_ok)
        RegistrationApi(activity).increaseStep(paymentUrl, ResponseHandler2(this, 0))
    }

    fun addStaticText(jSONObject: JSONObject, linearLayout: LinearLayout?): View {
        val inflate: View = View.inflate(activity, R.layout.form_row_static, null as ViewGroup?)
        inflate.tag = jSONObject
        val textView = inflate.findViewById<TextView>(R.id.static_tv)
        textView.text = buildLabel("", jSONObject)
        // LinkMovementMethod plus isClickable lets links in the HTML label respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.isClickable = true
        linearLayout?.addView(inflate)
        return inflate
    }

    /**
     * Lists each summary object's non-empty fields except position and id, showing price under the
     * label Cena. A separator follows every second row of one object, with the count restarting
     * per object. Prices that parse as Int are summed into the total row, then the pay button with
     * code 2 is added. For example, {name: A, price: 100} and {name: B, price: 50} each give a
     * name row, a Cena row and a separator, with a total of 150.
     */
    fun showPaymentSummary() {
        contentLayout?.removeAllViews()
        val jSONArray = summaryItems
        val linearLayout = contentLayout
        var i = 0
        var i2 = 0
        for (i3 in 0 until (jSONArray?.length() ?: 0)) {
            val jSONObject: JSONObject? = jSONArray?.optJSONObject(i3)
            val keys: Iterator<String>? = jSONObject?.keys()
            var i4 = 0
            while (keys != null && keys.hasNext()) {
                val next: String = keys.next()
                val value = com.bumptech.glide.d_2.G(next, jSONObject)
                if (!TextUtils.isEmpty(value) && !TextUtils.equals("position", next) && !TextUtils.equals(next, "id")) {

                    val str3: String
                    if (TextUtils.equals(next, "price")) {
                        str3 = "Cena"
                        // i flags the current row as a price, so only that value is added to the
                        // total below.
                        i = 1
                    } else {
                        str3 = next
                        i = 0
                    }
                    linearLayout?.addView(createInfoRow(str3, value))
                    i4++
                    // separator after every pair of rows
                    if (i4 == 2) {
                        val separator = View.inflate(context, R.layout.form_row_vseparator, null as ViewGroup?)
                        linearLayout?.addView(separator)
                        i4 = 0
                    }
                    if (i != 0) {
                        try {
                            // A non-integer price such as 49.99 throws here and is skipped: it is
                            // shown but adds nothing to the total.
                            i2 += value.toInt()
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
        }
        // The total row is added even when there are no summary items, showing 0.
        linearLayout?.addView(createInfoRow("Razem do zap\u0142aty", i2.toString() + ""))
        val linearLayout2 = contentLayout
        val inflate: View = View.inflate(activity, R.layout.form_row_button, null as ViewGroup?)
        inflate.tag = "Zamawiam i p\u0142ac\u0119"
        val materialButton = inflate.findViewById<MaterialButton>(R.id.material_button)
        materialButton.text = "Zamawiam i p\u0142ac\u0119"
        materialButton.setOnClickListener(SurveyClickListener(this, 2))
        materialButton.setBackgroundColor(session?.colorAccent ?: Color.BLACK)
        linearLayout2?.addView(inflate)
    }

    companion object {
        @JvmStatic
        fun buildLabel(str: String, jSONObject: JSONObject): SpannableString {
            val label: String = com.bumptech.glide.d_2.G("label", jSONObject)
            return AppHelpers.htmlToSpannable(null, label + " " + str)
        }

        @JvmStatic
        fun checkEventWindow(fragment: FormFragment): Boolean {
            val messageView: TextView?
            val currentTimestampSeconds = System.currentTimeMillis() / 1000
            messageView = fragment.rootView?.findViewById(R.id.statusLabel)

            val startTime = fragment.startTime
            if (startTime != null && startTime > 0 && startTime >= currentTimestampSeconds) {
                fragment.contentLayout?.removeAllViews()
                messageView?.visibility = View.VISIBLE
                messageView?.text = AppHelpers.htmlToSpannable(null, fragment.upcomingMessage ?: fragment.getString(R.string.msg_upcoming_event))
                val refreshLayout = fragment.refreshLayout
                if (refreshLayout != null) {
                    refreshLayout.isRefreshing = false
                    return false
                }
                return false
            }

            val endTime = fragment.endTime
            if (endTime != null && endTime >= 1 && endTime < currentTimestampSeconds) {
                fragment.contentLayout?.removeAllViews()
                messageView?.visibility = View.VISIBLE
                messageView?.text = AppHelpers.htmlToSpannable(null, fragment.endedMessage ?: fragment.getString(R.string.msg_ended_event))
                val refreshLayout = fragment.refreshLayout
                if (refreshLayout != null) {
                    refreshLayout.isRefreshing = false
                }
                return false
            }

            messageView?.visibility = View.GONE
            return true
        }

        @JvmStatic
        fun flashCard(view: View, color: Int) {
            val cardView: MaterialCardView? = run {
                var result: MaterialCardView? = null
                val iterator = view.allViews.iterator()
                while (iterator.hasNext()) {
                    val child = iterator.next()
                    if (child is MaterialCardView) {
                        result = child
                        break
                    }
                }
                result
            }

            if (cardView != null) {
                val defaultColor: Int = cardView.context.getColor(R.color.card_shadow)
                val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), Color.WHITE, defaultColor)
                colorAnimator.duration = 500
                colorAnimator.addUpdateListener(ColorAnimatorUpdateListener(cardView, 1))
                colorAnimator.addListener(ColorFadeListener(cardView, defaultColor, 0))
                colorAnimator.start()
            } else {
                val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), 0, color)
                colorAnimator.duration = 500
                colorAnimator.addUpdateListener(ColorAnimatorUpdateListener(view, 2))
                colorAnimator.addListener(ColorFadeListener(view, color, 1))
                colorAnimator.start()
            }
        }

        @JvmStatic
        fun requestForms(fragment: FormFragment) {
            val messageView: TextView? = fragment.rootView?.findViewById(R.id.statusLabel)
            messageView?.visibility = View.GONE

            val registrationApi = RegistrationApi(fragment.activity)
            val userApi = UserApi(fragment.context)
            fragment.secondSubscription = registrationApi.fetchRegistrationData(ResponseHandler2(fragment, userApi))
        }

        @JvmStatic
        fun requiredMark(optJSONObject: JSONObject): String {
            val optJSONObject2 = optJSONObject.optJSONObject("options")
            return if (optJSONObject2 != null && optJSONObject2.optBoolean("required")) "*" else ""
        }
    }
}
