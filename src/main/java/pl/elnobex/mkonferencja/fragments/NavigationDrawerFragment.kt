/*
 * Runs the app's side drawer. It shows a header with the signed-in user's photo, name and company,
 * a list of menu entries taken from the app config, a login section at the top or bottom, and a
 * promotion area. setUp must receive the DrawerLayout before the toggle listener and icon sync
 * exist. onAttach and onDetach register and remove four local-broadcast receivers, each built with
 * this fragment. Entry state (enabled, selected) lives on the shared config objects, so
 * updateHeader, updateBadges and selectItem change it in place. updateHeader and selectItem then
 * call refreshMenuItems, which diffs the enabled entries into the adapter and re-applies theme
 * colors.
 */
package pl.elnobex.mkonferencja.fragments

import C2.u_2
import app.adapters.DiffCallback
import app.adapters.MultiTypeAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.e0
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import app.core.UserApi
import androidx.activity.result.ActivityResultLauncher
import app.callback.NavigationDrawerBinding
import app.chat.ChatDatabase
import app.dispatch2.ActionHandler
import kotlinx.coroutines.launch
import broadcast.LocalBroadcast
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.UserActivity
import recycler.ScrollListener
import app.screens.ActivityCallbacks
import app.screens.DrawerClickListener
import app.screens.DrawerSyncTask
import app.screens.DrawerToggleListener
import app.screens.DrawerUpdateReceiver
import screens.LoginSectionLoader
import screens.PromotionLoader
import app.sync.ImageLoader
import text.StringFormatter
import transitions.TransitionHelper
import app.ui2.ViewBinder
import pl.elnobex.mkonferencja.model.MenuItem2
import app.util.AppHelpers
import views.ViewUtils
import app.ui2.ViewBinder as LoginSectionBinding

class NavigationDrawerFragment : BaseFragment<NavigationDrawerBinding>() {
    lateinit var drawerLayout: DrawerLayout
    /**
     * Stays null until setUp runs with a non-null drawer.
     */
    @JvmField var drawerListener: DrawerToggleListener? = null

    @JvmField var emptyView: View? = null
    @JvmField var activityCallbacks: ActivityCallbacks? = null
    /**
     * onDestroyView clears everything queued on this handler, so nothing posted through it runs
     * after the view is gone.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField var menuAdapter: MultiTypeAdapter? = null
    /**
     * Recomputed at the end of each refreshMenuItems call from the recycler's last fully visible
     * row.
     */
    var canScrollDown = false
    var activityLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Four instances of one receiver type that differ only by their number. They are kept as
     * fields so onDetach can unregister the exact objects that onAttach registered.
     */
    internal val userDataReceiver = DrawerUpdateReceiver(this, 2)
    internal val pointsRefreshReceiver = DrawerUpdateReceiver(this, 3)
    internal val menuRefreshReceiver = DrawerUpdateReceiver(this, 1)
    internal val groupsRefreshReceiver = DrawerUpdateReceiver(this, 0)

    var fragmentContainerView: View? = null

    /** Wires the drawer: the fragment's own container and the toggle that drives the toolbar icon. */
    fun setUp(fragmentId: Int, drawer: DrawerLayout?) {
        // With a null drawer nothing is wired. drawerLayout stays uninitialized, and reading it
        // later throws UninitializedPropertyAccessException.
        if (drawer == null) return
        fragmentContainerView = requireActivity().findViewById(fragmentId)
        // The drawer's own view, which a menu click closes (ActionHandler case 25).
        emptyView = fragmentContainerView
        drawerLayout = drawer
        val listener = DrawerToggleListener(drawer, this, requireActivity())
        drawerListener = listener
        drawer.addDrawerListener(listener)
        // The toolbar takes the toggle's drawer icon once the drawer is laid out.
        drawer.post(DrawerSyncTask(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null token makes Handler remove every pending callback and message, whatever its
        // token.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onDetach() {
        super.onDetach()
        // Each receiver registered in onAttach is removed here, so a fragment that is re-attached
        // does not receive broadcasts twice.
        LocalBroadcast.getInstance(requireContext()).unregisterReceiver(userDataReceiver)
        LocalBroadcast.getInstance(requireContext()).unregisterReceiver(menuRefreshReceiver)
        LocalBroadcast.getInstance(requireContext()).unregisterReceiver(groupsRefreshReceiver)
        LocalBroadcast.getInstance(requireContext()).unregisterReceiver(pointsRefreshReceiver)


        // Dropped so the detached fragment keeps no reference to its former host.
        activityCallbacks = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered against the attaching context, so broadcasts arrive for the whole attached
        // period, including while no view exists.
        LocalBroadcast.getInstance(context).registerReceiver(
            userDataReceiver,
            IntentFilter("event-user-new-data")
        )
        LocalBroadcast.getInstance(context).registerReceiver(
            menuRefreshReceiver,
            IntentFilter("ACTION_REFRESH_MENU")
        )
        LocalBroadcast.getInstance(context).registerReceiver(
            groupsRefreshReceiver,
            IntentFilter("ACTION_REFRESH_GROUPS")
        )
        LocalBroadcast.getInstance(context).registerReceiver(
            pointsRefreshReceiver,
            IntentFilter("ACTION_REFRESH_POINTS")
        )
        // A safe cast: a host that does not implement ActivityCallbacks gives null instead of
        // throwing.
        activityCallbacks = context as? ActivityCallbacks
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(2131558556, container, false)
        // id always holds the ID of the lookup being checked. When any nested lookup returns null,
        // control falls out of the nesting to the throw, and the message names that view. For
        // example, a null sixth lookup reports the ID set just before it.
        var id = 2131362264
        val scrollButton = com.bumptech.glide.c_2.s(view, 2131362264) as FloatingActionButton?
        if (scrollButton != null) {
            id = 2131362350
            val settingsButton = com.bumptech.glide.c_2.s(view, 2131362350) as ImageButton?
            if (settingsButton != null) {
                id = 2131362401
                val imageView = com.bumptech.glide.c_2.s(view, 2131362401) as ImageView?
                if (imageView != null) {
                    id = 2131362433
                    val avatarImage = com.bumptech.glide.c_2.s(view, 2131362433) as ShapeableImageView?
                    if (avatarImage != null) {
                        id = 2131362511
                        val promotionContainer = com.bumptech.glide.c_2.s(view, 2131362511) as LinearLayout?
                        if (promotionContainer != null) {
                            id = 2131362728
                            val menuRecycler = com.bumptech.glide.c_2.s(view, 2131362728) as RecyclerView?
                            if (menuRecycler != null) {
                                id = 2131362743
                                val headerLayout = com.bumptech.glide.c_2.s(view, 2131362743) as RelativeLayout?
                                if (headerLayout != null) {
                                    id = 2131363021
                                    val nameText = com.bumptech.glide.c_2.s(view, 2131363021) as TextView?
                                    if (nameText != null) {
                                        id = 2131363033
                                        val textView = com.bumptech.glide.c_2.s(view, 2131363033) as TextView?
                                        if (textView != null) {
                                            id = 2131363089
                                            val infoText = com.bumptech.glide.c_2.s(view, 2131363089) as TextView?
                                            if (infoText != null) {
                                                id = 2131363180
                                                // The login sections are not cast to a widget type.
                                                // Each is wrapped by the binder alias so its target
                                                // view can be shown, hidden and tinted later.
                                                val topLoginView = com.bumptech.glide.c_2.s(view, 2131363180)
                                                if (topLoginView != null) {
                                                    val topLoginSection = LoginSectionBinding.bind(topLoginView)
                                                    id = 2131363181
                                                    val bottomLoginView = com.bumptech.glide.c_2.s(view, 2131363181)
                                                    if (bottomLoginView != null) {
                                                        val bottomLoginSection = LoginSectionBinding.bind(bottomLoginView)
                                                        // Throws ClassCastException if the inflated root is
                                                        // not a ConstraintLayout.
                                                        val root = view as ConstraintLayout
                                                        // viewRef is set only when all twelve lookups
                                                        // succeed. No partial binding is ever stored.
                                                        viewRef = NavigationDrawerBinding(
                                                            root, scrollButton, settingsButton,
                                                            imageView, avatarImage, promotionContainer, menuRecycler,
                                                            headerLayout, nameText, textView, infoText,
                                                            topLoginSection, bottomLoginSection
                                                        )
                                                        return root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its resource name for the message. It throws
        // Resources.NotFoundException if the ID is unknown.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before refreshMenuItems runs, because that method leaves the list
        // untouched while menuAdapter is null.
        menuAdapter = MultiTypeAdapter(ActionHandler(25, this))
        val manager = LinearLayoutManager(context)
        viewRef?.menuRecycler?.layoutManager = manager
        viewRef?.menuRecycler?.setHasFixedSize(true)
        viewRef?.menuRecycler?.adapter = menuAdapter
        // The scroll listener is built with this fragment.
        viewRef?.menuRecycler?.addOnScrollListener(ScrollListener(2, this))
        refreshMenuItems()
        applyThemeColors()
        viewRef?.settingsButton?.setOnClickListener(DrawerClickListener(this, 1))
        viewRef?.avatarImage?.setOnClickListener(DrawerClickListener(this, 2))
        viewRef?.scrollButton?.setOnClickListener(DrawerClickListener(this, 3))
        // Logged in, the header stands in the menu for entry 11 (updateHeader): a tap opens that
        // entry, as its row does while logged out.
        viewRef?.headerLayout?.setOnClickListener { ActionHandler(25, this).invoke(getAppConfig()?.findMenuItem(11)) }
        // The scroll button starts hidden.
        viewRef?.scrollButton?.hide()
        updateLoginSection()
        updateBadges()
        // updateHeader calls refreshMenuItems again after it toggles entry 11, so the list
        // reflects the login state.
        updateHeader()
        // Registered in onViewCreated, before the fragment starts, as the activity-result API
        // requires. Until then activityLauncher is null and openUserActivity launches nothing.
        activityLauncher = registerForActivityResult(e0(4), ViewBinder(26))
    }

    /**
     * The entry tied to chat groups (14) and the one tied to meeting groups (23) are each first
     * disabled. An entry is re-enabled only for a logged-in user when its local table has at least
     * one row or the user is in one of the allowed groups. For example, logged in with zero
     * ChatRoom rows and no matching group leaves 14 disabled. Logged out, both always stay
     * disabled. The list is not refreshed here; the change shows on the next refreshMenuItems.
     */
    fun updateBadges() {
        val mainHandler = Handler(Looper.getMainLooper())
        val appContext = activity!!.applicationContext
        MKApp.instance!!
        getAppConfig()?.let { config ->
            if (config.hasChatGroups()) {
                val res = config.findMenuItem(14)
                if (res != null) {
                    res.enabled = false
                    if (UserApi.isLoggedIn()) {
                        val allowedByGroups =
                            UserApi.hasAnyGroup(config.allowChatForGroups)
                        val db = (MKApp.instance!!
                            .getChatSync().database as ChatDatabase).readableDatabase
                        // The row count comes from the cursor's count. The cursor is closed before
                        // the count is compared.
                        val c = db.rawQuery("SELECT * FROM ChatRoom", null)
                        c.moveToFirst()
                        val count = c.count
                        c.close()
                        if (count > 0 || allowedByGroups) {
                            res.enabled = true
                        }
                    }
                }
            }
            if (config.hasMeetingGroups()) {
                val res = config.findMenuItem(23)
                if (res != null) {
                    res.enabled = false
                    if (UserApi.isLoggedIn()) {
                        val allowedByGroups =
                            UserApi.hasAnyGroup(config.allowMeetingsForGroups)
                        val db = MKApp.instance!!
                            .getMeetingRepository().database.readableDatabase
                        val c = db.rawQuery("SELECT * FROM Meeting", null)
                        c.moveToFirst()
                        val count = c.count
                        c.close()
                        if (count > 0 || allowedByGroups) {
                            res.enabled = true
                        }
                    }
                }
            }
        }
    }

    /**
     * viewRef!! throws if no binding exists. The launch options come from TransitionHelper, built
     * with the avatar view.
     */
    fun openUserActivity() {
        val intent = Intent(activity, UserActivity::class.java)
        val t = TransitionHelper.create(requireActivity(), viewRef!!.avatarImage)
        activityLauncher?.launch(intent, t)
    }

    /**
     * There are three outcomes. With no entry 11 in the config, the header is hidden. Logged out,
     * the header is hidden and entry 11 is enabled. Logged in, the header is shown, entry 11 is
     * disabled and the profile fills the header. Hiding uses alpha 0 and a height of 1 pixel
     * rather than GONE.
     */
    fun updateHeader() {
        val mainHandler = Handler(Looper.getMainLooper())
        val appContext = activity!!.applicationContext
        MKApp.instance!!
        val appConfig = getAppConfig()
        if (appConfig?.findMenuItem(11) != null) {
            if (UserApi.isLoggedIn()) {
                viewRef?.headerLayout?.alpha = 1f
                viewRef?.headerLayout?.let { header ->
                    val lp: ViewGroup.LayoutParams = header.layoutParams
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    header.layoutParams = lp
                }
                val loginItem = getAppConfig()?.findMenuItem(11)
                if (loginItem != null) {
                    loginItem.enabled = false
                }
                refreshMenuItems()
                val u = UserApi.getProfile()
                if (u != null) {
                    if (AppHelpers.isEmpty(u.photo)) {
                        // Without a photo, the avatar is tinted with colorAvatarBg; the literal is
                        // used only when no config exists. With a photo, the tint is removed so
                        // the image shows unaltered.
                        viewRef?.avatarImage?.setColorFilter(
                            getAppConfig()?.colorAvatarBg ?: -65536
                        )
                    } else {
                        viewRef?.avatarImage?.clearColorFilter()
                    }
                    ImageLoader.loadSizedImage(
                        viewRef?.avatarImage,
                        u.photo,
                        R.drawable.help_user,
                        0,
                        60
                    )
                    // A non-empty first name gives "first last", for example firstName "A" and
                    // lastName "B" give "A B". Otherwise the nick is shown.
                    viewRef?.nameText?.text = if (!AppHelpers.isEmpty(u.firstName)) StringFormatter.format(
                        u.firstName,
                        " ",
                        u.lastName
                    ) else u.nick
                    viewRef?.infoText?.text = u.company
                    // The company line collapses when empty, so it takes no space under the name.
                    viewRef?.infoText?.visibility =
                        if (AppHelpers.isEmpty(u.company)) View.GONE else View.VISIBLE
                }
            } else {
                viewRef?.headerLayout?.alpha = 0f
                viewRef?.headerLayout?.let { header ->
                    val lp: ViewGroup.LayoutParams = header.layoutParams
                    lp.height = 1
                    header.layoutParams = lp
                }
                val loginItem = getAppConfig()?.findMenuItem(11)
                if (loginItem != null) {
                    loginItem.enabled = true
                }
                refreshMenuItems()
            }
            // Runs for both logged-in and logged-out users, but not when the config has no entry
            // 11.
            loadPromotion()
        } else {
            viewRef?.headerLayout?.alpha = 0f
            viewRef?.headerLayout?.let { header ->
                val lp: ViewGroup.LayoutParams = header.layoutParams
                lp.height = 1
                header.layoutParams = lp
            }
        }
    }

    fun refreshMenuItems() {
        val adapter = menuAdapter
        if (adapter != null) {
            val appConfig = getAppConfig()
            val items = appConfig?.menuItems
            // This is the adapter's own backing list, cast and mutated in place.
            val old = adapter.dataList as ArrayList<MenuItem2>
            // Menu item 11 is listed only while no user is logged in
            items?.firstOrNull { it.id == 11 }?.enabled = !UserApi.isLoggedIn()
            val visible = items?.filter { it.enabled }
            // The diff is built while old still holds the previous rows. Only then is old cleared
            // and refilled, and the updates are dispatched last, after the list already holds the
            // new contents.
            val result = u_2.c(
                DiffCallback(old,
                visible ?: emptyList<MenuItem2>(),
                0)
            )
            old.clear()
            visible?.forEach {
                // The adapter keeps copies, with selected and enabled carried over explicitly.
                // Later in-place changes to config entries therefore appear as differences on the
                // next diff instead of already being in the old list.
                val copy = it.copy()
                copy.selected = it.selected
                copy.enabled = it.enabled
                old.add(copy)
            }
            result.dispatchUpdatesTo(adapter)
        }
        // Example: 10 rows with row 6 the last fully visible gives 6 < 9, so canScrollDown is
        // true. An empty list gives 0 < -1, so false. No layout manager yields position 0.
        val i = (viewRef?.menuRecycler?.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition() ?: 0
        canScrollDown = i < (menuAdapter?.let { (it.dataList as ArrayList<*>).size }
            ?: 0) - 1
        // Each refresh re-applies the theme colors.
        applyThemeColors()
    }

    /**
     * Selection is cleared on every config entry. An entry is then marked only if its key, name,
     * id and group all equal those of menuItem. A null menuItem leaves nothing selected. Several
     * entries matching on all four fields are all marked.
     */
    fun selectItem(menuItem: MenuItem2?) {
        getAppConfig()?.menuItems?.forEach {
            it.selected = false
        }
        getAppConfig()?.menuItems?.forEach { item ->
            if (item.key == menuItem?.key) {
                if (item.name == menuItem?.name) {
                    if (menuItem != null) {
                        if (item.id == menuItem.id && item.group == menuItem.group) item.selected =
                            true
                    }
                }
            }
        }
        refreshMenuItems()
    }

    fun updateLoginSection() {
        (viewRef?.topLoginSection?.target as View?)?.visibility = View.GONE
        (viewRef?.bottomLoginSection?.target as View?)?.visibility = View.GONE
        // A switcherPosition of 0 shows the top section. Any other value, including a missing
        // config, shows the bottom one. The other section stays GONE.
        val target = (if (getAppConfig()?.switcherPosition == 0) viewRef?.topLoginSection?.target else viewRef?.bottomLoginSection?.target) as View?
        target?.visibility = View.VISIBLE
        // The loader runs in the fragment's lifecycleScope, so it is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch(block = LoginSectionLoader(this, null))
        val view = target?.findViewById<Button>(R.id.login_button)
        // Only the visible section's login button gets the click listener.
        view?.setOnClickListener(DrawerClickListener(this, 0))
    }

    fun applyThemeColors() {
        val appConfig = getAppConfig()
        // With no config, no colors change and the views keep their current colors.
        if (appConfig != null) {
            viewRef?.menuRecycler?.setBackgroundColor(appConfig.colorDrawerBg)
            (viewRef?.topLoginSection?.target as View?)?.setBackgroundColor(
                appConfig.colorPrimary
            )
            (viewRef?.bottomLoginSection?.target as View?)?.setBackgroundColor(
                appConfig.colorPrimary
            )
            viewRef?.headerLayout?.setBackgroundColor(
                appConfig.colorDrawerBg
            )
            viewRef?.nameText?.setTextColor(appConfig.colorDrawerText)
            viewRef?.infoText?.setTextColor(appConfig.colorDrawerText)
            viewRef?.settingsButton?.setColorFilter(
                appConfig.colorDrawerIcon
            )
            // The scroll button is tinted with the accent color through ViewUtils.tint.
            viewRef?.scrollButton?.let {
                ViewUtils.tint(
                    it, appConfig.colorAccent
                )
            }
            viewRef?.avatarImage?.setBackgroundColor(
                appConfig.colorDrawerBg
            )
        }
    }

    fun loadPromotion() {
        // A missing config counts as both modules disabled, so the container is hidden. If either
        // module 106 or 115 is enabled, the loader coroutine runs; this method does not make the
        // container visible itself.
        if (getAppConfig()?.isModuleEnabled(106) != true &&
            getAppConfig()?.isModuleEnabled(115) != true
        ) {
            viewRef?.promotionContainer?.visibility = View.GONE
            return
        }
        lifecycleScope.launch(block = PromotionLoader(this, null))
    }

    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance in the process. It
         * starts at 0.
         */
        @JvmField var lastSyncTime = 0L
    }
}
