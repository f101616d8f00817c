/*
 * Builds a payment summary: onCreate reads a ticket JSON string and a workshop flag from the
 * intent, shows an updating message and starts an agenda update whose handler gets this activity
 * and the code 1. populateLayout then fills the rows container with price rows for the ticket and
 * accompanying person, adding each price to totalPrice. When workshops can be bought, it also
 * builds one selectable row per workshop item under day headers. The fields totalPrice,
 * selectedWorkshops, agendaItems and agendaRows are shared with updateTotal, which prints the
 * running total, and updateRowStates, which dims rows clashing with a selected workshop.
 */
package pl.elnobex.mkonferencja.activities

import android.graphics.Color
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseActivity
import app.base.ClickDispatcher
import app.core.UserApi
import app.sync.ConferenceSync
import app.sync.DateFormats
import app.ui2.MultiClickListener
import app.ui2.PaymentResponseHandler
import app.util.AppHelpers
import databinding.PaymentBinding
import views.ViewUtils
import dates.DateUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.model.AgendaItem
import java.util.Date

class PaymentActivity : BaseActivity() {
    private lateinit var binding: PaymentBinding

    private var ticket: JSONObject? = null
    private var canBuyWorkshops = false
    /**
     * Sum of the fixed prices, ticket plus accompanying person, without the workshop price, which
     * updateTotal adds only when it displays the total.
     */
    @JvmField var totalPrice = ZERO_VALUE
    /**
     * Number of workshops counted as selected; updateTotal uses it as the key into the ticket's
     * workshop price table.
     */
    @JvmField var selectedWorkshops = ZERO_VALUE

    /**
     * Set by populateLayout to the repository's workshop items; updateRowStates dereferences it
     * with !!, so it must run only after populateLayout has set it.
     */
    @JvmField var agendaItems: ArrayList<AgendaItem>? = null
    /**
     * One row view per agenda item, in list order, with each row's tag holding its AgendaItem so
     * updateRowStates can map rows back to items.
     */
    private val agendaRows = mutableListOf<View>()
    @JvmField val checkedWorkshopIds = SparseBooleanArray()

    /**
     * The slide animation is applied after finish, so both back and the up arrow leave with a
     * left-to-right slide.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_slide_in_from_left, R.anim.activity_slide_out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        // Total and submit stay hidden until populateLayout reveals them; the submit button
        // appears only when a ticket was parsed.
        binding.totalText.visibility = View.GONE
        binding.submitButton.visibility = View.GONE
        // Takes the accent colour from app settings and falls back to the resource colour when the
        // settings or their colorAccent are null.
        val accentColor = MKApp.instance!!.getAppSettings()?.colorAccent
            ?: MKApp.instance!!.getColor(R.color.conference_accent_color)
        ViewUtils.setButtonColor(binding.submitButton, accentColor)
        binding.submitButton.setOnClickListener(ClickDispatcher(5, this))

        canBuyWorkshops = intent.getBooleanExtra("canBuyWorkshops", false)

        // The ticket stays null unless the extra is non-empty; a malformed string throws
        // JSONException out of onCreate.
        val ticketString: String? = intent.getStringExtra("ticket")
        if (AppHelpers.isNotEmpty(ticketString))
        {
            ticket = JSONObject(ticketString!!)
        }

        showMessageRes(R.string.updating_agenda)

        val conferenceSync = ConferenceSync(this)
        // Rows are not built here; onCreate only starts the fetch with the user's groups and
        // passes this activity to PaymentResponseHandler.
        conferenceSync.fetchAgendaUpdate(
            UserApi.getUserGroups(),
            PaymentResponseHandler(this, 1)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // The home id is the up arrow enabled above; routing it to finish keeps the same exit
        // animation as back.
        if (item.itemId == android.R.id.home)
        {
            finish()

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val ZERO_VALUE = 0

        /**
         * Static and marked JvmStatic, so Java callers can invoke it on the class with the
         * activity as its argument.
         */
        @JvmStatic
        fun populateLayout(pa: PaymentActivity)
        {
            // Clearing comes before the null check, so a rebuild never duplicates rows and a
            // missing ticket leaves the list empty.
            pa.binding.rowsContainer.removeAllViews()

            val ticketObject = pa.ticket ?: return

            pa.binding.submitButton.visibility = View.VISIBLE

            // optInt yields 0 for a missing price; for example, a ticket price of 500 and an
            // accompanying price of 200 raise totalPrice by 700 and add rows "500 PLN" and "200
            // PLN".
            val ticket = ticketObject.optJSONObject("ticket")
            if (ticket != null)
            {
                val price = ticket.optInt("price")
                pa.totalPrice += price

                pa.addPriceRow(pa.binding.rowsContainer, ticket.optString("name"), "$price PLN")
            }

            val accompanyingPerson = ticketObject.optJSONObject("accompanyingPerson")
            if (accompanyingPerson != null)
            {
                val price = accompanyingPerson.optInt("price")
                pa.totalPrice += price

                pa.addPriceRow(pa.binding.rowsContainer, accompanyingPerson.optString("name"), "$price PLN")
            }

            if (pa.canBuyWorkshops)
            {
                val line = View.inflate(pa, R.layout.payment_line, null)
                pa.binding.rowsContainer.addView(line)

                val note = View.inflate(pa, R.layout.payment_workshop_note, null)
                val noteTextView = note.findViewById<View>(R.id.payment_workshop_note) as TextView
                noteTextView.setText("Wybierz do 3 warsztatów płatnych (cena według przyznanego rodzaju biletu).\nUWAGA: warsztaty platynowych i złotych sponsorów P1.A, P1.B, P1.C, P1.D są bezpłatne (poza formularzem), a zapisów można będzie dokonywać bezpośrednio u sponsorów.")
                pa.binding.rowsContainer.addView(note)

                pa.agendaRows.clear()

                // A header is inserted whenever an item's day differs from the previous item's, so
                // the list's order decides the grouping, and unsorted items would repeat a day
                // header.
                val items = MKApp.instance!!.getRepository().getWorkshopItems()
                pa.agendaItems = items
                val count = items.size
                var lastDate: Date? = null
                for (i in 0 until count)
                {
                    val item = items[i]
                    val lin = LinearLayout(pa)
                    lin.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    lin.orientation = LinearLayout.VERTICAL

                    // A day header is added before the first item of each day.
                    val currentDate = item.startDate
                    if (lastDate == null || !DateUtils.isSameDay(lastDate, currentDate))
                    {
                        val header = View.inflate(pa, R.layout.agenda_header, null) as TextView
                        // The millisecond start time is turned into whole epoch seconds as an Int,
                        // which is what the date formatter takes.
                        val epoch = (item.startDate.time / 1000).toInt()
                        header.text = DateFormats.formatEpochOptionalZone(
                            pa.getTimeZone(), epoch, DateFormats.dayMonthYear, false
                        )
                        lin.addView(header)
                    }
                    lastDate = item.startDate

                    val row = View.inflate(pa, R.layout.agenda_item_row, null) as LinearLayout
                    pa.agendaRows.add(row)
                    row.tag = item

                    val agendaCheckbox = row.findViewById<CheckBox>(R.id.agenda_checkbox)
                    // The checkbox itself ignores taps; selection goes through the row's
                    // MultiClickListener, which is given the checkbox.
                    agendaCheckbox.isClickable = false

                    val timeText = row.findViewById<TextView>(R.id.time_text)
                    val durationText = row.findViewById<TextView>(R.id.duration_text)
                    val color = MKApp.instance!!.getAppSettings()?.colorAccent
                        ?: MKApp.instance!!.getColor(R.color.conference_accent_color)
                    durationText.setBackgroundColor(color)

                    val titleText = row.findViewById<TextView>(R.id.title_text)
                    val categoryText = row.findViewById<TextView>(R.id.category)
                    val seatsText = row.findViewById<TextView>(R.id.seats)
                    row.findViewById<TextView>(R.id.ww).visibility = View.GONE

                    val myAgendaBtn = row.findViewById<ImageButton>(R.id.my_agenda_btn)
                    myAgendaBtn.setColorFilter(
                        MKApp.instance!!.getAppSettings()?.colorAccent
                            ?: MKApp.instance!!.getColor(R.color.conference_accent_color)
                    )
                    myAgendaBtn.isClickable = false

                    // The accent background set above is kept only when the item's colour is empty
                    // once '#' is stripped; otherwise Color.parseColor uses the full string and
                    // throws IllegalArgumentException if it is not a valid colour.
                    val color1 = item.color.replace("#", "")
                    if (AppHelpers.isNotEmpty(color1))
                        durationText.setBackgroundColor(Color.parseColor(item.color))

                    titleText.text = item.title
                    timeText.text = DateFormats.formatEpochOptionalZone(
                        pa.getTimeZone(),
                        (item.startDate.time / 1000).toInt(),
                        DateFormats.timeOnly,
                        false
                    )
                    item.endDate?.let {
                        // Minutes are integer-divided; for example, 09:30 to 10:00 gives 1,800,000
                        // ms, hence 30, shown as " 30min." because the space flag pads positive
                        // numbers. A zero duration hides the text but keeps its space, and a null
                        // end date leaves the text as inflated.
                        val duration = ((it.time - item.startDate.time) / 1000 / 60).toInt()
                        durationText.text = String.format("% dmin.", duration)
                        if (duration == 0)
                            durationText.visibility = View.INVISIBLE
                    }
                    item.category?.let {
                        categoryText.text = it.name
                    }
                    val seatsNum = item.getFreeSeats()
                    seatsText.text = String.format(
                        "%s %d", pa.getString(R.string.seats_title), seatsNum
                    )
                    seatsText.visibility = View.VISIBLE

                    val id = item.id

                    // The saved list is parsed again for every item; if parsing fails, the array
                    // is null and the item is treated as not yet added.
                    val myAgendaIds = try {
                        JSONArray(pa.getSettings()?.getStringPref("myAgendaItems"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        null
                    }

                    var isWorkshopAdded = false

                    if (myAgendaIds != null)
                    {
                        val idsCount = myAgendaIds.length()
                        for (j in 0 until idsCount)
                        {
                            // A match marks the item selected, swaps the checkbox for a heart,
                            // replaces the seats text, counts it and refreshes the total; break
                            // ensures each item is counted at most once, even if its id repeats.
                            if (myAgendaIds.optInt(j) == id)
                            {
                                item.selected = true
                                myAgendaBtn.setImageResource(R.drawable.ic_heart)
                                myAgendaBtn.visibility = View.VISIBLE
                                agendaCheckbox.visibility = View.GONE
                                seatsText.setText(R.string.my_agenda)
                                pa.selectedWorkshops++
                                pa.updateTotal()
                                isWorkshopAdded = true

                                break
                            }
                        }
                    }

                    if (!isWorkshopAdded)
                    {
                        myAgendaBtn.visibility = View.GONE
                        agendaCheckbox.visibility = View.VISIBLE

                        // With no free seats the checkbox is hidden and the row has no click
                        // listener, so the item cannot be chosen here.
                        if (seatsNum == 0)
                        {
                            agendaCheckbox.visibility = View.GONE
                            row.setOnClickListener(null)
                        }
                        else
                        {
                            row.setOnClickListener(
                                MultiClickListener(
                                    agendaCheckbox,
                                    pa,
                                    item,
                                    3
                                )
                            )
                        }
                    }

                    // Each item gets its own vertical wrapper, which holds the optional day header
                    // above the row.
                    lin.addView(row)
                    pa.binding.rowsContainer.addView(lin)
                }

                // Runs once all rows exist, so clashes with items already selected from saved
                // preferences are dimmed from the start.
                pa.updateRowStates()
            }

            pa.binding.totalText.visibility = View.VISIBLE
            pa.updateTotal()
        }
    }

    private fun addPriceRow(container: LinearLayout, name: String, price: String)
    {
        val item = View.inflate(this, R.layout.payment_row, null)
        val nameText = item.findViewById<TextView>(R.id.name)
        val priceText = item.findViewById<TextView>(R.id.price)
        // Both strings go through htmlToSpannable, so markup in names taken from the ticket JSON
        // is rendered rather than shown literally.
        nameText.text = AppHelpers.htmlToSpannable(null, name)
        priceText.text = AppHelpers.htmlToSpannable(null, price)
        container.addView(item)
    }

    // The workshop price is looked up by the number of selected workshops.
    fun updateTotal()
    {
        // For example, totalPrice 700, selectedWorkshops 2 and a workshop object {"2": 300} give
        // "1000 PLN"; a missing key gives 0 through optInt, and a missing ticket or workshop
        // object adds ZERO_VALUE.
        val tic = ticket
        val workshop = tic?.optJSONObject("workshop")
        val wprice = workshop?.optInt("$selectedWorkshops")
        val finalPrice = totalPrice + (wprice ?: ZERO_VALUE)
        binding.totalText.text = getString(R.string.finaltotal, "$finalPrice PLN")
    }

    // Dims the rows that start at the same time as an already selected workshop.
    fun updateRowStates()
    {
        // Every row is reset first, so rows that no longer clash with any selection become active
        // again before the dimming pass.
        for (row in agendaRows)
        {
            row.alpha = 1.0f
            row.isClickable = true
        }

        for (item1 in agendaItems!!)
        {
            if (item1.selected)
            {
                val rsize = agendaRows.size
                for (i in 0 until rsize)
                {
                    val row = agendaRows[i]
                    val item2 = row.tag as AgendaItem
                    // The identity check keeps a selected item from dimming its own row. Rows are
                    // dimmed only for the same start millisecond, so 10:00 against 10:00 is dimmed
                    // while 10:15 stays active.
                    if (item2 !== item1 &&
                        DateUtils.isSameDay(item2.startDate, item1.startDate) &&
                        item1.startDate.time == item2.startDate.time)
                    {
                        row.alpha = 0.5f
                        row.isClickable = false
                    }
                }
            }
        }
    }
}
