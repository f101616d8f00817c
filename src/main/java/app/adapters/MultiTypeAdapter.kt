/*
 * Drives a RecyclerView with one of four row kinds, fixed by which constructor ran: weather
 * forecast, survey option, agenda file item or menu card. The three untyped fields hold different
 * things per kind, and every method casts them back by viewType: dataList is the theme for
 * forecast and the item list otherwise, source is the forecast list, the handler or the app
 * config, and formatter is a time format, a UserApi, the survey listener or the user profile.
 * onCreateViewHolder ignores its viewType argument, so one instance only ever creates one layout.
 * Agenda rows are refreshed through setItems and updateItem, which feed DiffUtil and the payload
 * bind path.
 */
package app.adapters

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.os.Looper
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import app.core.UserApi
import app.dispatch2.ActionHandler
import app.payloads.ChangePayload
import app.screens.SurveyListListener as SurveyFragment
import app.screens.WeatherIconResolver
import app.sync.AgendaDatabase
import app.sync.AppConfig
import app.sync.DateFormats
import lists.ListUtils
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.model.CurrentUser
import pl.elnobex.mkonferencja.model.FileInfo
import pl.elnobex.mkonferencja.model.MenuItem2
import pl.elnobex.mkonferencja.model.Survey
import pl.elnobex.mkonferencja.model.WeatherDay
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val viewType: Int
    @JvmField
    var dataList: Any? = null
    var source: Any? = null
    val formatter: Any?

    constructor() {
        // Forecast mode starts with an empty source list and formats in UTC, so a WeatherDay date
        // of 3600 seconds shows as 01:00 whatever the device time zone.
        this.viewType = VIEW_TYPE_FORECAST
        this.formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        this.source = emptyList<WeatherDay>()
        val theme = MKApp.instance!!.takeIf { (it.currentConference().second as String?) != null }?.appConfig()
        this.dataList = theme

        (this.formatter as DateFormat).timeZone = TimeZone.getTimeZone("UTC")
    }

    constructor(fragment: ActionHandler) {
        this.viewType = VIEW_TYPE_MENU_ITEM
        this.dataList = ArrayList<MenuItem2>()
        this.source = fragment
        val context = MKApp.instance!!.applicationContext
        this.formatter = UserApi(context)
    }

    constructor(itemList: ArrayList<Survey>?, fragment: SurveyFragment) {
        viewType = VIEW_TYPE_SURVEY
        dataList = itemList
        source = MKApp.instance!!.appConfig()
        formatter = fragment
    }

    constructor(actionListener: ItemActionListener) {
        this.viewType = VIEW_TYPE_AGENDA_ITEM
        this.dataList = ArrayList<FileInfo>()
        this.source = actionListener
        val context = MKApp.instance!!.applicationContext

        val mainLooper = Looper.getMainLooper()
        val handler = Handler(mainLooper)
        val applicationContext = context.applicationContext
        val nUser = UserApi.getProfile()
        // The agenda bind paths cast this profile back to CurrentUser.
        this.formatter = nUser
    }

    override fun getItemCount(): Int {
        return when (viewType) {
            // Forecast counts source, not dataList; the menu branch casts without a null check
            // because its constructor sets a list.
            VIEW_TYPE_FORECAST -> (source as List<*>?)?.size ?: 0
            VIEW_TYPE_SURVEY -> (dataList as ArrayList<*>?)?.size ?: 0
            VIEW_TYPE_AGENDA_ITEM -> ListUtils.size(dataList as ArrayList<*>?)
            VIEW_TYPE_MENU_ITEM -> (dataList as ArrayList<*>).size
            else -> (source as List<*>?)?.size ?: 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            VIEW_TYPE_FORECAST -> {
                val forecastHolder = holder as ForecastViewHolder
                val day = (source as List<*>?)?.getOrNull(position) as WeatherDay?

                val iconView = forecastHolder.iconView
                val rootView = forecastHolder.root
                // day is null when position is past the end of source, and is stored as the row's
                // tag either way.
                rootView?.tag = day

                val adapter = forecastHolder.adapter
                // The holder's adapter is this adapter, passed in by onCreateViewHolder, so this
                // is the UTC HH:mm format.
                val format = adapter.formatter as SimpleDateFormat
                val forecastDate = day?.date
                // date is in seconds; a null day or date gives 0 ms and shows 00:00.
                val millis = (forecastDate ?: 0).toLong() * 1000L
                val date = Date(millis)
                forecastHolder.dateText!!.text = format.format(date)

                val day2 = day
                val context = rootView!!.context
                val icon = WeatherIconResolver.getWeatherIconResId(day2, context)
                // A resolver result of 0 or less clears the image so a recycled row does not keep
                // the previous day's icon.
                if (icon > 0) {
                    iconView!!.setImageResource(icon)
                } else {
                    iconView!!.setImageDrawable(null)
                }

                // Missing or unparseable values become 0; %.0f rounds, so "21.6" shows as 22°C.
                val temp = day?.temperatureDay?.toFloatOrNull() ?: 0f
                forecastHolder.tempText!!.text = String.format("%.0f°C", temp)

                val pressureFloat = day?.pressure?.toFloatOrNull() ?: 0f
                // windText receives the pressure, and the views below also get fields other than
                // their names: humidityText humidity, pressureText precipitation, feelsLikeText
                // clouds, sunriseText wind speed, sunsetText wind direction.
                forecastHolder.windText!!.text =
                    String.format("%.0fhPa", pressureFloat)

                forecastHolder.humidityText!!.text = "${day?.humidity}%"
                forecastHolder.pressureText!!.text = "${day?.precipitation}mm"
                forecastHolder.feelsLikeText!!.text = "${day?.clouds}%"
                forecastHolder.sunriseText!!.text = "${day?.windSpeed}m/s"
                forecastHolder.sunsetText!!.text = day?.windDirection
            }

            VIEW_TYPE_SURVEY -> {
                val surveyHolder = holder as SurveyHolder
                val itemList = dataList as ArrayList<*>
                val currentItem = itemList[position] as Survey
                val titleView = surveyHolder.titleView
                val subtitleView = surveyHolder.subtitleView

                titleView?.text = currentItem.name
                // Subtitle priority is tag, then description, else hidden; isEmpty treats null and
                // "" alike, so an empty tag falls through to the description.
                if (!TextUtils.isEmpty(currentItem.tag)) {
                    subtitleView?.visibility = View.VISIBLE
                    subtitleView?.text = currentItem.tag
                } else if (!TextUtils.isEmpty(currentItem.description)) {
                    subtitleView?.visibility = View.VISIBLE
                    subtitleView?.text = currentItem.description
                } else {
                    subtitleView?.visibility = View.GONE
                }
            }

            VIEW_TYPE_AGENDA_ITEM -> {
                val itemHolder = holder as EventViewHolder2
                val itemList = dataList as ArrayList<*>
                val item = itemList[position] as FileInfo
                // The full row bind is done by the holder, using the shared short date-time format
                // and the profile held in formatter.
                val dateFormat = DateFormats.dateTimeShort
                itemHolder.bind(item, dateFormat, formatter as CurrentUser)
            }

            VIEW_TYPE_MENU_ITEM -> {
                val menuHolder = holder as CardViewHolder
                val itemList = dataList as ArrayList<*>
                val menuItem = itemList.getOrNull(position) as MenuItem2?

                val topStripe = menuHolder.leftFrame
                val arrowView = menuHolder.arrowView
                val iconView = menuHolder.iconView
                val rootView = menuHolder.root
                val titleView = menuHolder.titleView


                titleView?.text = menuItem?.title
                val resources = rootView.resources
                // getIdentifier looks the icon up by drawable name in this package and returns 0
                // when none exists, which selects the ni fallback.
                val iconResId = resources.getIdentifier(menuItem?.iconName, "drawable", rootView.context.packageName)
                if (iconResId != 0) {
                    iconView?.setImageResource(iconResId)
                } else {
                    iconView?.setImageResource(R.drawable.ni)
                }

                // The arrow shows only for items needing login while no user is logged in, tinted
                // with the item's iconColor.
                if (menuItem?.requiresLogin == true) {
                    arrowView.setColorFilter(PorterDuffColorFilter(menuItem?.iconColor ?: 0, PorterDuff.Mode.SRC_ATOP))
                    if (UserApi.isLoggedIn()) {
                        arrowView?.visibility = View.GONE
                    } else {
                        arrowView?.visibility = View.VISIBLE
                    }
                } else {
                    arrowView?.visibility = View.GONE
                }

                // A null item leaves a recycled row's previous colors in place; a missing color
                // defaults to 0, which is fully transparent.
                if (menuItem != null) {
                    menuHolder.rightFrame?.setBackgroundColor(menuItem?.frameColor ?: 0)
                    if (menuItem?.selected == true) {
                        titleView?.setTextColor(menuItem?.selectedTextColor ?: 0)
                        rootView?.setBackgroundColor(menuItem?.selectedBackgroundColor ?: 0)
                        topStripe?.setBackgroundColor(menuItem?.selectedStripeColor ?: 0)
                        iconView?.setColorFilter(PorterDuffColorFilter(menuItem?.selectedIconColor ?: 0, PorterDuff.Mode.SRC_ATOP))
                    } else {
                        titleView?.setTextColor(menuItem?.textColor ?: 0)
                        rootView?.setBackgroundColor(menuItem?.backgroundColor ?: 0)
                        // Clearing the stripe matters because a recycled row may have shown a
                        // selected item.
                        topStripe?.setBackground(null)
                        iconView?.setColorFilter(PorterDuffColorFilter(menuItem?.iconColor ?: 0, PorterDuff.Mode.SRC_ATOP))
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only agenda rows have a partial path; other kinds go to the base class, which runs the
        // two-argument bind.
        when (viewType) {
            VIEW_TYPE_AGENDA_ITEM -> {
                val itemHolder = holder as EventViewHolder2
                val itemList = dataList as ArrayList<*>
                val item = itemList[position] as FileInfo
                // A non-empty payload list, as sent by updateItem, refreshes only the like count,
                // the like tint and applyState, then returns without the full bind.
                if (!payloads.isEmpty()) {
                    val likeButton = itemHolder.likeButton
                    val scoreView = itemHolder.scoreView
                    // The like count, in the label the full bind shows it in.
                    val likeCount = item.likesCount
                    val formattedLikeCount = String.format("%d", likeCount)
                    val formattedText = "$formattedLikeCount"
                    scoreView!!.text = formattedText

                    if (!item.liked) {
                        val context = itemHolder.cardView.context
                        likeButton!!.iconTint = ColorStateList.valueOf(context.getColor(R.color.mkm_grey))
                    } else {
                        val appConfig = MKApp.instance!!.appConfig()
                        // Liked items use the conference main color, or mk_red when no config is
                        // loaded; unliked ones are grey.
                        val likeColor = if (appConfig != null) {
                            appConfig.mainColor
                        } else {
                            MKApp.instance!!.getColor(R.color.mk_red)
                        }

                        likeButton!!.iconTint = ColorStateList.valueOf(likeColor)
                    }

                    itemHolder.applyState(item)
                    return
                }

                val dateFormat = DateFormats.dateTimeShort
                itemHolder.bind(item, dateFormat, formatter as CurrentUser)
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            VIEW_TYPE_FORECAST -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_forecast_item, parent, false)
                ForecastViewHolder(this, view)
            }

            VIEW_TYPE_MENU_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_menu_item, parent, false)
                CardViewHolder(this, view)
            }

            VIEW_TYPE_AGENDA_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_event_item, parent, false)
                // The holder gets the ItemActionListener that the agenda constructor stored in
                // source.
                EventViewHolder2(this, view as MaterialCardView, source as ItemActionListener)
            }

            VIEW_TYPE_SURVEY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_multichoice_option, parent, false)
                // source is the app config and formatter the survey listener, as set by the survey
                // constructor.
                SurveyHolder(source as AppConfig?, view, formatter as SurveyFragment)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_forecast_item, parent, false)
                ForecastViewHolder(this, view)
            }
        }
    }


    fun updateItem(item: FileInfo) {
        val items = dataList as ArrayList<*>
        // Only the id of the passed item is used; the row is rebound from the entry already in
        // dataList, so that entry must already hold the new like state.
        val index = items.indexOfFirst {
            (it as FileInfo).id == item.id
        }
        val callback = ChangePayload.VALUE
        // ChangePayload.VALUE makes RecyclerView normally call the three-argument onBindViewHolder
        // with a non-empty payload list.
        notifyItemChanged(index, callback)
    }

    fun setItems(fileList: List<FileInfo>?) {
        val currentItems = this.dataList as ArrayList<FileInfo>
        // A null fileList counts as empty, so every current row is removed.
        val fileCount = fileList?.size ?: 0

        for (index in 0 until fileCount) {
            val file = fileList!![index]
            // User names are looked up for each new item before the diff is computed, so the diff
            // already sees them set.
            file.userName = AgendaDatabase.getUserName(MKApp.instance!!.applicationContext, file.createdBy)
        }

        // The diff must run while currentItems still holds the old rows; DiffCallback receives
        // this same list object, so clearing first would compare against an empty list.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(currentItems, fileList ?: emptyList<FileInfo>(), 3))
        currentItems.clear()
        if (fileList != null) {
            currentItems.addAll(fileList)
        }

        // Dispatching after the list holds the new rows keeps notified positions in step with what
        // onBindViewHolder reads.
        diffResult.dispatchUpdatesTo(this)
    }

    companion object {
        /**
         * getItemViewType is not overridden, so RecyclerView sees type 0 for every row and only
         * the constructor's choice matters.
         */
        const val VIEW_TYPE_FORECAST = 3
        const val VIEW_TYPE_AGENDA_ITEM = 2
        const val VIEW_TYPE_SURVEY = 1
        const val VIEW_TYPE_MENU_ITEM = 0
    }
}
