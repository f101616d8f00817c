package pl.elnobex.mkonferencja.activities

import app.database.StatisticsManager
import app.sync.AppConfig
import app.sync.EncryptedPrefs
import pl.elnobex.mkonferencja.MKApp

/**
 * The application as the agenda item screen reaches it (MKApp.Companion.instance): in Java,
 * MKApp.Companion is a nested class, through which Kotlin can't read the companion's instance.
 */
internal object AppInstance {
    object Companion {
        val instance: MKApp?
            get() = MKApp.instance
    }
}

/** The statistics log of the app. */
internal fun MKApp.eventLog(): StatisticsManager = getStatisticsManager()

/** Logs one statistics event (module, event type, event id, detail). */
internal fun StatisticsManager.record(module: Int, eventType: Int, eventId: Int, detail: Int) =
    logEvent(module, eventType, eventId, detail)

/** The stored rating of an agenda item (kept as a whole number), default first as in getInt. */
internal fun EncryptedPrefs.getFloat(def: Int, key: String): Float = getInt(def, key).toFloat()

internal fun AppConfig.saveString(key: String, value: String?) = putString(key, value)

/** When registering for agenda items opens and closes (epoch seconds, 0 for no limit). */
internal val AppConfig.registrationStart: Int
    get() = agendaItemDateFrom

internal val AppConfig.registrationEnd: Int
    get() = agendaItemDateTo

/** The active event's settings (the activity's settings property, called as a function). */
internal fun app.base.BaseActivity.getSettings(): AppConfig? = settings

internal fun MKApp.getAppSettings(): AppConfig? = getSettings()

/** The menu entry or module of this type (the first found), null when the event has none. */
internal fun AppConfig.findModule(type: Int): pl.elnobex.mkonferencja.model.MenuItem2? = findMenuItem(type)

/** The event's agenda storage. */
internal fun MKApp.getRepository(): app.sync.AgendaDatabase = getAgendaDatabase()

/** The statistics log, through which screens record what was opened. */
internal fun MKApp.services(): StatisticsManager = getStatisticsManager()

/** The event's time zone id (the activity's getTimeZone). */
internal val app.base.BaseActivity.timeZone: String
    get() = getTimeZone()

internal fun MKApp.getStats(): StatisticsManager = getStatisticsManager()

/** The active event's settings. */
internal fun app.base.BaseActivity.appConfig(): AppConfig? = settings

/**
 * Whether the user already holds a place in an activity of this session (joining another one
 * gives that place up).
 */
internal val app.model.ActivityCategory.isReserved: Boolean
    get() = MKApp.instance?.getActivitySync()?.getActivities()?.any { (it as app.model.Activity2).categoryId == id } == true
