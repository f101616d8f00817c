package app.screens

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import app.chat.ChatMessage
import app.content.ContentInfoHolder
import app.model.PhotoItem
import app.sync.AgendaDatabase
import app.sync.GroupRepository
import pl.elnobex.mkonferencja.model.ChatMessageInfo
import org.json.JSONArray
import pl.elnobex.mkonferencja.model.AgendaItem
import pl.elnobex.mkonferencja.MKApp
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import theme.ThemeColors

// The Kotlin screens run the project's Java coroutine bodies (SuspendLambda classes over a
// CoroutineScope) as suspend blocks, under the names they call them by.

@Suppress("UNCHECKED_CAST")
internal fun <T> body(task: Any): suspend CoroutineScope.() -> T = task as suspend CoroutineScope.() -> T

/** Loads the agenda days into result and one calendar marker per day into markers. */
internal suspend fun CoroutineScope.AgendaLoader(fragment: AgendaFragment, query: Ref.IntRef, result: Ref.ObjectRef<*>, markers: ArrayList<*>) =
    body<Any?>(AgendaLoader(fragment, query, result, markers, null))(this)

/** Sets the agenda's category flags from the stored categories. */
internal suspend fun CoroutineScope.Session(fragment: AgendaFragment) = body<Any?>(UnreadStateLoader(fragment, null))(this)

/** The same load for the agenda menu, which shows the category item only for several categories. */
internal suspend fun AgendaFragment.loadMenuState() = coroutineScope { Session(this@loadMenuState) }

/** Loads the chat room's stored messages into result. */
internal fun ChatMessageLoader(result: Ref.ObjectRef<*>, fragment: ChatFragment) = body<Any?>(ChatMessageLoader(result, fragment, null))

/** Loads the chat's room into its pageState. */
internal fun ChatRoomLoader(fragment: ChatFragment) = body<Any?>(ChatRoomLoader(fragment, null))

/** Saves a picture the keyboard gave and decodes it into photo. */
internal fun SaveChatImageTask(photo: Ref.ObjectRef<*>, fragment: ChatFragment, image: ContentInfoHolder) =
    body<Any?>(SaveChatImageTask(photo, fragment, image, null))

/** Reads the photo booth's stored preview into previewBitmap. */
internal fun PhotoBoothImageLoader(fragment: PhotoBoothFragment) = body<Any?>(PhotoBoothImageLoader(fragment, null))

/** Reads the stored forecast into the fragment's items, dropping entries older than three hours. */
internal fun ForecastLoadTask(fragment: AgendaListFragment, completion: Continuation<*>?) =
    body<Any?>(LoadWeatherCoroutine(fragment, completion))

/** Shows the rendered page on the photo screen. */
internal fun ImageSetter(owner: PhotoFragment, bitmap: Bitmap): suspend () -> Any? =
    { coroutineScope { body<Any?>(ImageSetter(owner, bitmap, null))(this) } }

/** Loads the partner groups the filter allows into result. */
internal fun SurveyFetchCoroutine(fragment: PartnerFilter, result: Ref.ObjectRef<*>) = body<Any?>(PartnerTypeLoader(fragment, result, null))

/** Reads the stored floor plans, in their order, into the fragment's rooms. */
internal fun EmptyStateLoader(fragment: ChatRoomsFragment): suspend CoroutineScope.() -> Unit = {
    val plans = ArrayList<PhotoItem>()
    MKApp.instance.getAgendaDatabase().readableDatabase
        .rawQuery("SELECT id, title, photo, photoOriginal, position FROM MapPlan ORDER BY position", null).use { cursor ->
            while (cursor.moveToNext()) {
                val plan = PhotoItem()
                plan.id = cursor.getInt(0)
                plan.title = cursor.getString(1)
                plan.photo = cursor.getString(2)
                plan.photoOriginal = cursor.getString(3)
                plan.position = cursor.getInt(4)
                plans.add(plan)
            }
        }
    fragment.rooms = plans
}

/** Marks an agenda item as a favourite in the event database. */
internal fun AddFavoriteTask(database: AgendaDatabase, item: AgendaItem, completion: Continuation<*>?) =
    body<Any?>(SaveFavoriteJob(database, item, completion))

/** Removes an agenda item from the favourites. */
internal fun RemoveFavoriteTask(database: AgendaDatabase, item: AgendaItem, completion: Continuation<*>?) =
    body<Any?>(FavoriteRemover(database, item, completion))

/** Reloads the ranking's participants and gives each its points from the array. */
internal fun PointsUpdater(owner: RankingFragment, points: JSONArray?): suspend () -> Any? =
    { coroutineScope { body<Any?>(PointsUpdater(owner, points, null))(this) } }

/** Loads the notification sound into ringtone. */
internal fun RingtoneLoadTask(ringtone: Ref.ObjectRef<*>, fragment: ChatFragment, sound: Uri, completion: Continuation<*>?) =
    body<Any?>(RingtoneLoader(ringtone, fragment, sound, completion))

/**
 * Reads the room's stored messages; lastMessage gets the newest one's id, and the sound stays on
 * only when that message came from someone other than userId.
 */
internal fun MessagesLoadTask(
    userId: String,
    lastMessage: Ref.IntRef,
    fragment: ChatFragment,
    playSound: Ref.BooleanRef,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    val messages = Ref.ObjectRef<ArrayList<*>?>()
    body<Any?>(ChatMessageLoader(messages, fragment, completion))(this)
    val newest = messages.element?.lastOrNull() as ChatMessage?
    if (newest != null) {
        lastMessage.element = newest.id
        playSound.element = newest.createdBy.toString() != userId
    }
}

/** Loads the activities (or, with the filter, the categories) into the fragment's lists. */
internal fun ActivityListLoader(fragment: ActivitiesFragment) = body<Any?>(ActivityListLoader(fragment, null))

/** Reads the participants in the fragment's order that match its search text into its list. */
internal fun LoadParticipantsJob(owner: ParticipantsFragment): suspend () -> Unit = {
    owner.tagList = MKApp.instance.getAgendaDatabase().queryParticipants(owner.orderType, owner.searchQuery ?: "")
}

/** Reads the participants of the chosen group (every participant without a choice), by points, into the list. */
internal fun LoadGroupsCoroutine(owner: GroupListFragment): suspend () -> Unit = {
    val database = MKApp.instance.getAgendaDatabase()
    val group = owner.group
    owner.groups = if (group != null) database.queryParticipantsInGroups(JSONArray().put(group.id), 0) else database.getParticipants()
    java.util.Collections.sort(owner.groups, C0.i_2(15))
}

/** Loads the surveys into groups. */
internal fun GroupLoader(owner: SurveyListFragment, groups: Ref.ObjectRef<*>): suspend () -> Any? =
    { coroutineScope { body<Any?>(GroupLoader(owner, groups, null))(this) } }

/** Saves a picture the keyboard gave the wall's editor and decodes it into bitmap. */
internal fun SaveImageContinuation(bitmap: Ref.ObjectRef<*>, host: WallFragment, image: ContentInfoHolder) =
    body<Any?>(SaveImageContinuation(bitmap, host, image, null))

/** Draws the fragment's picture, scaled to fill it, over a copy of the canvas into result. */
internal fun ImageFilterTask(
    canvas: Bitmap?,
    fragment: PhotoBoothFragment,
    result: Ref.ObjectRef<Bitmap?>,
    imageId: String,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    val picture = fragment.pendingLoad
    if (canvas == null || picture == null) {
        result.element = canvas ?: picture
    } else {
        val output = canvas.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(output).drawBitmap(picture, null, Rect(0, 0, output.width, output.height), null)
        result.element = output
    }
}

/** Decodes the picture at path (at most 1536 px) into the photo booth and shows it in the preview. */
internal fun LoadBitmapCoroutine(owner: PhotoBoothFragment, path: String): suspend CoroutineScope.() -> Unit = {
    val picture = ThemeColors.loadScaledBitmap(1536, path)
    owner.bitmap = picture
    if (picture != null) {
        owner.lifecycleScope.launch(block = LoadImageCoroutine2(owner, owner.viewRef?.previewImage, picture, path, null))
    }
}

/** Makes the chosen event the active one. */
internal fun SplashLaunchJob(owner: GroupsFragment, conference: ChatMessageInfo): suspend () -> Unit = {
    GroupRepository.selectGroup(owner.requireContext(), conference.groupGuid, conference)
    MKApp.instance.getGroupRepository().setActiveConference(conference.groupGuid, conference.slug)
}

/** Reads the stored record of the event the login was for into conference. */
internal fun ConferenceLoadTask(conference: Ref.ObjectRef<ChatMessageInfo?>, owner: PhoneVerificationFragment, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val slug = owner.info?.slug
    conference.element = (if (slug != null) MKApp.instance.getGroupRepository().findConferenceBySlug(slug) else null) ?: owner.info
}

/** Reads the shop's categories and the products of the chosen one into the product screen. */
internal suspend fun ProductListFragment.loadProducts() = coroutineScope { body<Any?>(LoadProductsJob(this@loadProducts, null))(this) }

/** Reads the forecast between from and to (seconds) into the schedule. */
internal fun FutureReloadCoroutine(owner: ScheduleFragment, from: Long, to: Long) = body<Any?>(WeatherRangeLoader(owner, from, to, null))

/** Refreshes the app's state from the stored settings. */
internal fun PrefetchWork(arity: Int) = body<Any?>(ServiceRefreshCoroutine(arity, null))

/** Loads the hotel list's tags and the stored hotels its menu entry lists, in their order. */
internal fun LoadTagsContinuation(fragment: RecyclerListFragment2): suspend CoroutineScope.() -> Unit = {
    body<Any?>(LoadTagsContinuation(fragment, null))(this)
    fragment.hotels = MKApp.instance.getAgendaDatabase().getHotels(fragment.items, fragment.operator)
}
