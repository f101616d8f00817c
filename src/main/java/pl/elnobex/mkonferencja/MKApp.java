/*
 * Acts as the process-wide Android application object and hands out per-event data stores scoped
 * to the active event slug, rebuilding each one when that slug changes. The slug comes from
 * activeConfig, which refreshState fills from the group repository's stored preferences. Activity
 * lifecycle callbacks keep two counters that drive a statistics request on the first counted
 * start, the PIN lock screen and a periodic banner. onCreate sets up Firebase, exits on an
 * unexpected package name, and registers the lifecycle observer, notification channels and local
 * broadcast receivers; resetState and onTerminate close the cached stores.
 */
package pl.elnobex.mkonferencja;

import D9.p;

import app.content.ContentInfoHolder;

import views.ActivityViewHolder;

import application.ActivityMeetingTimeSlotsBinding;

import application.ActivityResumeBlock;
import application.ApplicationEntryPoint;
import application.MKAppCompanion;
import application.MKAppReceiver;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.S_2;

import okhttp3.OkHttpClient;

import app.chat.ChatDatabase;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.screens.ActivityDelegate;

import app.database.StatisticsManager;

import app.sync.AgendaDatabase;
import app.sync.AppConfig;
import app.sync.ConferenceSync;
import app.sync.EncryptedPrefs;
import app.sync.GroupRepository;
import app.sync.PushHelper;
import app.sync.WallChatSync;

import java.util.HashMap;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import app.meeting.storage.MeetingRepository;

import pl.elnobex.mkonferencja.model.ChatMessageInfo;

import o8.b_2;

import pl.elnobex.mkonferencja.activities.BannerActivity;
import pl.elnobex.mkonferencja.activities.EventSwitcherActivity;
import pl.elnobex.mkonferencja.activities.LockScreenActivity;
import pl.elnobex.mkonferencja.activities.LoginActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.RegisterActivity;
import pl.elnobex.mkonferencja.activities.SplashActivity;
import pl.elnobex.mkonferencja.manager.ActivityDatabase;
import pl.elnobex.mkonferencja.manager.ConnectionJobService;
import pl.elnobex.mkonferencja.manager.PushMessagingService;
import pl.elnobex.mkonferencja.manager.wall.WallDatabase;

import app.base.BaseActivity;

import app.util.AppHelpers;


public final class MKApp extends Application implements Application.ActivityLifecycleCallbacks, b_2 {

    /**
     * Assigned in attachBaseContext, so static callers can reach the application before onCreate
     * runs.
     */
    public static MKApp instance;
    public static MKApp di;
    public static final Companion Companion = new Companion();
    /**
     * Set by ensureInitialized so the component lookup there happens only once.
     */
    public boolean initialized;
    /**
     * Built in the constructor around a ContentInfoHolder that wraps this application; a() returns
     * its generated component.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentProvider;
    public ActivityDelegate activityDelegate;

    // --- Repositories (lazy/cached singletons) ---
    public ConferenceSync conferenceSync;
    public WallChatSync wallChatSync;
    /**
     * Each slug-scoped WallChatSync keeps the slug it was built for in scope, and its getter
     * rebuilds it when that no longer matches getSlug.
     */
    public WallChatSync chatSync;
    public WallChatSync activitySync;
    public MeetingRepository meetingRepository;
    public StatisticsManager statisticsManager;
    public AgendaDatabase agendaDatabase;
    public AppConfig appConfig;
    public GroupRepository groupRepository;
    /**
     * Not tied to a slug, so switching events keeps it; only resetState(true) drops it.
     */
    public WallChatSync defaultSync;

    // --- State ---
    public int startedActivities;
    /**
     * Counts activities other than Splash, Login and EventSwitcher; the banner logic runs only
     * while it is 0, before the current activity is added.
     */
    public int visibleActivities;
    /**
     * Created on demand by getActiveConfig; refreshState saves into it but never replaces it.
     */
    public ActivityMeetingTimeSlotsBinding activeConfig;
    public final OkHttpClient httpClient;
    /**
     * Starts true and gates the PIN lock check in onActivityStarted.
     */
    public boolean lockScreenEnabled;
    public boolean secureEnabled;
    /**
     * Set in onActivityStarted and consumed in the next onActivityResumed, which always clears it.
     */
    public boolean pendingBanner;
    /**
     * resetState empties it but keeps the same map object.
     */
    public HashMap cacheMap;

    // --- Broadcast receivers ---
    public final MKAppReceiver eventsReceiver;
    public final MKAppReceiver logoutReceiver;

    // --- Lifecycle observer ---
    public final ActivityViewHolder lifecycleObserver;

    /**
     * Runs before attachBaseContext, so nothing here can use the Context; the HTTP client is built
     * once with a ServerRedirect interceptor and shared for the process lifetime.
     */
    public MKApp() {
        dagger.hilt.android.internal.managers.ApplicationComponentManager provider = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new ContentInfoHolder(24, this));
        this.componentProvider = provider;
        this.httpClient = new OkHttpClient(new OkHttpClient.Builder().addInterceptor(new app.sync.ServerRedirect()));
        this.cacheMap = new HashMap();
        this.lockScreenEnabled = true;
        this.secureEnabled = true;
        this.initialized = false;
        this.eventsReceiver = new MKAppReceiver(this, 1);
        this.logoutReceiver = new MKAppReceiver(this, 0);
        this.lifecycleObserver = new ActivityViewHolder(1, this);
    }

    /**
     * Returns the component generated by componentProvider, built on the first request.
     */
    @Override
    public Object a() {
        return componentProvider.generatedComponent();
    }

    @Override
    public void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        super.attachBaseContext(base);
        instance = this;
        di = this;
    }

    /**
     * Releases every slug-scoped store: each database is closed or given c() before its field is
     * nulled, so the next getter builds a fresh one. conferenceSync is dropped without a close
     * call. appConfig, statisticsManager and groupRepository are kept, and defaultSync is cleared
     * only when clearDefault is true.
     */
    public final void resetState(boolean clearDefault) {
        this.conferenceSync = null;

        WallChatSync wallSync = this.wallChatSync;
        if (wallSync != null) ((WallDatabase) wallSync.database).c();
        this.wallChatSync = null;

        WallChatSync baseChatSync = this.chatSync;
        if (baseChatSync != null) ((ChatDatabase) baseChatSync.database).close();
        this.chatSync = null;

        WallChatSync actSync = this.activitySync;
        if (actSync != null) ((ActivityDatabase) actSync.database).c();
        this.activitySync = null;

        MeetingRepository mr = this.meetingRepository;
        if (mr != null) mr.database.close();
        this.meetingRepository = null;

        AgendaDatabase agenda = this.agendaDatabase;
        if (agenda != null) agenda.close();
        this.agendaDatabase = null;

        HashMap cache = this.cacheMap;
        if (cache != null) cache.clear();

        if (clearDefault) this.defaultSync = null;
    }

    // --- Public accessors ---

    public final WallChatSync getActivitySync() {
        String slug = getSlug();
        WallChatSync current = this.activitySync;
        // TextUtils.equals treats two nulls as equal, so a cached instance built for a null slug
        // is reused while the slug stays null.
        if (current != null && TextUtils.equals((String) current.scope, slug)) {
            WallChatSync existing = this.activitySync;
            Intrinsics.checkNotNull(existing);
            return existing;
        }
        WallChatSync stale = this.activitySync;
        // The old instance's database gets c() before it is replaced. Example: the slug changes
        // from a to b, the old store gets c(), and a new store for b is built with mode 0.
        if (stale != null) ((ActivityDatabase) stale.database).c();

        // Mode 0 here, while getChatSync passes 1 and getWallSync passes 3.
        WallChatSync newSync = new WallChatSync(this, slug, 0);
        this.activitySync = newSync;
        return newSync;
    }

    /**
     * The slug is read again after refreshState runs, but can still be null when none is stored.
     * Callers such as getAppConfigFor and getMeetingRepository handle null themselves.
     */
    public final String getSlug() {
        String slug = (String) getActiveConfig().slug;
        // getActiveConfig may already have run refreshState for an invalid config; this second
        // refresh happens only when the slug is still null.
        if (slug == null) {
            refreshState();
            slug = (String) getActiveConfig().slug;
        }
        return slug;
    }

    /**
     * Always returns non-null. A missing config is first created with version "1", and an invalid
     * one triggers refreshState, which saves new values into the same object rather than replacing
     * it.
     */
    public final ActivityMeetingTimeSlotsBinding getActiveConfig() {
        if (this.activeConfig == null) {
            ActivityMeetingTimeSlotsBinding saved = new ActivityMeetingTimeSlotsBinding(5);
            saved.version = "1";
            this.activeConfig = saved;
        }
        ActivityMeetingTimeSlotsBinding current = this.activeConfig;
        if (current != null && !current.isValid()) {
            refreshState();
        }
        ActivityMeetingTimeSlotsBinding result = this.activeConfig;
        Intrinsics.checkNotNull(result);
        return result;
    }

    public final WallChatSync getChatSync() {
        String slug = getSlug();
        WallChatSync current = this.chatSync;
        if (current != null && TextUtils.equals((String) current.scope, slug)) {
            WallChatSync existing = this.chatSync;
            Intrinsics.checkNotNull(existing);
            return existing;
        }
        WallChatSync stale = this.chatSync;
        if (stale != null) ((ChatDatabase) stale.database).close();

        WallChatSync newSync = new WallChatSync(this, slug, 1);
        this.chatSync = newSync;
        return newSync;
    }

    public final AgendaDatabase getAgendaDatabase() {
        String slug = getSlug();
        AgendaDatabase existing = this.agendaDatabase;
        if (existing != null) {
            Intrinsics.checkNotNull(existing);
            // The cached database is reused only when both its slug and its key match. Example:
            // same slug but language changes from pl to en, so the old database is closed and a
            // new one opened for en.
            if (TextUtils.equals(existing.slug, slug)) {
                AgendaDatabase cached = this.agendaDatabase;
                Intrinsics.checkNotNull(cached);
                String key = cached.key;
                // Read directly from the field, which is safe because getSlug above went through
                // getActiveConfig and ensured it is non-null.
                ActivityMeetingTimeSlotsBinding config = this.activeConfig;
                Intrinsics.checkNotNull(config);
                if (TextUtils.equals(key, (String) config.language)) {
                    AgendaDatabase result = this.agendaDatabase;
                    Intrinsics.checkNotNull(result);
                    return result;
                }
            }
        }
        AgendaDatabase old = this.agendaDatabase;
        if (old != null) old.close();

        AgendaDatabase newDb = new AgendaDatabase(this, slug, (String) this.activeConfig.language);
        this.agendaDatabase = newDb;
        return newDb;
    }

    // The screens reach the event database under these names as well.
    public final AgendaDatabase getDatabase() {
        return getAgendaDatabase();
    }

    public final AgendaDatabase agendaDatabase() {
        return getAgendaDatabase();
    }

    public final AgendaDatabase getDatabaseHelper() {
        return getAgendaDatabase();
    }

    public final AgendaDatabase getDbHelper() {
        return getAgendaDatabase();
    }

    public final AgendaDatabase database() {
        return getAgendaDatabase();
    }

    public final AgendaDatabase databaseHelper() {
        return getAgendaDatabase();
    }

    /**
     * Adds nothing to MKAppCompanion; the static Companion field exists so callers can use the
     * companion form.
     */
    public static final class Companion extends MKAppCompanion {
    }

    // The active event's settings and the active selection, under the names callers use.
    public final AppConfig getConfig() {
        return getCurrentAppConfig();
    }

    public final AppConfig getAppConfig() {
        return getCurrentAppConfig();
    }

    public final AppConfig getSettings() {
        return getCurrentAppConfig();
    }

    public final ActivityMeetingTimeSlotsBinding getSession() {
        return getActiveConfig();
    }

    public final ActivityMeetingTimeSlotsBinding getSupportBinding() {
        return getActiveConfig();
    }

    public final WallChatSync getWallChatSync() {
        return getDefaultSync();
    }

    public final StatisticsManager getTracker() {
        return getStatisticsManager();
    }

    public final StatisticsManager getStatistics() {
        return getStatisticsManager();
    }

    public final StatisticsManager getAnalytics() {
        return getStatisticsManager();
    }

    public final AppConfig session() {
        return getCurrentAppConfig();
    }

    public final ActivityMeetingTimeSlotsBinding languageConfig() {
        return getActiveConfig();
    }

    /**
     * Created once and never cleared here, not even by resetState.
     */
    public final GroupRepository getGroupRepository() {
        if (this.groupRepository == null) {
            this.groupRepository = new GroupRepository(this);
        }
        GroupRepository result = this.groupRepository;
        Intrinsics.checkNotNull(result);
        return result;
    }

    /**
     * Created on demand. resetState nulls it, so the next call builds a new one.
     */
    public final ConferenceSync getConferenceSync() {
        if (this.conferenceSync == null) {
            this.conferenceSync = new ConferenceSync(this);
        }
        ConferenceSync result = this.conferenceSync;
        Intrinsics.checkNotNull(result);
        return result;
    }

    /**
     * Returns null when no slug is available.
     */
    public final AppConfig getCurrentAppConfig() {
        return getAppConfigFor(getSlug());
    }

    /**
     * Keeps a single slot keyed by AppConfig.id. Example: looking up a, then b, then a builds
     * three objects, because each switch overwrites the slot.
     */
    public final AppConfig getAppConfigFor(String slug) {
        if (slug == null) {
            return null;
        }
        AppConfig current = this.appConfig;
        if (current != null) {
            Intrinsics.checkNotNull(current);
            if (TextUtils.equals(current.id, slug)) {
                return this.appConfig;
            }
        }
        AppConfig newConfig = new AppConfig(this, slug);
        this.appConfig = newConfig;
        return newConfig;
    }

    public final StatisticsManager getStatisticsManager() {
        // The group of the event the statistics are about.
        pl.elnobex.mkonferencja.model.ConferenceGroup eventGroup = getGroupRepository().getActiveConferenceGroup();
        // Without an active group an empty string is passed to p.R, so the key still depends on
        // p.R's handling of empty input.
        String group = eventGroup != null ? eventGroup.guid : "";
        String key = p.R(group, "-", "");
        StatisticsManager current = this.statisticsManager;
        // An existing manager is kept for the process lifetime and only has its sessionKey
        // overwritten, so it follows group changes without being rebuilt.
        if (current != null) {
            current.sessionKey = key;
            Intrinsics.checkNotNull(current);
            return current;
        }

        StatisticsManager newManager = new StatisticsManager(this, key);
        this.statisticsManager = newManager;
        return newManager;
    }

    public final MeetingRepository getMeetingRepository() {
        String slug = getSlug();
        MeetingRepository current = this.meetingRepository;
        if (current != null && TextUtils.equals(current.meetingId, slug)) {
            MeetingRepository existing = this.meetingRepository;
            Intrinsics.checkNotNull(existing);
            return existing;
        }
        MeetingRepository old = this.meetingRepository;
        // Closes the old meeting database before swapping, since only one repository is held at a
        // time.
        if (old != null) old.database.close();

        // The constructor never gets null; a missing slug becomes an empty string.
        MeetingRepository newRepo = new MeetingRepository(this, slug != null ? slug : "");
        this.meetingRepository = newRepo;
        return newRepo;
    }

    public final WallChatSync getDefaultSync() {
        WallChatSync current = this.defaultSync;
        if (current != null) return current;

        // Uses the one-argument constructor, with no slug or mode, unlike the slug-scoped syncs.
        WallChatSync wallSync = new WallChatSync(this);
        this.defaultSync = wallSync;
        return wallSync;
    }

    public final WallChatSync getWallSync() {
        String slug = getSlug();
        WallChatSync current = this.wallChatSync;
        if (current != null && TextUtils.equals((String) current.scope, slug)) {
            WallChatSync existing = this.wallChatSync;
            Intrinsics.checkNotNull(existing);
            return existing;
        }
        WallChatSync stale = this.wallChatSync;
        // The previous wall store gets c() before the mode 3 instance for the new slug replaces
        // it.
        if (stale != null) ((WallDatabase) stale.database).c();

        WallChatSync newSync = new WallChatSync(this, slug, 3);
        this.wallChatSync = newSync;
        return newSync;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.getLocalClassName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        if (this.pendingBanner) {
            androidx.appcompat.app.AppCompatActivity componentActivity = activity instanceof androidx.appcompat.app.AppCompatActivity ? (androidx.appcompat.app.AppCompatActivity) activity : null;
            if (componentActivity != null) {
                G9.B_2.w(S_2.f(componentActivity), null, new ActivityResumeBlock(activity, null), 3);
            }
        }
        this.pendingBanner = false;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.getLocalClassName();

        // Splash screens are left out of startedActivities, so a splash that hands off to the next
        // screen does not count as a separate app start.
        if (!activity.getClass().equals(SplashActivity.class)) {
            this.startedActivities++;
            // Reaching 1 means this is the first counted activity since all counted activities
            // stopped, so statistics are requested once per return to the foreground.
            if (this.startedActivities == 1) {
                getStatisticsManager().requestAsync((String) getActiveConfig().slug);
            }
        }

        // LockScreenActivity and the login, event-switch and splash flows are excluded so the PIN
        // screen neither relaunches itself nor blocks signing in.
        if (this.lockScreenEnabled && !activity.getClass().equals(SplashActivity.class)
                && !activity.getClass().equals(LoginActivity.class)
                && !activity.getClass().equals(EventSwitcherActivity.class)
                && !activity.getClass().equals(LockScreenActivity.class)) {
            AppConfig config = getCurrentAppConfig();
            if (config != null && config.requirePin) {
                // Launched from the application context rather than the activity, with flags that
                // also reset the task.
                Intent intent = new Intent(this, (Class<?>) LockScreenActivity.class);
                intent.setFlags(268435456 | 32768);
                startActivity(intent);
            }
        }

        // Clears any flag left by an earlier start that no resume consumed, so only this start can
        // set it.
        this.pendingBanner = false;

        AppConfig storedConfig = this.appConfig;
        // Reads the cached appConfig without forcing it to load, so the banner is never considered
        // before some other path has built it.
        if (storedConfig != null && storedConfig.bannerDisplay > 0 && storedConfig.bannerDisplayTime > 0 && this.visibleActivities == 0) {
            MainActivity.Companion.getClass();
            if (MainActivity.isActive && !(activity instanceof LoginActivity) && !(activity instanceof RegisterActivity)
                    && !(activity instanceof EventSwitcherActivity) && !(activity instanceof BannerActivity)
                    && !(activity instanceof SplashActivity)) {
                AppConfig currentConfig = getCurrentAppConfig();
                if (currentConfig != null) {
                    // Counter that cycles through 0..bannerDisplay-1. With bannerDisplay 3: stored
                    // 0 makes the banner eligible and stores 1, then 1 stores 2, then 2 gives next
                    // 3, which is not below 3, so 0 is stored. The banner is therefore eligible on
                    // every third counted start.
                    long showsCount = currentConfig.getLongPref("bannerShowsCount");
                    if (showsCount == 0L) {
                        if (AppHelpers.isNotEmpty(currentConfig.banner) || AppHelpers.isNotEmpty(currentConfig.bannerIos)) {
                            BannerActivity.Companion.getClass();
                            // Access companion object static field bannerDismissed
                            BaseActivity.Companion.getClass();
                            // A banner the user already dismissed is not queued again even when
                            // the counter is at 0.
                            if (!BaseActivity.bannerDismissed) {
                                this.pendingBanner = true;
                            }
                        }
                    }
                    long nextCount = showsCount + 1;
                    currentConfig.putLong(nextCount < currentConfig.bannerDisplay ? nextCount : 0L, "bannerShowsCount");
                }
            }
        }

        // Done last so the visibleActivities == 0 check above sees the count before this activity;
        // LockScreenActivity is counted here even though the PIN check skips it.
        if (!activity.getClass().equals(SplashActivity.class)
                && !activity.getClass().equals(LoginActivity.class)
                && !activity.getClass().equals(EventSwitcherActivity.class)) {
            this.visibleActivities++;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.getLocalClassName();

        // Mirrors the exclusions in onActivityStarted exactly; changing one list without the other
        // would let the counters drift.
        if (!activity.getClass().equals(SplashActivity.class)
                && !activity.getClass().equals(LoginActivity.class)
                && !activity.getClass().equals(EventSwitcherActivity.class)) {
            this.visibleActivities--;
        }

        if (!activity.getClass().equals(SplashActivity.class)) {
            this.startedActivities--;
        }
    }

    @Override
    public void onCreate() {
        ensureInitialized();

        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        // Crashlytics must be registered with Firebase; without it, startup fails here instead of
        // running without crash reporting.
        if (crashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics.setCrashlyticsCollectionEnabled(true);

        Pattern pattern = Pattern.compile("(pl|eu|us|com).(mconference|mkonferencja|stettiner).*[a-zA-Z\\d]");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        String packageName = getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        // If the package name does not match the pattern, the process exits before any receivers
        // or callbacks are registered; the throw is reached only if System.exit returns.
        if (!pattern.matcher(packageName).matches()) {
            System.exit(0);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }

        ActivityDelegate delegate = new ActivityDelegate(21, false);
        // lifecycleData has to be set here because the constructor arguments do not provide it.
        delegate.lifecycleData = new MutableLiveData();
        this.activityDelegate = delegate;

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.lifecycleObserver);
        B3.a_2.b = false;
        // From here on every activity start and stop updates the counters, so activities started
        // earlier are not counted.
        registerActivityLifecycleCallbacks(this);

        PushHelper pushHelper = PushMessagingService.Companion;
        String generalChannelName = getString(R.string.notification_channel_general);
        Intrinsics.checkNotNullExpressionValue(generalChannelName, "getString(...)");
        pushHelper.getClass();
        // Creates the general and chat notification channels with localized names before any push
        // message can arrive on them.
        PushHelper.createChannel(this, "general", generalChannelName);

        String chatChannelName = getString(R.string.notification_channel_chat);
        Intrinsics.checkNotNullExpressionValue(chatChannelName, "getString(...)");
        PushHelper.createChannel(this, "chat", chatChannelName);

        // Local broadcasts reach only receivers in this process; each action is handled by its own
        // receiver instance.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(this.logoutReceiver, new IntentFilter("mmlogin-event-logout"));
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(this.eventsReceiver, new IntentFilter("EVENT_SHOW_EVENTS_LIST"));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(this.logoutReceiver);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(this.eventsReceiver);
        resetState(true);
    }

    /**
     * Saves activeConfig with null and, when a slug is stored under activeSlug, saves it again
     * with that slug before asking statistics to refresh. Because getStatisticsManager creates the
     * group repository and the manager, both null checks below pass on every call. An absent
     * activeConfig skips both saves.
     */
    public final void refreshState() {
        System.currentTimeMillis();
        getStatisticsManager();
        GroupRepository.getCurrentGroupGuid(false);

        ActivityMeetingTimeSlotsBinding config = this.activeConfig;
        if (config != null) {
            config.save(this, null);
        }

        ChatMessageInfo chatInfo = null;
        GroupRepository groupRepo = this.groupRepository;
        if (groupRepo != null) {
            ChatMessageInfo info = new ChatMessageInfo();
            EncryptedPrefs prefs = groupRepo.prefs;
            // Only a stored slug makes the info usable; a record with only activeMode set is
            // ignored.
            info.slug = prefs.getString2("activeSlug", null);
            info.securityMode = prefs.getInt2(0, "activeMode");
            if (info.slug != null) {
                chatInfo = info;
            }
        }

        if (chatInfo != null) {
            ActivityMeetingTimeSlotsBinding cfg = this.activeConfig;
            if (cfg != null) {
                cfg.save(this, chatInfo.slug);
            }
        }

        StatisticsManager stats = this.statisticsManager;
        if (stats != null) {
            ActivityMeetingTimeSlotsBinding activeCfg = this.activeConfig;
            // Requests statistics for the slug after the save above, so the request uses the
            // updated value.
            stats.requestAsync(activeCfg != null ? (String) activeCfg.slug : null);
        }

        if (chatInfo != null) {
            Intrinsics.checkNotNullExpressionValue(chatInfo.slug, "slug");
        }

        System.currentTimeMillis();
    }

    /**
     * super.onCreate runs on both branches, so callers must call this exactly once per onCreate,
     * as onCreate does.
     */
    public final void ensureInitialized() {
        if (this.initialized) {
            super.onCreate();
            return;
        }
        this.initialized = true;
        ((ApplicationEntryPoint) this.componentProvider.generatedComponent()).getClass();
        super.onCreate();
    }

    public final void scheduleConnectionJob() {
        ComponentName serviceName = new ComponentName(this, (Class<?>) ConnectionJobService.class);
        JobInfo.Builder builder = new JobInfo.Builder(0, serviceName);
        // Job id 0 is fixed, so scheduling again replaces any pending job with that id; it can
        // start no sooner than 10 seconds after scheduling.
        builder.setMinimumLatency(10 * 1000L); // 10 seconds
        Object jobService = getSystemService(JobScheduler.class);
        JobScheduler scheduler = (JobScheduler) jobService;
        scheduler.schedule(builder.build());
    }
}
