/*
 * Hosts the app's navigation drawer and one content fragment, which it picks from configured menu
 * entries by their numeric type. onCreate applies the toolbar colour and checks configuration. It
 * then shows the default entry, or hands a launch intent carrying an "action" extra to
 * DeepLinkHandler, and registers four local broadcast receivers that onDestroy unregisters.
 * showEntry resolves an entry, blocks it behind the login or public-profile dialogs when needed,
 * and maps its type to a fragment. finishShow then sets the title, logs a statistics event, syncs
 * the drawer selection and displays the fragment. onResume rechecks the access code, handles a
 * DEEP_LINK_DATA extra, refreshes config no more than once per half hour and raises one-time or
 * blocking dialogs; companion helpers let other code open entries by type and value.
 */
package pl.elnobex.mkonferencja.activities

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.BaseActivity
import app.base.BaseFragment
import app.databinding.ViewContentWebBinding as WebViewBinding
import com.google.android.material.appbar.MaterialToolbar
import app.core.UserApi
import app.dialogs.ColoredButtonFragment
import app.dialogs.TwoFieldInputDialog
import app.dispatch2.ActionHandler
import app.dispatch2.ServiceFactory
import kotlinx.coroutines.launch
import listeners.ClickListener
import app.meetings.HotelRoomsFragment
import app.meetings.MeetingsFragment2
import model.AgendaFilter
import pl.elnobex.mkonferencja.model.MenuItem2
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment
import pl.elnobex.mkonferencja.manager.PushMessagingService
import app.screens.AboutFragment
import app.screens.ActivitiesFragment
import app.screens.ActivityCallbacks
import app.screens.AgendaFragment
import app.screens.AgendaGroupsFragment
import app.screens.AgendaListFragment
import app.screens.BusinessCardFragment
import app.screens.ChatRoomsFragment
import app.screens.ConferenceDetailFragment
import app.screens.ContactsListFragment
import screens.Dummy
import app.screens.EventFragment
import app.screens.FragmentFactory
import app.screens.GalleryFragment
import app.screens.ItemFactory
import app.screens.LoginFragment
import app.screens.MaterialListFragment
import app.screens.MaterialsFragment
import app.screens.NotificationsFragment
import app.screens.ParticipantsFragment
import app.screens.PartnerFilter
import app.screens.PartnerTabsFragment
import app.screens.ProductListFragment
import app.screens.RecyclerListFragment2
import app.screens.FormFragment as RegistrationFormFragment
import app.screens.RegistrationQrFragment
import app.screens.FormFragment as RegistrationStatusFragment
import app.screens.RssFeedFragment
import app.screens.SearchFragment
import app.screens.SettingsFragment
import app.screens.StreamFragment
import app.screens.SurveyListFragment
import app.screens.TagsFragment
import app.screens.WallFragment
import app.screens.WebViewFragment
import app.sync.AppConfig
import app.sync.AgendaDatabase as DatabaseHelper
import app.sync.EncryptedPrefs
import app.sync.MenuRefreshCallback
import app.sync.ConferenceSync as UserSync
import app.util.AppHelpers as TextHelper
import theme.ThemeColors
import app.ui2.MainActions
import app.ui2.MainActivityActionReceiver
import app.util2.DialogUtils

class MainActivity : BaseActivity(), ActivityCallbacks {

    /**
     * Looked up in onCreate from R.id.navigation; it is null before that, or when the layout holds
     * no such fragment, so every use goes through a safe call.
     */
    var navigationDrawer: NavigationDrawerFragment? = null
    /**
     * Type of the entry last shown, 0 before the first showEntry. showEntry sets it before its
     * login and profile gates and restores the previous value when a gate blocks, and
     * onBackPressed compares it with the default entry's type.
     */
    var currentEntryId = 0
    /**
     * onResume consumes this once: it clears the flag, then shows and selects the default entry.
     */
    var pendingNavigation = false
    /**
     * Captured in onCreateOptionsMenu so the privacy action can be hidden when module 101 is off.
     */
    var privacyMenuItem: MenuItem? = null
    /**
     * Fragment built by the latest showEntry, which nulls it first. An entry type with no branch,
     * or type 30 without values, therefore reaches finishShow with null.
     */
    var currentFragment: Fragment? = null
    /**
     * Registered in onCreate because AndroidX only accepts result launchers registered while the
     * activity is being created.
     */
    var notificationPermissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * All four receivers share one class and differ only in the second argument; each is bound to
     * its own action string in onCreate and unregistered in onDestroy.
     */
    val loginReceiver = MainActivityActionReceiver(this, 2)
    val accessDeniedReceiver = MainActivityActionReceiver(this, 3)
    val profileStatusReceiver = MainActivityActionReceiver(this, 1)
    val agendaGroupsReceiver = MainActivityActionReceiver(this, 0)

    /**
     * Every finish, including the one in the onResume access-code path, plays the backward
     * transition instead of the default one.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_backward_in, R.anim.activity_backward_out)
    }

    /**
     * Back is resolved in a fixed order: close an open drawer, pop the fragment back stack, step
     * back in WebView history, jump to the default entry, and only then fall back to the platform
     * behaviour.
     */
    override fun onBackPressed() {
        if (navigationDrawer?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            navigationDrawer?.drawerLayout?.closeDrawers()
            return
        }
        val fm = supportFragmentManager
        if (fm.backStackEntryCount >= 1) {
            supportFragmentManager.popBackStack()
            return
        }
        val fragments = supportFragmentManager.fragments
        // The last fragment in the manager's list is treated as the visible content.
        val topFragment = fragments.lastOrNull()
        if (topFragment is WebViewFragment) {
            // viewRef is null when the fragment's view does not exist, and then web history is
            // skipped.
            val web = topFragment.viewRef as WebViewBinding?
            if (web != null && web.webView.canGoBack()) {
                web.webView.goBack()
                return
            }
        }
        UserApi(this)
        // Pressing back from any entry other than the default returns to the default entry instead
        // of leaving the app. For example, with entry 7 showing and default type 3, back shows
        // type 3; pressing back again there falls through to super.
        val backEntry = settings?.getDefaultMenuItem(UserApi.isLoggedIn())
        if (backEntry != null && currentEntryId != backEntry.type) {
            // A logged-in user whose default entry is type 11 (the registration QR screen in
            // showEntry) is not redirected there; back then falls through to super.
            if (!UserApi.isLoggedIn() || backEntry.type != 11) {
                showEntry(backEntry, true, true)
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_fragment)
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        // The configured primary colour wins; the resource colour is used only when the config or
        // its colour is missing.
        val toolbarColor = MKApp.instance!!.config?.colorPrimary ?: MKApp.instance!!.getColor(R.color.colorPrimary)
        toolbar?.setBackgroundColor(toolbarColor)
        setSupportActionBar(toolbar)
        // On false, ensureConfigured has already launched SplashActivity on a cleared task, so
        // setup stops here and no receivers are registered.
        if (!ensureConfigured()) return
        // Companion flag visible to other code; it stays true from a configured onCreate until
        // onDestroy.
        isActive = true
        navigationDrawer = supportFragmentManager.findFragmentById(R.id.navigation) as NavigationDrawerFragment?
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the refresh is cancelled if the activity is destroyed
            // first.
            app.ui2.MainRefreshTask(this@MainActivity).run()
        }
        notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        }
        val intentExtras = intent.extras
        // A launch intent with an "action" extra is routed through DeepLinkHandler, and no entry
        // is shown here on that path.
        if (intentExtras != null && intentExtras.containsKey("action")) {
            lifecycleScope.launch {
                app.ui2.DeepLinkHandler(this@MainActivity).handle()
            }
        } else {
            UserApi(this)
            // Falls back from the default entry to the first menu item; with neither present, the
            // content area stays empty.
            val defaultEntry = settings?.getDefaultMenuItem(UserApi.isLoggedIn())
            if (defaultEntry != null) {
                showEntry(defaultEntry, false, false)
            } else {
                val firstEntry = settings?.menuItems?.getOrNull(0)
                if (firstEntry != null) {
                    showEntry(firstEntry, false, false)
                }
            }
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, IntentFilter("mmlogin-event-login"))
        LocalBroadcastManager.getInstance(this).registerReceiver(accessDeniedReceiver, IntentFilter("ACTION_ACCESS_DENIED"))
        LocalBroadcastManager.getInstance(this).registerReceiver(profileStatusReceiver, IntentFilter("ACTION_PROFILE_STATUS_CHANGED"))
        LocalBroadcastManager.getInstance(this).registerReceiver(agendaGroupsReceiver, IntentFilter("ACTION_AGENDA_GROUPS_CHANGED"))
        // The drawer needs both its own fragment id and the DrawerLayout to wire its toggle.
        navigationDrawer?.setUp(R.id.navigation, findViewById<DrawerLayout>(R.id.drawer))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0.0f
        // POST_NOTIFICATIONS is only a runtime permission from API 33, so older versions skip the
        // request.
        if (Build.VERSION.SDK_INT >= 33) {
            notificationPermissionLauncher?.launch("android.permission.POST_NOTIFICATIONS")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        privacyMenuItem = menu.findItem(R.id.action_privacy)
        menu.findItem(R.id.action_qr)
        // The privacy action stays hidden unless module 101 is enabled, including when settings
        // are null.
        if (settings?.isModuleEnabled(101) != true) {
            privacyMenuItem?.isVisible = false
        }
        return true
    }

    /**
     * Mirrors the four registrations in onCreate and clears isActive.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(accessDeniedReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(profileStatusReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(agendaGroupsReceiver)
        isActive = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home/up button toggles the drawer: it closes the drawer if open, otherwise opens it
        // from the start edge, and consumes the click in both cases.
        if (item.itemId == android.R.id.home) {
            val drawerFragment = navigationDrawer
            if (drawerFragment?.drawerLayout != null) {
                if (drawerFragment.drawerLayout?.isDrawerOpen(drawerFragment.fragmentContainerView!!) == true) {
                    navigationDrawer?.drawerLayout?.closeDrawers()
                    return true
                }
                navigationDrawer?.drawerLayout?.openDrawer(GravityCompat.START)
            }
            return true
        } else if (item.itemId == R.id.action_privacy) {
            val intent = Intent(this, PrivacyPolicyActivity::class.java)
                .putExtra("type", 1)
                .putExtra("regulations", true)
            startActivity(intent, null as Bundle?)
            overridePendingTransition(R.anim.activity_forward_in, R.anim.activity_forward_out)
            return true
        } else if (item.itemId == R.id.action_qr) {
            // Same activity and mode as the privacy action, but without the regulations flag; a
            // logged-in user's profile id is passed as "text".
            val intent = Intent(this, PrivacyPolicyActivity::class.java)
                .putExtra("type", 1)
            val session = if (UserApi.isLoggedIn()) UserApi.getProfile() else null
            if (session != null) {
                intent.putExtra("text", session.id)
            }
            startActivity(intent, null as Bundle?)
            overridePendingTransition(R.anim.activity_forward_in, R.anim.activity_forward_out)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Checks are ordered so that each early exit (missing config, missing access code, forced
        // avatar) skips everything after it.
        if (!ensureConfigured()) return
        var hasAccess = true
        // The access code is enforced only when the cached active conference is secured by a code.
        // Its confirmation lives in encrypted prefs named per slug; slug "abc" reads "config_abc".
        val status = MKApp.instance!!.getGroupRepository().getActiveConferenceCached()
        if (status != null) {
            val encryptedPrefs = EncryptedPrefs("config_${MKApp.instance!!.getSlug()}", false)
            if (status.securedByCode) {
                hasAccess = encryptedPrefs.getBoolean("accessCodeConfirmed", false)
            }
        }
        // Without access, the active conference is cleared and the user goes back to event
        // selection, while this activity finishes.
        if (!hasAccess) {
            MKApp.instance!!.getGroupRepository().clearActiveConference()
            startActivity(Intent(this, EventSwitcherActivity::class.java))
            overridePendingTransition(R.anim.activity_backward_in, R.anim.activity_forward_out_not)
            finish()
            return
        }
        val deepLinkData = intent.getStringExtra("DEEP_LINK_DATA")
        val uri = intent.data
        uri?.toString()
        // For data ending in "/module/agenda", substringAfter yields "agenda"; the entry opened is
        // the one found for type 3.
        if (TextHelper.isNotEmpty(deepLinkData)) {
            if (deepLinkData != null && deepLinkData.contains("/ai/r/")) {
                val ticketCode = deepLinkData.substringAfter("/ai/r/")
                lifecycleScope.launch {
                }
            } else if (deepLinkData != null && deepLinkData.contains("/module/")) {
                val moduleName = deepLinkData.substringAfter("/module/")
                val moduleEntry = findMenuEntry(3)
                showEntry(moduleEntry, true, true)
            }
        }
        // The extra is blanked rather than removed; isNotEmpty then skips it on later resumes, so
        // one deep link is handled only once.
        intent.putExtra("DEEP_LINK_DATA", "")
        // Drawer items are rebuilt on every resume, so changes to login state or config show up.
        navigationDrawer?.refreshMenuItems()
        val chatFragment = currentFragment
        // Chat rooms reload only when that fragment is current and visible.
        if (chatFragment is ChatRoomsFragment && chatFragment.isVisible) {
            chatFragment.loadRooms()
        }
        val config = settings
        if (config != null) {
            // lastRefresh is 0 when no refresh was stored yet, so the time difference is huge and
            // the first resume with a token fetches.
            val lastRefresh = config.getLongPref("refreshConfig")
            // Refresh the configuration at most every 30 minutes
            if (System.currentTimeMillis() - lastRefresh > 1800000 && config.getStringPref("token") != null) {
                config.fetchConfig(MenuRefreshCallback(lastRefresh, config))
            }
        }
        // Shown at most once: the flag is set before the dialog appears, so even a dismissed
        // dialog will not return. It needs both modules 113 and 8.
        if (settings?.isModuleEnabled(113) == true && settings?.isModuleEnabled(8) == true && settings?.getFlag("MODULE_NOTIFICATION_TAG") != true) {
            settings?.setFlag("MODULE_NOTIFICATION_TAG", true)
            val title = getString(R.string.information)
            val msg = getString(R.string.notification_tag_info)
            val color = MKApp.instance!!.config?.colorAccent ?: MKApp.instance!!.getColor(R.color.colorAccent)
            DialogUtils.showInfo(this, title, msg, color, MainActions(this, 1), 9)
        }
        lifecycleScope.launch {
        }
        // User config and user data are refreshed on every resume, before the profile-related
        // checks below.
        UserApi(this).refreshUserConfig(null, false)
        UserSync.syncUserData(this, MKApp.instance!!.getChatSync())
        // A logged-in user with an empty photo is sent to UserActivity while forceAvatar is on;
        // the check repeats on each resume until a photo exists.
        if (settings?.forceAvatar == true && UserApi.isLoggedIn() && TextUtils.isEmpty(UserApi.getProfile().photo)) {
            val profileIntent = Intent(this, UserActivity::class.java).putExtra("showAnimation", false)
            startActivity(profileIntent, null as Bundle?)
            overridePendingTransition(R.anim.activity_forward_in, R.anim.activity_forward_out)
            return
        }
        if (pendingNavigation) {
            pendingNavigation = false
            val entry = settings?.getDefaultMenuItem(UserApi.isLoggedIn())
            showEntry(entry, true, true)
            navigationDrawer?.selectItem(entry)
        }
        // Same conditions as the profile gate in showEntry, but the prompt here carries no blocked
        // entry.
        if (UserApi.isLoggedIn() && settings?.askForPublicProfile == true && !UserApi.isPublicProfile() && settings?.getFlag("askForPublicProfile") != true) {
            showProfileDialog(null)
        }
        // The tag lookup keeps repeated resumes from stacking several forced-password dialogs, and
        // the non-cancelable dialog cannot be dismissed by back or an outside tap.
        if (UserApi.isLoggedIn() && UserApi.getProfile().changePassword && supportFragmentManager.findFragmentByTag("DialogForcePass") == null) {
            val dialog = TwoFieldInputDialog().apply {
                itemFactory = MainActions(this@MainActivity, 0)
                onConfirm = ActionHandler(11, this@MainActivity)
                isCancelable = false
            }
            dialog.show(supportFragmentManager, "DialogForcePass")
        }
    }

    fun findMenuEntry(type: Int): MenuItem2? {
        // Returns null when settings are missing or no item has the type.
        return settings?.findMenuItem(type)
    }

    /**
     * Both the app slug and the stored token are required. On failure, NEW_TASK with CLEAR_TASK
     * makes SplashActivity the only task entry, and callers must stop on false.
     */
    fun ensureConfigured(): Boolean {
        if (TextHelper.isEmpty(MKApp.instance!!.getSlug()) || TextHelper.isEmpty(settings?.getStringPref("token"))) {
            val intent = Intent(applicationContext, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent, null as Bundle?)
            overridePendingTransition(R.anim.activity_forward_in, R.anim.activity_forward_out)
            return false
        }
        return true
    }

    /**
     * closeDrawer and animated are only passed through to showFragment, except that type 18 and 30
     * take an early return with the same call.
     */
    fun showEntry(entry: MenuItem2?, closeDrawer: Boolean, animated: Boolean) {
        if (!ensureConfigured()) return
        val startTime = System.currentTimeMillis()
        DialogUtils.hideKeyboard(this)
        var targetEntry = entry
        // A null entry falls back to the default item for the login state, then to the first menu
        // item; if both are missing, nothing changes.
        if (targetEntry == null) {
            UserApi(this)
            targetEntry = settings?.getDefaultMenuItem(UserApi.isLoggedIn())
            if (targetEntry == null) {
                val items = settings?.menuItems
                if (items != null && items.isNotEmpty()) {
                    targetEntry = items[0]
                }
            }
        }
        if (targetEntry == null) return
        val entryOrder = targetEntry.order
        val entryType = targetEntry.type
        val entryOperator = targetEntry.operator
        val entryValues = targetEntry.values
        // Notifications are updated on every navigation attempt, even one later blocked by a gate.
        PushMessagingService.updateNotifications(this, false)
        val previousEntryId = currentEntryId
        // Set optimistically; both gates below restore previousEntryId and reselect that entry in
        // the drawer.
        currentEntryId = entryType
        // -1 means no list id; finishShow then logs the event without one.
        var photoId = -1
        UserApi(this)
        // Guests opening a login-only entry get a login-required dialog and stay on the previous
        // entry.
        if (!UserApi.isLoggedIn() && targetEntry.requiresLogin) {
            currentEntryId = previousEntryId
            val previousEntry = findMenuEntry(previousEntryId)
            navigationDrawer?.selectItem(previousEntry)
            val loginFragment = ColoredButtonFragment().apply {
                itemFactory = MainActions(this@MainActivity, 3)
            }
            loginFragment.show(supportFragmentManager, "DialogLoginRequired")
            return
        }
        // Restricted entries need a public profile while askForPublicProfile is on, until the user
        // has answered the question once (the flag). The blocked entry is handed to the dialog.
        if (UserApi.isLoggedIn() && settings?.askForPublicProfile == true && !UserApi.isPublicProfile() && settings?.getFlag("askForPublicProfile") != true && settings != null && AppConfig.isRestrictedItem(targetEntry)) {
            currentEntryId = previousEntryId
            val previousEntry = findMenuEntry(previousEntryId)
            navigationDrawer?.selectItem(previousEntry)
            showProfileDialog(targetEntry)
            return
        }
        currentFragment = null
        when (entryType) {
            1 -> currentFragment = ConferenceDetailFragment()
            // A missing values list becomes an empty one, so the fragment always receives a
            // non-null list.
            2 -> {
                val rssFragment = RssFeedFragment().apply {
                    this.feeds = entryValues ?: ArrayList<Int>()
                    this.category = entryOperator
                    this.feedName = targetEntry.title
                    this.pendingMessage = targetEntry.message
                    this.photoId = targetEntry.photo
                }
                currentFragment = rssFragment
            }
            3 -> {
                val agendaFragment: BaseFragment<*>
                // Keeps agenda filters whose id matches one of the user's groups, in the user's
                // group order; a filter id listed twice among all filters is added twice.
                val userFilters = UserApi.getGroupList()
                val allFilters = DatabaseHelper.getAgendaFilters()
                val mergedFilters = ArrayList<AgendaFilter>()
                for (userFilter in userFilters) {
                    for (filter in allFilters!!) {
                        if (userFilter.id == filter.id) {
                            mergedFilters.add(filter)
                        }
                    }
                }
                // Zero or one match shows a single agenda. Admins get no filter, others get the
                // match or null. For example, groups [2,5] and filters [1,2,3] merge to [2], so a
                // non-admin sees filter 2.
                if (mergedFilters.size <= 1) {
                    val flag = settings?.getFlag("fav") == true
                    agendaFragment = if (UserApi.isAdmin()) {
                        AgendaFragment.create(flag, targetEntry.order, null, targetEntry.message, targetEntry.photo)
                    } else {
                        AgendaFragment.create(flag, targetEntry.order, mergedFilters.firstOrNull(), targetEntry.message, targetEntry.photo)
                    }
                } else if (mergedFilters.size > 1) {
                    // More than one match shows a group picker that gets the merged list and the
                    // shared container id.
                    agendaFragment = AgendaGroupsFragment().apply {
                        this.items = mergedFilters
                        this.order = entryOrder
                        this.containerId = R.id.container
                        this.pendingMessage = targetEntry.message
                        this.photoId = targetEntry.photo
                    }
                } else {
                    val flag = settings?.getFlag("fav") == true
                    agendaFragment = AgendaFragment.create(flag, targetEntry.order, null, targetEntry.message, targetEntry.photo)
                }
                currentFragment = agendaFragment
            }
            4 -> currentFragment = ContactsListFragment().apply {
                this.pendingMessage = targetEntry.message
                this.photoId = targetEntry.photo
            }
            5 -> currentFragment = LoginFragment()
            6 -> {
                // The entry's order is also stored statically on PartnerFilter before the fragment
                // is built.
                PartnerFilter.lastOrder = entryOrder
                currentFragment = PartnerFilter().apply {
                    this.items = entryValues ?: ArrayList<Int>()
                    this.operator = entryOperator
                    this.pendingMessage = targetEntry.message
                    this.photoId = targetEntry.photo
                }
            }
            7 -> currentFragment = RecyclerListFragment2().apply {
                this.items = entryValues ?: ArrayList<Int>()
                this.operator = entryOperator
                this.order = entryOrder
                this.pendingMessage = targetEntry.message
                this.photoId = targetEntry.photo
            }
            8 -> currentFragment = NotificationsFragment().apply {
                this.pendingMessage = targetEntry.message
                this.photoId = targetEntry.photo
            }
            9 -> currentFragment = TagsFragment().apply {
                this.pendingMessage = targetEntry.message
                this.photoId = targetEntry.photo
            }
            // The gallery is built through FragmentFactory with the entry's title, message and
            // photo.
            10 -> currentFragment = FragmentFactory.create(GalleryFragment.Companion, targetEntry.title, 0, null, targetEntry.message, targetEntry.photo, 6)
            11 -> {
                // The cached conference becomes the QR fragment's info, and the theme accent
                // colour becomes its tint.
                val status = MKApp.instance!!.getGroupRepository().getActiveConferenceCached()
                val primary = ThemeColors.primary()
                ThemeColors.secondary()
                val color = ThemeColors.accent()
                val qrFragment = RegistrationQrFragment()
                qrFragment.status = null
                qrFragment.info = status
                qrFragment.sessionId = primary
                qrFragment.tintColor = color
                currentFragment = qrFragment
            }
            12 -> currentFragment = SurveyListFragment().apply {
                this.surveys = entryValues
                this.filter = entryOperator
                this.pendingMessage = targetEntry.message
                this.photoId = targetEntry.photo
            }
            13 -> currentFragment = ParticipantsFragment().apply {
                this.filterMode = 0
                this.tagsFiltered = false
                this.pendingMessage = targetEntry.message
                this.photoId = targetEntry.photo
            }
            14 -> currentFragment = ChatRoomsFragment().apply {
                this.pendingMessage = targetEntry.message
                this.photoId = targetEntry.photo
            }
            15 -> currentFragment = MaterialListFragment().apply {
                this.items = null
                this.pendingMessage = targetEntry.message
                this.photoId = targetEntry.photo
            }
            16 -> currentFragment = SettingsFragment()
            17 -> currentFragment = AboutFragment()
            18 -> {
                // The first value is used as the list id and logged with it. With no values, -1 is
                // passed both to ItemFactory and to finishShow.
                if (entryValues != null && entryValues.size > 0) {
                    photoId = (entryValues[0] as Number).toInt()
                }
                currentFragment = ItemFactory.create(R.id.container, targetEntry.title, photoId, entryOrder, -1, false)
                return finishShow(targetEntry, entryType, photoId, closeDrawer, animated)
            }
            19 -> currentFragment = WallFragment().apply {
                this.pendingMessage = targetEntry.message
                this.photoId = targetEntry.photo
            }
            21 -> currentFragment = ActivitiesFragment().apply {
                this.selectedPosition = -1
                this.reloadOnResume = true
                this.pendingMessage = targetEntry.message
                this.photoId = targetEntry.photo
            }
            22 -> currentFragment = ProductListFragment().apply {
                this.selectedPosition = -1
                this.shouldReload = true
                this.pendingMessage = targetEntry.message
                this.photoId = targetEntry.photo
            }
            23 -> currentFragment = MeetingsFragment2().apply {
                this.pendingMessage = targetEntry.message
                this.photoId = targetEntry.photo
            }
            24 -> currentFragment = RegistrationFormFragment()
            25 -> currentFragment = RegistrationStatusFragment()
            26 -> currentFragment = BusinessCardFragment().apply {
                this.pendingMessage = targetEntry.message
                this.photoId = targetEntry.photo
            }
            27 -> currentFragment = WebViewFragment().apply {
                // For a web entry, the operator field carries the page address.
                this.url = entryOperator
            }
            28 -> currentFragment = MaterialsFragment().apply {
                this.pendingMessage = targetEntry.message
                this.photoId = targetEntry.photo
            }
            29 -> currentFragment = EventFragment().apply {
                this.state = 0
                this.presenter = ServiceFactory(8)
            }
            30 -> {
                // Type 30 builds its fragment only when values exist, and the first value serves
                // as both list id and logged id.
                if (entryValues != null && entryValues.size > 0) {
                    photoId = (entryValues[0] as Number).toInt()
                    val listId = (entryValues[0] as Number).toInt()
                    currentFragment = ItemFactory.create(R.id.container, targetEntry.title, listId, entryOrder, -1, true)
                    return finishShow(targetEntry, entryType, photoId, closeDrawer, animated)
                }
            }
            31 -> currentFragment = RssFeedFragment().apply {
                this.loaded = true
                // Unlike type 2, this feed takes its JSON from the operator field and is marked as
                // loaded up front.
                this.feedsJson = entryOperator
                this.pendingMessage = targetEntry.message
                this.photoId = targetEntry.photo
            }
            32 -> currentFragment = AgendaListFragment().apply {
                this.pendingMessage = targetEntry.message
                this.photoId = targetEntry.photo
            }
            33 -> currentFragment = PartnerTabsFragment()
            34 -> currentFragment = HotelRoomsFragment().apply {
                this.pendingMessage = targetEntry.message
                this.photoId = targetEntry.photo
            }
            35 -> currentFragment = StreamFragment().apply {
                this.pendingMessage = targetEntry.message
                this.photoId = targetEntry.photo
            }
            36 -> currentFragment = SearchFragment()
            37 -> currentFragment = EventFragment().apply {
                this.pendingMessage = targetEntry.message
                this.photoId = targetEntry.photo
            }
        }
        finishShow(targetEntry, entryType, photoId, closeDrawer, animated)
    }

    /**
     * Runs after a fragment was chosen; it updates title, statistics and drawer selection, then
     * shows currentFragment.
     */
    private fun finishShow(entry: MenuItem2, type: Int, listId: Int, closeDrawer: Boolean, animated: Boolean) {
        val serverUrl = app.config.ServerSettings.forApp(MKApp.instance).serverUrl
        // A server address containing "dev." appends " DEV" to the title, so a development backend
        // is visible on screen.
        val isDev = serverUrl.contains("dev.")
        if (supportActionBar != null) {
            supportActionBar?.title = entry.title + (if (isDev) " DEV" else "")
        }

        // Dummy fragments are not logged. A list id of 0 or more logs with variant 2 and that id;
        // otherwise variant 1 and 0 are used. Type 18 with list 42 logs (18, 3, 2, 42).
        if (currentFragment !is Dummy) {
            if (listId >= 0) {
                MKApp.instance!!.getStatisticsManager().logEvent(type, 3, 2, listId)
            } else {
                MKApp.instance!!.getStatisticsManager().logEvent(type, 3, 1, 0)
            }
        }

        // Selecting in the drawer before showing keeps the highlight in step with the content.
        navigationDrawer?.selectItem(entry)
        showFragment(currentFragment, animated, closeDrawer)
        System.currentTimeMillis()
    }

    fun showProfileDialog(entry: MenuItem2?) {
        // The tag lookup keeps a second profile dialog from opening while one is shown.
        if (supportFragmentManager.findFragmentByTag("DialogProfile") != null) return
        // Custom text from settings wins when not empty; otherwise the built-in string is used.
        val profileMsg = if (!TextUtils.isEmpty(settings?.publicProfileText)) {
            settings?.publicProfileText
        } else {
            getString(R.string.public_profile_info)
        }
        // The blocked entry, or null from onResume, is passed into the confirm listener along with
        // code 4.
        DialogUtils.showConfirmation(this, null, profileMsg, getString(R.string.cancel), getString(R.string.ok), ClickListener(this, 4, entry), MainActions(this, 2), 657)
    }

    companion object : app.ui2.MainCompanion {
        @JvmField
        var isActive = false

        @JvmStatic
        fun logTrackingEvent(activity: MainActivity, eventId: Int, message: String?) {
            // A null or non-numeric message logs 0: "12" logs 12, while "abc" logs 0.
            val intValue = message?.toIntOrNull() ?: 0
            MKApp.instance!!.getStatisticsManager().logEvent(eventId, 6, 5, intValue)
        }

        @JvmStatic
        fun openMatchingEntry(activity: MainActivity, type: Int, value: Int) {
            val items = activity.settings?.menuItems
            var targetEntry: MenuItem2? = null
            if (items != null) {
                val matchingItems = items.filter { it.type == type }
                // For value 5, A ("==", [3]) and B ("!=", [3]) give B. With no match, showEntry
                // gets null and falls back to the default.
                targetEntry = matchingItems.firstOrNull { it.values?.contains(value) == true && it.operator == "==" }
                    ?: matchingItems.firstOrNull { it.values?.contains(value) == false && it.operator == "!=" }
                    ?: matchingItems.firstOrNull { it.values.isNullOrEmpty() }
            }
            activity.showEntry(targetEntry, false, false)
        }

        @JvmStatic
        fun openSurvey(activity: MainActivity, surveyId: Int, itemId: Int) {
            // Starts with the entry found for type 12, then each "==" survey entry listing itemId
            // overwrites it, so the last match in menu order wins.
            var targetEntry: MenuItem2? = activity.findMenuEntry(12)
            activity.settings?.menuItems?.let { items ->
                for (item in items) {
                    if (item.type == 12 && item.values?.contains(itemId) == true && item.operator == "==") {
                        targetEntry = item
                    }
                }
            }
            // The matched list is shown first, then SurveyActivity opens on top with the survey
            // id, so the list is underneath when the survey closes.
            activity.showEntry(targetEntry, false, false)
            val surveyIntent = Intent(activity, SurveyActivity::class.java).putExtra("surveyId", surveyId)
            activity.startActivity(surveyIntent, null as Bundle?)
            activity.overridePendingTransition(R.anim.activity_forward_in, R.anim.activity_forward_out)
        }
    }
}
