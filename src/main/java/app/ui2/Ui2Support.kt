package app.ui2

// The forms in which the app.ui2 Kotlin files reach the rest of the tree: coroutine bodies written
// as Java classes (a Function2 of scope and continuation), members under the names these files
// call them by, and the small steps of the splash screen they name.

import android.app.Activity
import app.model.WallComment
import entities.SignItem
import pl.elnobex.mkonferencja.manager.wall.WallDatabase
import android.content.Intent
import android.graphics.Bitmap
import android.media.Ringtone
import android.net.Uri
import android.view.View
import app.core.UserApi
import app.meeting.storage.MeetingRepository
import app.model.Activity2
import app.model.SpeakerRole
import app.network.ApiError
import app.core.ResponseCallback
import app.sync.AgendaDatabase
import app.sync.ConferenceSync
import app.sync.SurveySyncRepository
import app.sync.WallChatSync
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.json.JSONArray
import pl.elnobex.mkonferencja.activities.ActivityDetailActivity
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity
import pl.elnobex.mkonferencja.activities.EventSwitcherActivity
import pl.elnobex.mkonferencja.activities.MainActivity
import pl.elnobex.mkonferencja.activities.SurveyActivity
import pl.elnobex.mkonferencja.activities.WallMessageActivity
import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment
import pl.elnobex.mkonferencja.meeting.MeetingPreviewActivity
import pl.elnobex.mkonferencja.model.AgendaItemSpeaker
import pl.elnobex.mkonferencja.model.FileInfo
import pl.elnobex.mkonferencja.model.Material
import pl.elnobex.mkonferencja.model.MenuItem2
import pl.elnobex.mkonferencja.model.CurrentUser
import pl.elnobex.mkonferencja.model.Survey
import android.content.SharedPreferences
import app.core.ResultCallback
import app.sync.AppConfig
import app.sync.EncryptedPrefs
import app.sync.GroupRepository
import app.sync.GroupsLoadJob
import app.sync.ResultListener
import app.database.StatisticsManager
import app.util2.DialogUtils
import application.ActivityMeetingTimeSlotsBinding
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import okhttp3.Call
import org.json.JSONObject
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.activities.SplashActivity
import pl.elnobex.mkonferencja.model.ChatMessageInfo
import pl.elnobex.mkonferencja.model.ConferenceGroup

// --- Coroutine bodies written as Java classes ---

/** Runs such a body in the caller's coroutine, the way a suspend lambda is invoked. */
internal suspend fun ((Any?, Any?) -> Any?).run(): Any? {
    val scope = CoroutineScope(coroutineContext)
    return suspendCoroutineUninterceptedOrReturn { continuation -> invoke(scope, continuation) }
}

internal suspend operator fun ((Any?, Any?) -> Any?).invoke(): Any? = run()

/** withContext(context, body) for such a body. */
internal suspend fun withContext(context: CoroutineContext, block: (Any?, Any?) -> Any?): Any? =
    kotlinx.coroutines.withContext(context) { block.run() }

// The bodies these files build without the trailing continuation.
internal fun CacheClearJob(arity: Int) = CacheClearJob(arity, null)
internal fun SplashInitCoroutine(activity: SplashActivity) = SplashInitCoroutine(activity, null)
internal fun SplashSaveAccountCoroutine(activity: SplashActivity, account: ChatMessageInfo) =
    SplashSaveAccountCoroutine(null, activity, account)

// --- Members under the names these files use ---

internal fun MKApp.config(): ActivityMeetingTimeSlotsBinding = getActiveConfig()
internal fun MKApp.repository(): GroupRepository = getGroupRepository()
internal fun MKApp.statistics(): StatisticsManager = getStatistics()
internal fun MKApp.currentEvent(): AppConfig? = getCurrentAppConfig()
internal fun MKApp.event(slug: String?): AppConfig? = getAppConfigFor(slug)
internal fun MKApp.configFor(slug: String?): AppConfig? = getAppConfigFor(slug)

/** The active event's config, which is fetched again after a language change. */
internal val MKApp.updater: AppConfig? get() = getCurrentAppConfig()

internal val AppConfig.prefs: EncryptedPrefs get() = preferences

/** Fetches the event's config/android.json again; callback gets the outcome. */
internal fun AppConfig.refresh(callback: ResultCallback): Call = fetchConfig(callback)

/** The same fetch, with done called once it has finished either way. */
internal fun AppConfig.update(done: () -> Unit): Call = fetchConfig(object : ResultCallback {
    override fun deliverResult(apiError: ApiError?) = done()
    override fun deliverData(data: Any?) = done()
})

internal fun EncryptedPrefs.preferences(): SharedPreferences = getPrefs()
internal fun EncryptedPrefs.keys(): Set<String> = getPrefs().all.keys

internal fun StatisticsManager.update(slug: String?) {
    requestAsync(slug)
}

/** Fetches the group's conference-group.json again; done gets the reply body, or null on error. */
internal fun GroupRepository.fetchConfig(groupGuid: String, done: (JSONObject?) -> Unit): Call =
    fetchConferenceGroup(groupGuid, object : ResultListener {
        override fun deliverResult(apiError: ApiError?) = done(null)
        override fun deliverData(data: Any?) = done(data as JSONObject?)
        override fun onResult(group: ConferenceGroup?) {}
    })

/** Cancels a request handle returned by the fetches above. */
internal fun cancelRequest(request: Any?) {
    (request as? Call)?.cancel()
}

// --- The splash screen's steps ---

internal fun monitorScreenMetrics(activity: Activity): Double = DialogUtils.getScreenDensity(activity)

/** The delayed part of the start: the intent decides between a code link and the stored events. */
internal suspend fun loadDelayedCoroutine(activity: SplashActivity) {
    SplashIntentRouter(activity).run()
}

internal class SplashNavigationCoroutine(
    private val activity: SplashActivity,
    private val notReady: Boolean,
    private val key: String
) {
    suspend fun run() = splashNavigationCoroutine(activity, notReady, key)
}

internal suspend fun openConference(activity: SplashActivity, notReady: Boolean, key: String) =
    splashNavigationCoroutine(activity, notReady, key)

internal fun SplashActivity.openAfterDelay(link: String) = SplashActivity.openAfterDelay(link, this)

/** The event's config is stored: open the event after the user check. */
internal fun SplashActivity.openWithCachedConfig(conference: ChatMessageInfo) =
    SplashActivity.checkUpdateThenOpen(this, conference)

/** No config stored yet: the event opens through its agreement and first load. */
internal fun SplashActivity.openWithoutCachedConfig(conference: ChatMessageInfo) =
    SplashActivity.checkAgreements(this, conference)

/** Shows the form for an event code. */
internal fun SplashActivity.finishSplash() = SplashRunnable(this, 1).run()

/** Joins the event with this code. */
internal fun SplashActivity.openWithCode(code: String) {
    fetchConference(code)
}

/** Logged in, but no event chosen: the event switcher opens. */
internal fun SplashActivity.startWithoutConference() = startDelayedCheck()

/** The event can't be opened from here (its access code is asked in the event switcher). */
internal fun SplashActivity.openNextScreen() = startDelayedCheck()

/** The stored groups. */
internal suspend fun loadConferences(): ArrayList<*>? {
    val groups = Ref.ObjectRef<ArrayList<*>?>()
    GroupsLoadJob(groups, MKApp.instance!!.getGroupRepository(), null).run()
    return groups.element
}

/** Stores group and gives its guid; conferences is filled again with the stored groups. */
internal suspend fun loadConference(group: ConferenceGroup, conferences: ArrayList<*>?): Any? {
    val guid = Ref.ObjectRef<Any?>()
    val groups = Ref.ObjectRef<ArrayList<*>?>()
    SyncGroupsCoroutine(group, guid, groups, null).run()
    @Suppress("UNCHECKED_CAST")
    (conferences as ArrayList<Any?>?)?.apply { clear(); groups.element?.let { addAll(it) } }
    return guid.element
}

/** Makes the group with this guid the active one. */
internal fun saveConference(guid: Any?) {
    MKApp.instance!!.getGroupRepository().setActiveGroup(guid as String?)
}

internal fun loadStoredConference(): ConferenceGroup? = MKApp.instance!!.getGroupRepository().activeGroupCached

internal fun getActiveGroup(): ConferenceGroup? = MKApp.instance!!.getGroupRepository().activeGroupCached

internal fun MKApp.appConfig(): ActivityMeetingTimeSlotsBinding = getActiveConfig()
internal val ActivityMeetingTimeSlotsBinding.conferenceSlug: String? get() = slug
internal fun MKApp.statisticsManager(): StatisticsManager = getStatisticsManager()
internal fun MKApp.meetingRepository(): MeetingRepository = getMeetingRepository()
internal fun MKApp.api(): ConferenceSync = getConferenceSync()

/** Activities live in the slug's activity store. */
internal fun MKApp.wallChatSync(): WallChatSync = getActivitySync()

internal val UserApi.isLoggedIn: Boolean get() = UserApi.isLoggedIn()

internal val CurrentUser.email: String? get() = contactEmail

internal val Material.title: String? get() = name

/** A drawer entry is listed while it is enabled. */
internal var MenuItem2.visible: Boolean
    get() = enabled
    set(value) {
        enabled = value
    }

/** Downloaded materials are stored under their file name. */
internal val Material.storageKey: String? get() = fileName

// --- More bodies these files build without the trailing continuation ---

internal fun ActivityDetailLoader(activity: ActivityDetailActivity, item: Activity2) =
    ActivityDetailLoader(activity, item, null)
internal fun OpenActivityDetailCoroutine(activity: MainActivity, item: Activity2) =
    OpenActivityDetailCoroutine(activity, item, null)
internal fun StartupFlagCoroutine(flag: Ref.BooleanRef) = StartupFlagCoroutine(flag, null)
internal fun CropBitmapCoroutine(holder: Ref.ObjectRef<Bitmap?>, path: String) = CropBitmapCoroutine(holder, path, null)
internal fun CacheFlushJob(arity: Int) = CacheFlushJob(arity, null)
internal fun EventSwitcherLoader(activity: EventSwitcherActivity) = EventSwitcherLoader(activity, null)
internal fun SaveSettingsCoroutine(conference: ChatMessageInfo) = SaveSettingsCoroutine(conference, null)
internal fun ConferenceFetchCoroutine(holder: Ref.ObjectRef<ChatMessageInfo>, slug: String?) =
    ContactLoadCoroutine(holder, slug, null)
internal fun LoadMaterialsCoroutine(database: AgendaDatabase, activity: AgendaDetailActivity) =
    LoadMaterialsCoroutine(database, activity, null)
internal fun SurveyInitCoroutine(survey: Ref.ObjectRef<Any?>, activity: SurveyActivity, api: Ref.ObjectRef<Any?>) =
    SurveyInitCoroutine(survey, activity, api, null)
internal fun UserLoadCoroutine(
    conferences: Ref.ObjectRef<ArrayList<ChatMessageInfo>?>,
    repository: GroupRepository,
    groupGuid: String,
    active: Ref.ObjectRef<ChatMessageInfo?>
) = LoadAgendaItemsCoroutine(conferences, repository, groupGuid, active, null)

/** The materials of the screen's agenda item. */
@Suppress("UNCHECKED_CAST")
internal suspend operator fun LoadMaterialsCoroutine.invoke(): ArrayList<Material>? =
    (this as (Any?, Any?) -> Any?).run() as ArrayList<Material>?

internal fun ActivityLoadTask(repository: WallChatSync, activityId: Int, activity: MainActivity) =
    ActivityLoadTask(repository, Ref.IntRef().apply { element = activityId }, activity)

internal suspend operator fun ActivityLoadTask.invoke() = run()

internal suspend operator fun MainNavigationJob.invoke() = run()

/** The conferences of the group. */
internal fun ConfigLoadCoroutine(
    conferences: Ref.ObjectRef<List<ChatMessageInfo>?>,
    groupGuid: String
): suspend CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    conferences.element = MKApp.instance!!.getGroupRepository().getConferencesForGroup(groupGuid) as List<ChatMessageInfo>
}

/** Access was denied: the event switcher opens. */
internal fun MainReceiverCoroutine(activity: MainActivity): suspend CoroutineScope.() -> Unit =
    { EventSwitcherLauncher(activity).run() }

/** The material row's buttons: kind 0 downloads, 1 plays, 2 shares (MaterialClickListener numbers them 1, 2, 0). */
internal fun MaterialButtonClickListener(activity: AgendaDetailActivity, material: Material, kind: Int) =
    MaterialClickListener(activity, material, (kind + 1) % 3)

/** The material row itself: opens the material, downloading it first; hidden is hidden once it is stored. */
internal fun MaterialClickListener(activity: AgendaDetailActivity, material: Material, hidden: View, kind: Int) =
    View.OnClickListener { activity.downloadMaterial(material, hidden) }

/** After the meetings have loaded: opens the one with this id, if it is among them. */
internal class MeetingCallback(
    private val repository: MeetingRepository,
    private val meetingId: Int,
    private val activity: MainActivity,
    kind: Int
) : ResultCallback {
    override fun deliverResult(apiError: ApiError?) {}

    override fun deliverData(data: Any?) {
        val meeting = repository.getMeetingsInRange(0, Int.MAX_VALUE).firstOrNull { it.id == meetingId } ?: return
        activity.startActivity(Intent(activity, MeetingPreviewActivity::class.java).putExtra("meeting", meeting))
    }
}

// --- Members of the screens under the names these files use ---

internal fun ActivityDetailActivity.getAppConfig(): AppConfig? = MKApp.instance!!.getAppConfig()
internal fun AgendaDetailActivity.moduleConfig(): AppConfig? = MKApp.instance!!.getAppConfig()
internal val MainActivity.drawerFragment: NavigationDrawerFragment? get() = navigationDrawer
internal fun EventSwitcherActivity.updateTabVisibility() = updateTabsVisibility()
internal fun SurveyActivity.Companion.renderSurvey(activity: SurveyActivity, survey: Survey) = activity.renderSurvey(survey)

/** The action button's floating companion: shown while the activity can be joined. */
internal fun FloatingActionButton.start() = show()
internal fun FloatingActionButton.stop() = hide()

/** Fetches the agenda again (agenda-update.json) and waits for the reply. */
internal suspend fun MainActivity.Companion.runWithTimeSlots() {
    suspendCoroutine { continuation ->
        MKApp.instance!!.getConferenceSync().fetchAgendaUpdate(UserApi.getUserGroups(), object : ResultCallback {
            override fun deliverResult(apiError: ApiError?) = continuation.resume(Unit)
            override fun deliverData(data: Any?) = continuation.resume(Unit)
        })
    }
}

/** Fetches the surveys (surveys.json) for the groups; callback gets the outcome. */
internal fun SurveySyncRepository.loadGroups(groups: JSONArray?, callback: ResponseCallback): Call =
    fetchSurveys(groups, callback)

/** The stored survey with this id, or null. */
internal fun loadSection(surveyId: Int): Any? = MKApp.instance!!.getAgendaDatabase().getSurvey(surveyId)

/** The active conference, passed to the login screen. */
internal fun loadCurrentConference(): Serializable? = MKApp.instance!!.getGroupRepository().activeConferenceCached

@Suppress("UNCHECKED_CAST")
internal suspend fun refreshCurrentAgenda(repository: GroupRepository): ArrayList<ChatMessageInfo>? {
    val groups = Ref.ObjectRef<Any?>()
    LoadMyAgendaCoroutine(groups, repository, null).run()
    return groups.element as ArrayList<ChatMessageInfo>?
}

internal suspend fun loadRingtone(activity: WallMessageActivity, uri: Uri): Ringtone? {
    val ringtone = Ref.ObjectRef<Ringtone?>()
    LoadRingtoneCoroutine(ringtone, activity, uri, null).run()
    return ringtone.element
}

internal suspend fun saveWallMessage(type: Int, activity: WallMessageActivity, message: FileInfo) {
    WallMessageSaveJob(type, null, activity, message).run()
}

/** The speaker roles of the event. */
internal fun loadSpeakerRoles(activity: AgendaDetailActivity): ArrayList<SpeakerRole> {
    val roles = ArrayList<SpeakerRole>()
    MKApp.instance!!.getAgendaDatabase().readableDatabase.rawQuery("SELECT id, name FROM SpeakerRole", null).use {
        while (it.moveToNext()) roles.add(SpeakerRole(it.getInt(0), it.getString(1), null))
    }
    return roles
}

/** The speakers of the screen's agenda item, from its agendaItemSpeakers JSON. */
@Suppress("UNCHECKED_CAST")
internal fun loadAgendaSpeakers(activity: AgendaDetailActivity): List<AgendaItemSpeaker> {
    val json = activity.agendaItem?.agendaItemSpeakers ?: return emptyList()
    return try {
        Json { ignoreUnknownKeys = true }.decodeFromString(
            ListSerializer(AgendaItemSpeaker.Companion().serializer() as KSerializer<AgendaItemSpeaker>), json
        )
    } catch (e: Exception) {
        emptyList()
    }
}

// --- Launch blocks the other files start these functions with ---

internal class ActivityDetailUpdater(
    private val activity: ActivityDetailActivity,
    private val item: Activity2,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateDetails(activity, item)
}

/** A block with suspend fun run(), in the (scope, continuation) form G9.B_2.w takes from Kotlin. */
abstract class SuspendBlock : (Any?, Any?) -> Any? {
    abstract suspend fun run()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** The stored comments of the open wall entry, oldest first, into activity.messages. */
internal fun loadMessages(activity: WallMessageActivity) {
    val database = activity.wallRepository?.database as? WallDatabase ?: return
    val comments = ArrayList<WallComment>()
    database.openHelper.readableDatabase.query(
        "SELECT id, wallId, text, createdBy, updatedAt FROM WallMessageComment WHERE wallId = ? ORDER BY updatedAt",
        arrayOf<Any?>(WallMessageActivity.wallMessageId)
    ).use { cursor ->
        while (cursor.moveToNext()) {
            comments.add(WallComment().apply {
                id = cursor.getInt(0)
                wallId = cursor.getInt(1)
                text = cursor.getString(2)
                createdBy = cursor.getInt(3)
                updatedAt = cursor.getInt(4)
            })
        }
    }
    activity.messages = comments
}

/** A comment's author. */
internal val WallComment.source: Int get() = createdBy

/** A partner attached to an activity, as the activity's tags JSON lists it. */
internal class PartnerTag(val name: String?, val city: String?, val logoUrl: String?)

internal object ActivityTags {
    fun parseVenues(json: JSONArray, from: Int): List<PartnerTag> = (from until json.length()).map {
        val tag = json.getJSONObject(it)
        PartnerTag(tag.optString("name"), tag.optString("city"), tag.optString("logo"))
    }
}

internal val MKApp.dataStore: ActivityTags get() = ActivityTags

/** Sign-in items of the agenda item: nothing in this tree stores them, so the list is empty. */
internal fun loadSignItems(activity: AgendaDetailActivity): List<SignItem> = emptyList()

internal fun loadSignDetails(activity: AgendaDetailActivity): Any? = activity.agendaItem

internal fun AgendaDetailActivity.openSignItem(item: SignItem) {}
internal fun AgendaDetailActivity.addSignItem(details: Any?) {}
internal fun AgendaDetailActivity.editSignItems() {}

/** The app's group store. */
internal fun loadGroupsHolder(): GroupRepository? = MKApp.instance!!.getGroupRepository()

/** The group just fetched by its code becomes the active one. */
internal fun loadByGuid(activity: SplashActivity, guid: String) {
    MKApp.instance!!.getGroupRepository().setActiveGroup(guid)
}

/** The conference becomes the app's active selection. */
internal fun saveConfig(activity: SplashActivity, conference: ChatMessageInfo) {
    MKApp.instance!!.config().select(activity, conference.slug)
}

/** Loads the conference's config and agenda, then opens it. */
internal suspend fun loadConfig(activity: SplashActivity, conference: ChatMessageInfo) {
    activity.pushConference(conference)
}

/** Shows the logo of the group's active conference. */
internal fun SplashActivity.loadLogo(group: ConferenceGroup?) {
    SplashActivity.loadLogo(this, MKApp.instance!!.getGroupRepository().activeConferenceCached)
}
