package app.screens

import android.bluetooth.BluetoothManager
import android.content.Context
import android.graphics.Bitmap
import android.widget.TextView
import app.adapters.ConferenceAdapter
import app.adapters.ContentLoader
import app.adapters.PageAdapter
import app.callback.ContactsBinding
import app.adapters.DetailAdapter
import app.adapters.EventAdapter
import app.adapters.EventListAdapter
import app.adapters.ForecastAdapter
import app.adapters.ItemListAdapter
import app.adapters.MultiTypeAdapter
import app.adapters.RowAdapter
import app.databinding.RefreshListBinding
import app.callback.NavigationDrawerBinding
import app.callback.PostEditorBinding
import app.callback.RankingBinding
import app.callback.RecyclerListBinding
import app.callback.SearchListBinding
import app.base.BaseFragment
import app.chat.ChatDatabase
import app.core.UserApi
import app.chat.ChatRoom
import app.core.ResultCallback
import app.model.AgendaItemRoom
import app.model.EventData
import app.model.Hotel
import app.model.NotificationItem
import app.meeting.storage.MeetingRepository
import app.network.ApiError
import app.sync.AgendaDatabase
import app.sync.AppConfig
import app.sync.GroupRepository
import app.sync.SurveySyncRepository
import okhttp3.Call
import app.adapters.ScheduleAdapter
import application.ActivityMeetingTimeSlotsBinding as ActiveSelection
import pl.elnobex.mkonferencja.model.ChatMessageInfo
import app.ui2.ViewBinder
import pl.elnobex.mkonferencja.MKApp
import binding.FragmentAgendalistBinding
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment
import pl.elnobex.mkonferencja.model.CurrentUser
import pl.elnobex.mkonferencja.activities.ChatActivity
import pl.elnobex.mkonferencja.model.AgendaItem
import pl.elnobex.mkonferencja.model.Material
import pl.elnobex.mkonferencja.model.WeatherDay

// Names and forms the Kotlin screens use for members that the shared classes hold otherwise.

/** The root view of an included empty-state layout (a type-20 ViewBinder holds that text). */
val ViewBinder.root: TextView
    get() = target as TextView

/** Loads the business cards from the server and then runs done, whatever the outcome. */
fun MeetingRepository.loadBusinessCards(done: () -> Unit) = loadBusinessCards(object : ResultCallback {
    override fun deliverResult(apiError: ApiError?) = done()

    override fun deliverData(obj: Any?) = done()
})

/** Whether the device's Bluetooth is switched on. */
fun AppConfig.isBluetoothEnabled(): Boolean {
    val manager = MKApp.instance.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
    return manager?.adapter?.isEnabled == true
}

/** The empty-state text of an included empty layout (a type-20 ViewBinder holds that text). */
val ViewBinder.emptyText: TextView
    get() = target as TextView

/** The chat room's display name. */
var ChatRoom.title: String?
    get() = name
    set(value) {
        name = value
    }

/** The room's topic on the server-sent-event hub. */
val ChatRoom.topic: String?
    get() = chatRoomTopic

/** The token that subscribes to the room's topic. */
val ChatRoom.subtopic: String?
    get() = token

/** The speakers linked to the agenda item, read from the event database. */
val AgendaItem.speakersObjects: List<AgendaItemRoom>
    get() = MKApp.instance.getAgendaDatabase().getAgendaSpeakers(id).filterIsInstance<AgendaItemRoom>()

/** A speaker's title line, which names the company or position. */
val AgendaItemRoom.company: String?
    get() = title

val AgendaItemRoom.email: String?
    get() = socialEmail

// The weather screen (AgendaListFragment) under the names its forecast refresh uses.
val AgendaListFragment.binding: FragmentAgendalistBinding?
    get() = viewRef

@Suppress("UNCHECKED_CAST")
val AgendaListFragment.items: List<WeatherDay>?
    get() = forecastItems as List<WeatherDay>?

val AgendaListFragment.adapter: ForecastAdapter?
    get() = forecastAdapter

val AgendaListFragment.timeFormat: SimpleDateFormat
    get() = weatherTimeFormat

val AgendaListFragment.utcTimeFormat: SimpleDateFormat
    get() = sdfUTC

val AgendaListFragment.dateTimeFormat: SimpleDateFormat
    get() = dateFormat

// A stored weather record under the names the forecast refresh uses; times are in seconds.
/** 0 for the current conditions, other values for the forecast entries. */
val WeatherDay.dayIndex: Int
    get() = type

val WeatherDay.timestamp: Int
    get() = date

val WeatherDay.cloudiness: Int
    get() = clouds

val WeatherDay.sunrise: Int
    get() = sunRise

val WeatherDay.sunset: Int
    get() = sunSet

val WeatherDay.updatedAt: Int
    get() = lastUpdate

/** The text shown under the figures: the wind's direction. */
val WeatherDay.description: String?
    get() = windDirection

/** The list's footer loader, which shows the given text under a loaded list (null hides it). */
val BaseFragment<*>.settingsFlag: ContentLoader
    get() = loader

/** The text the menu entry gives the screen for its header. */
val BaseFragment<*>.headerText: String?
    get() = photoId

/** The list section a chat room goes under: 1 for group rooms, 0 for conversations. */
var ChatRoom.section: Int
    get() = type
    set(value) {
        type = value
    }

var ChatRoom.count: Int
    get() = messageCount
    set(value) {
        messageCount = value
    }

/** The stored chat rooms, group rooms first, each group in its order. */
fun MaterialsFragment.loadMaterials(): List<ChatRoom> {
    val database = repository?.database as ChatDatabase? ?: return emptyList()
    val rooms = ArrayList<ChatRoom>()
    database.readableDatabase.rawQuery("SELECT * FROM ChatRoom ORDER BY type DESC, position, timestamp DESC", null).use { cursor ->
        while (cursor.moveToNext()) {
            rooms.add(database.readChatRoom(cursor, UserApi.getProfile()))
        }
    }
    return rooms
}

// The notification list (NotificationsFragment) under the names its load uses.
@Suppress("UNCHECKED_CAST")
val NotificationsFragment.categories: ArrayList<NotificationItem>?
    get() = notifications as ArrayList<NotificationItem>?

val NotificationsFragment.adapter: EventListAdapter?
    get() = summary

var EventListAdapter.items: ArrayList<*>?
    get() = events
    set(value) {
        events = value
    }

/** Reads the stored notifications, newest first, into the fragment's list. */
fun NotificationsFragment.loadCategories() {
    val list = ArrayList<NotificationItem>()
    MKApp.instance.getAgendaDatabase().readableDatabase
        .rawQuery("SELECT id, title, message, publishAt, groupIds FROM Notification ORDER BY publishAt DESC", null).use { cursor ->
            while (cursor.moveToNext()) {
                val item = NotificationItem()
                item.id = cursor.getInt(0)
                item.title = cursor.getString(1)
                item.message = cursor.getString(2)
                item.publishAt = cursor.getInt(3)
                item.groupIds = cursor.getString(4)
                list.add(item)
            }
        }
    notifications = list
}

// The speaker list (SearchFragment) under the names its load uses.
val SearchFragment.listAdapter: ConferenceAdapter?
    get() = adapter

/** Reads the listed speakers that match the search text and the chosen categories. */
fun SearchFragment.buildSearchResults() {
    items = MKApp.instance.getAgendaDatabase().queryCategories(SearchFragment.listMode, query, filteredItems, filterOperator)
}

// The partner list (PartnerFilter) under the names its load uses.
val PartnerFilter.displayMode: Int
    get() = filterMode

val PartnerFilter.binding: SearchListBinding?
    get() = viewRef

var RowAdapter.items: ArrayList<*>?
    get() = groups
    set(value) {
        groups = value
    }

var DetailAdapter.items: ArrayList<*>?
    get() = entries
    set(value) {
        entries = value
    }

/** The partner group an entry is listed under. */
var EventData.groupId: Int
    get() = partnerTypeId
    set(value) {
        partnerTypeId = value
    }

// The floor-plan list (ChatRoomsFragment) under the names its load uses.
val ChatRoomsFragment.preferences: ContentLoader
    get() = loader

val ChatRoomsFragment.currentSelection: String?
    get() = photoId

/** Shows the text under the loaded list; null hides it. */
fun ContentLoader.select(text: String?) = v(text)

val RefreshListBinding.empty: ViewBinder
    get() = emptyView

// The drawer (NavigationDrawerFragment) and the signed-in user under the names the drawer's
// receivers use.
val NavigationDrawerFragment.binding: NavigationDrawerBinding?
    get() = viewRef

/** The user's points: the larger of the participant record's and the user config's. */
suspend fun NavigationDrawerFragment.loadPoints(userApi: UserApi): Int {
    val points = Ref.IntRef()
    coroutineScope { body<Any?>(LoadPointsContinuation(this@loadPoints, userApi, points, null))(this) }
    return points.element
}

val CurrentUser.avatarUrl: String?
    get() = photo

val CurrentUser.login: String?
    get() = nick

/** The line under the name in the drawer: the user's company. */
val CurrentUser.description: String?
    get() = company

// The contact list (ContactsListFragment) under the names its load uses.
val ContactsListFragment.binding: ContactsBinding?
    get() = viewRef

val ContactsListFragment.adapter: PageAdapter?
    get() = paginationHelper

val ContactsListFragment.selectedItem: ContentLoader
    get() = loader

fun PageAdapter.refresh() = notifyDataSetChanged()

// The drawer's event switcher under the names its label update uses.
/** The events of the active group, whose switcher button shows the active one's name. */
internal fun loadButtonLabels(): ArrayList<ChatMessageInfo> {
    val events = MKApp.instance.getGroupRepository().getConferencesForGroup(GroupRepository.getCurrentGroupGuid(false))
    return ArrayList(events.filterIsInstance<ChatMessageInfo>())
}

val ChatMessageInfo.code: String?
    get() = slug

val ChatMessageInfo.title: String?
    get() = name

/** 0 puts the drawer's login and switcher section at the top, any other value at the bottom. */
val AppConfig.layoutMode: Int
    get() = switcherPosition

val NavigationDrawerBinding.selectorDefault: ViewBinder
    get() = topLoginSection

val NavigationDrawerBinding.selectorAlternate: ViewBinder
    get() = bottomLoginSection

/** The text of an included message layout (a type-20 ViewBinder holds it). */
val ViewBinder.message: Any?
    get() = target

/** Shows the news of the given categories' articles. */
fun ScheduleAdapter.setItems(groups: ArrayList<*>?, feeds: ArrayList<*>?) {
    items = feeds
    notifyDataSetChanged()
}

// A static page (WebViewFragment) and the active selection under the names the page cache uses.
/** Whether the page is one of the group's static pages. */
val WebViewFragment.isGroup: Boolean
    get() = url?.contains("static-page-group") == true

val MKApp.account: ActiveSelection
    get() = getActiveConfig()

/** The key the pages cache is kept under: the active event's slug. */
val ActiveSelection.userId: String?
    get() = slug

// The ranking (RankingFragment) under the names its list update uses.
val RankingFragment.items: ArrayList<*>?
    get() = tagItems

val RankingFragment.binding: RankingBinding?
    get() = viewRef

/** The text view of an included empty-state layout (a type-20 ViewBinder holds it). */
val ViewBinder.messageView: Any?
    get() = target

// The product list's adapter under the names the product screen uses: all products, and the
// ones shown in compact mode.
var ItemListAdapter.products: ArrayList<Any>?
    get() = primaryItems
    set(value) {
        primaryItems = value
    }

var ItemListAdapter.visibleItems: ArrayList<Any>?
    get() = alternateItems
    set(value) {
        alternateItems = value
    }

/** The text shown when the list is empty, as the menu entry gives it. */
val BaseFragment<*>.emptyMessage: String?
    get() = pendingMessage

/** Downloads the shop's products into the product database, then runs done, whatever the outcome. */
fun SurveySyncRepository.sync(done: () -> Unit): Call = fetchProducts(object : ResultCallback {
    override fun deliverResult(apiError: ApiError?) = done()

    override fun deliverData(obj: Any?) = done()
})

/** Whether the chat loaded messages, reported to the screen that opened it. */
var ChatActivity.hasMoreContent: Boolean
    get() = resultSet
    set(value) {
        resultSet = value
    }

/** Reads the event's general materials, in their order, into the list (members-only ones need a login). */
fun MaterialListFragment.loadItems() {
    val list = ArrayList<Material>()
    val where = if (UserApi.isLoggedIn()) "showInGeneral = 1" else "showInGeneral = 1 AND onlyLogged = 0"
    MKApp.instance.getAgendaDatabase().readableDatabase.rawQuery("SELECT * FROM Material WHERE $where ORDER BY position", null).use { c ->
        while (c.moveToNext()) {
            val material = Material()
            material.id = c.getInt(c.getColumnIndexOrThrow("id"))
            material.name = c.getString(c.getColumnIndexOrThrow("name"))
            material.url = c.getString(c.getColumnIndexOrThrow("url"))
            material.onlyLogged = c.getInt(c.getColumnIndexOrThrow("onlyLogged"))
            material.showInGeneral = c.getInt(c.getColumnIndexOrThrow("showInGeneral"))
            material.fileSize = c.getString(c.getColumnIndexOrThrow("size"))
            material.fileName = c.getString(c.getColumnIndexOrThrow("fileName"))
            material.agendaItemId = c.getInt(c.getColumnIndexOrThrow("agendaItemId"))
            material.position = c.getInt(c.getColumnIndexOrThrow("position"))
            list.add(material)
        }
    }
    items = list
}

val WallFragment.binding: PostEditorBinding?
    get() = viewRef

/** The photo booth's picture still to be drawn onto the canvas (null: nothing to draw). */
val PhotoBoothFragment.pendingLoad: Bitmap?
    get() = bitmap

/** The group the login was for. */
val PhoneVerificationFragment.guid: String?
    get() = info?.groupGuid ?: fallbackInfo?.guid

// The schedule's adapter under the names its reload uses.
var MultiTypeAdapter.source: Any?
    get() = dataList
    set(value) {
        dataList = value
    }

fun MultiTypeAdapter.refresh() = notifyDataSetChanged()

/** The stored streams shown in the list, by start time. */
internal fun loadStreamItems(): ArrayList<Any> {
    val streams = ArrayList<Any>()
    MKApp.instance.getAgendaDatabase().readableDatabase.rawQuery("SELECT * FROM Stream WHERE inList = 1 ORDER BY streamStart", null).use { c ->
        while (c.moveToNext()) {
            streams.add(AgendaDatabase.readStream(c))
        }
    }
    return streams
}

/** The events of the fragment's group. */
@Suppress("FunctionName")
fun GroupsFragment.ReloadItems(): List<Any>? = MKApp.instance.getGroupRepository().getConferencesForGroup(groupId)?.filterNotNull()

/** Reads every participant, by points (the ranking's order), into the list. */
fun ListViewFragment.loadStreams(refresh: Boolean) {
    items = MKApp.instance.getAgendaDatabase().queryParticipants(1, "")
}

// The hotel list (RecyclerListFragment2) under the names its update uses.
val RecyclerListFragment2.binding: RecyclerListBinding?
    get() = viewRef

val RecyclerListFragment2.resultState: ContentLoader
    get() = loader

val RecyclerListFragment2.resultValue: String?
    get() = photoId

var EventAdapter.items: ArrayList<*>?
    get() = events
    set(value) {
        events = value
    }

/** The app's usage statistics. */
fun MKApp.stats() = getStatisticsManager()
