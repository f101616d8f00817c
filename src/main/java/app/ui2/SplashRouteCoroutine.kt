/*
 * Picks the splash screen's next step once stored entries for configKey are loaded.
 * UserLoadCoroutine runs on the IO dispatcher and is given two ObjectRef holders, which are read
 * only after withContext resumes. If no entries come back, the conference group is fetched
 * instead. Otherwise the conference opens with the config passed in or the loaded one, using the
 * cached path when its preferences contain "configData". Failing both, the code falls back to the
 * agreement check or a delayed check, depending on the entry count.
 */
package app.ui2

import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.model.ChatMessageInfo
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.activities.SplashActivity
import app.ui2.SplashLoadCallback2 as AgendaCallback

class SplashRouteCoroutine(
    private val splashActivity: SplashActivity,
    private val configKey: String,
    private val config: ChatMessageInfo?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * This constructor ignores the continuation and delegates to the primary constructor.
     */
    constructor(splashActivity: SplashActivity, configKey: String, config: ChatMessageInfo?, continuation: Continuation<*>?) :
        this(splashActivity, configKey, config)

    override suspend fun invoke(scope: CoroutineScope) {
        val di: MKApp = MKApp.di!!
        val repo = di.repository()
        // These holders are shared with UserLoadCoroutine and read here after the IO work has
        // finished.
        val userRefLocal = ObjectRef<ArrayList<ChatMessageInfo>?>()
        val configRefLocal = ObjectRef<ChatMessageInfo?>()
        withContext(
            Dispatchers.IO,
            UserLoadCoroutine(userRefLocal, repo, configKey, configRefLocal),
        )

        val list = userRefLocal.element
        val count = list?.size ?: 0
        // A null list and an empty list both give 0, so either one leads to fetchConferenceGroup,
        // and AgendaCallback then continues the routing.
        if (count == 0) {
            val di2: MKApp = MKApp.di!!
            val repo2 = di2.repository()
            repo2.fetchConferenceGroup(
                configKey,
                AgendaCallback(splashActivity, configKey, repo2),
            )
        } else {
            val di3: MKApp = MKApp.di!!
            val cfg = config
            val appConfig = di3.configFor(cfg?.slug)
            // Stored configuration data decides which way the conference is opened.
            val hasConfig = appConfig?.preferences?.keys()?.contains("configData") ?: false
            // The config passed to the constructor wins over the one loaded into configRefLocal,
            // which wins over the entry-count check.
            if (cfg != null && hasConfig) {
                splashActivity.openWithCachedConfig(cfg)
            } else if (cfg != null) {
                splashActivity.openWithoutCachedConfig(cfg)
            } else if (configRefLocal.element != null) {
                val di1: MKApp = MKApp.di!!
                val c2 = configRefLocal.element!!
                val appConfig1 = di1.configFor(c2.slug)
                if (appConfig1?.preferences?.keys()?.contains("configData") ?: false) {
                    val s = configRefLocal.element!!
                    splashActivity.openWithCachedConfig(s)
                } else {
                    val s = configRefLocal.element!!
                    splashActivity.openWithoutCachedConfig(s)
                }
            } else {
                val c3 = userRefLocal.element
                // Exactly one entry goes straight to the agreement check, while two or more
                // entries (for example 3) fall back to startDelayedCheck.
                if ((c3?.size ?: 0) == 1) {
                    val o1 = userRefLocal.element!![0]
                    SplashActivity.checkAgreements(splashActivity, o1)
                } else {
                    splashActivity.startDelayedCheck()
                }
            }
        }
    }
}
