/*
 * Shows the conference agenda as one ViewPager2 page per day, with a calendar header, a search
 * field, tabs and pull-to-refresh. onCreateView binds the views into viewRef, and onViewCreated
 * styles and wires them before calling initView. launchJob loads the days off the main thread,
 * marks them on the calendar and swaps them into the pager adapter with DiffUtil. onResume also
 * asks the server for agenda changes through refreshAgenda. The isRefreshing and isLoading flags,
 * scrollToToday and searchQuery are shared between these steps and the search filter in the
 * companion.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.EventDay
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.view.MenuHost
import java.util.ArrayList
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import pl.elnobex.mkonferencja.MKApp
import app.callback.AgendaBinding
import app.base.BaseFragment
import app.core.UserApi
import app.dispatch2.ActionHandler
import app.model.AgendaDay
import app.sync.AgendaDatabase
import app.sync.ImageLoader
import app.ui.ClickDispatcher
import app.ui2.CheckedChangeListener as TabConfigurator
import app.ui2.MultiTextWatcher
import app.ui2.RequestCallback
import app.ui2.ViewBinder
import app.util.AppHelpers
import dates.DateUtils
import model.AgendaFilter
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.model.AgendaItem
import views.ViewUtils
import views.ViewUtils as TintHelper
import app.screens.MenuProvider as AgendaMenuProvider
import app.screens.SlideClickListener as LaunchBlock

/**
 * Holds the agenda state; the pager, tabs and search field all read from viewRef, so it must be
 * set in onCreateView before anything else uses it.
 */
class AgendaFragment : BaseFragment<AgendaBinding>() {

    @JvmField
    var adapter: SessionPagerAdapter? = null
    /**
     * Set from the favourites flag in create; while true, the empty view shows the no-results text
     * instead of the pending message.
     */
    @JvmField
    var isSearchEmpty = false
    @JvmField
    var tabPosition = 0
    @JvmField
    var currentGroup: AgendaFilter? = null
    /**
     * Stays true until the first load has moved the pager to today's page, so later reloads keep
     * the page the user is on.
     */
    @JvmField
    var scrollToToday = true
    /**
     * An empty value turns off filtering in applySearchFilter.
     */
    @JvmField
    var searchQuery = ""
    /**
     * Set by refreshAgenda; while it is true, launchJob leaves the refresh spinner running after a
     * load.
     */
    @JvmField
    var isRefreshing = false
    @JvmField
    var isLoading = false
    @JvmField
    var isDetailsShown = false
    @JvmField
    var isPendingUpdate = false
    @JvmField
    var favoriteMenuItem: MenuItem? = null
    @JvmField
    var shareMenuItem: MenuItem? = null
    @JvmField
    var calendarMenuItem: MenuItem? = null
    /**
     * Filled from the static agenda groups each time refreshAgenda runs.
     */
    @JvmField
    var agendaGroups = arrayListOf<AgendaDay>()
    /**
     * The days from the last load, kept after the adapter has been updated.
     */
    @JvmField
    var displayedGroups = arrayListOf<AgendaDay>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_agenda, container, false)
        // Builds the exception for a required view that is absent, naming it by its resource name
        // instead of its numeric ID.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adBanner = view.findViewById<ImageView>(R.id.agendaAdBanner) ?: throw missingView(R.id.agendaAdBanner)
        val prevButton = view.findViewById<MaterialButton>(R.id.agendaPrevButton) ?: throw missingView(R.id.agendaPrevButton)
        val nextButton = view.findViewById<MaterialButton>(R.id.agendaNextButton) ?: throw missingView(R.id.agendaNextButton)
        val header = view.findViewById<ConstraintLayout>(R.id.agendaHeaderCalendar) ?: throw missingView(R.id.agendaHeaderCalendar)
        val calendar = view.findViewById<CalendarView>(R.id.agendaCalendarView) ?: throw missingView(R.id.agendaCalendarView)
        val searchInput = view.findViewById<TextInputEditText>(R.id.agendaSearchView) ?: throw missingView(R.id.agendaSearchView)
        val emptyText = view.findViewById<TextView>(R.id.agendaEmpty) ?: throw missingView(R.id.agendaEmpty)
        val emptyView = ViewBinder(20, emptyText)
        val detailsContainer = view.findViewById<FrameLayout>(R.id.agendaDetailsContainer) ?: throw missingView(R.id.agendaDetailsContainer)
        val statusBar = view.findViewById<FrameLayout>(R.id.agendaHeaderShadow) ?: throw missingView(R.id.agendaHeaderShadow)
        val swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.agendaSwipeRefresh) ?: throw missingView(R.id.agendaSwipeRefresh)
        val tabs = view.findViewById<TabLayout>(R.id.agendaTabLayout) ?: throw missingView(R.id.agendaTabLayout)
        // The search layout is only checked for presence and is not kept in the binding.
        if (view.findViewById<TextInputLayout>(R.id.agendaSearchLayout) == null) {
            throw missingView(R.id.agendaSearchLayout)
        }
        val pager = view.findViewById<ViewPager2>(R.id.agendaViewPager) ?: throw missingView(R.id.agendaViewPager)

        // The layout root must be a ConstraintLayout, otherwise this cast throws.
        val root = view as ConstraintLayout
        viewRef = AgendaBinding(
            root,
            adBanner,
            prevButton,
            nextButton,
            header,
            calendar,
            searchInput,
            emptyView,
            detailsContainer,
            statusBar,
            swipeRefresh,
            tabs,
            pager
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same choice is made again after each load in launchJob, so both places must change
        // together.
        if (isSearchEmpty) {
            viewRef?.emptyView?.root?.setText(R.string.search_no_results)
        } else {
            val target = viewRef?.emptyView?.root
            // The pending message is read as HTML, and the centred loading text is used when the
            // conversion gives null.
            target?.setText(AppHelpers.htmlToSpannable(null, pendingMessage) ?: AppHelpers.centeredHtml(getString(R.string.message_loading)))
        }

        // When the app config has no colours, the resource colours are used; the same fallback
        // appears for every tint below.
        viewRef?.swipeRefresh?.setColorSchemeColors(MKApp.instance.appConfig?.colorAccent ?: MKApp.instance.getColor(R.color.mk_primary))
        // Pull-to-refresh stays off until a load or refresh turns it on.
        viewRef?.swipeRefresh?.isEnabled = false

        viewRef?.tabs?.setBackgroundColor(MKApp.instance.appConfig?.colorPrimary ?: MKApp.instance.getColor(R.color.mk_primary_dark))
        viewRef?.statusBar?.setBackgroundColor(MKApp.instance.appConfig?.colorPrimary ?: MKApp.instance.getColor(R.color.mk_primary_dark))

        SessionPagerAdapter(this, this).also {
            adapter = it
            viewRef?.pager?.adapter = it
        }
        // Kept hidden until a load returns at least one day.
        viewRef?.pager?.visibility = View.GONE

        // Uses viewRef!!, so it throws if the binding was not set in onCreateView.
        TabLayoutMediator(viewRef!!.tabs, viewRef!!.pager,
            TabConfigurator(6, this)
        ).attach()

        TimeZoneProvider.liveData().observe(
            viewLifecycleOwner,
            LiveDataObserver(
                ActionHandler(17, this),
                0
            )
        )

        viewRef?.let { ViewUtils.translateY(it.header, -4000f, 0, null, 12) }

        viewRef?.prevButton?.let { TintHelper.applyTint(it, MKApp.instance.appConfig?.colorAccent ?: MKApp.instance.getColor(R.color.mk_primary)) }
        viewRef?.nextButton?.let { TintHelper.applyTint(it, MKApp.instance.appConfig?.colorAccent ?: MKApp.instance.getColor(R.color.mk_primary)) }
        viewRef?.calendar?.setHeaderColor(MKApp.instance.appConfig?.colorPrimary ?: MKApp.instance.getColor(R.color.mk_primary_dark))

        // Starts hidden; launchJob shows it only when more than three days are loaded.
        viewRef?.prevButton?.visibility = View.GONE
        viewRef?.prevButton?.setOnClickListener(LaunchBlock(this, 0))
        viewRef?.nextButton?.setOnClickListener(LaunchBlock(this, 1))
        viewRef?.calendar?.setOnCalendarDayClickListener(CalendarDayClickListener(this))
        viewRef?.searchInput?.addTextChangedListener(MultiTextWatcher(3, this))

        // Runs after every listener is attached, so the first load updates views that are already
        // wired.
        initView()

        (requireActivity() as MenuHost).addMenuProvider(AgendaMenuProvider(this), viewLifecycleOwner, Lifecycle.State.CREATED)

        viewRef?.adBanner?.let { ImageLoader.loadImage(it, session?.appAdBanner, -1) }
        // The banner gets a click listener only when the session has a link for it.
        session?.appAdBannerLink?.let {
            viewRef?.adBanner?.setOnClickListener(ClickDispatcher(this, 19, it))
        }
    }

    override fun onResume() {
        super.onResume()
        refreshAgenda()
    }

    fun refreshAgenda() {
        // Does nothing while the fragment is detached or there is no session.
        if (activity == null || session == null) {
            return
        }
        isRefreshing = true
        val settings = settings
        agendaGroups = AgendaDatabase.getStaticAgendaGroups()
        viewRef?.swipeRefresh?.isRefreshing = true
        viewRef?.swipeRefresh?.isEnabled = true
        // The subscription is kept in firstSubscription, and the RequestCallback receives the
        // result of the update request.
        firstSubscription = settings.fetchAgendaUpdate(UserApi.getUserGroups(),
            RequestCallback(8, this)
        )
    }

    override fun launchJob(): Job {
        return lifecycleScope.launch {
            isLoading = true
            viewRef?.swipeRefresh?.isEnabled = true
            viewRef?.swipeRefresh?.isRefreshing = true

            // Maps the session's agendaType to the load mode: 0 gives 2, 2 gives 3, and any other
            // value, or no session, gives 1.
            val query = Ref.IntRef()
            query.element = 1
            if (session?.agendaType == 0) {
                query.element = 2
            }
            if (session?.agendaType == 2) {
                query.element = 3
            }
            // Started in its own coroutine and not awaited, so it can run alongside the loading
            // below.
            lifecycleScope.launch {
                Session(this@AgendaFragment)
            }
            val result = Ref.ObjectRef<ArrayList<AgendaDay>?>()
            val markersData = ArrayList<EventDay>()
            // AgendaLoader runs on the IO dispatcher and fills result with the days and
            // markersData with the calendar markers.
            withContext(Dispatchers.IO) {
                AgendaLoader(this@AgendaFragment, query, result, markersData)
            }

            // For example, four loaded days show the previous button and the details container,
            // while three hide them.
            viewRef?.prevButton?.visibility = if ((result.element?.size ?: 0) > 3) View.VISIBLE else View.GONE
            viewRef?.detailsContainer?.visibility = if ((result.element?.size ?: 0) > 3) View.VISIBLE else View.GONE
            viewRef?.calendar?.setEvents(markersData)

            // A null result counts as an empty agenda.
            val markers = result.element ?: arrayListOf<AgendaDay>()

            isLoading = false
            // After the IO step the fragment may be detached, so the UI is touched only while it
            // still has an activity.
            if (activity != null) {
                if (markers.isEmpty()) {
                    viewRef?.pager?.visibility = View.GONE
                    viewRef?.emptyView?.root?.visibility = View.VISIBLE
                } else {
                    viewRef?.pager?.visibility = View.VISIBLE
                    viewRef?.emptyView?.root?.visibility = View.GONE
                }

                if (isSearchEmpty) {
                    viewRef?.emptyView?.root?.setText(R.string.search_no_results)
                } else {
                    viewRef?.emptyView?.root?.setText(AppHelpers.htmlToSpannable(null, pendingMessage) ?: AppHelpers.centeredHtml(getString(R.string.message_loading)))
                }

                displayedGroups = markers
                // oldItems and pagerAdapter.items are the same list, so the diff is computed
                // before that list is cleared and refilled; doing it the other way would compare
                // the new days with themselves.
                adapter?.let { pagerAdapter ->
                    val oldItems = pagerAdapter.items
                    // Each loaded day gets a new stableId from UniqueIds before the diff.
                    for (day in markers) {
                        day.stableId = UniqueIds.next()
                    }
                    val diffResult = DiffUtil.calculateDiff(DayDiffCallback(oldItems, markers, 0))
                    pagerAdapter.items.clear()
                    oldItems.addAll(markers)
                    diffResult.dispatchUpdatesTo(pagerAdapter)
                }

                if (scrollToToday) {
                    scrollToToday = false
                    var todayIndex: Int? = null
                    // Looks for a day on today's date, scanning from the last index down to 1.
                    for (i in markers.size - 1 downTo 1) {
                        val day = markers[i]
                        if (DateUtils.isSameDay(day.date, Date())) {
                            viewRef?.pager?.setCurrentItem(i, false)
                            todayIndex = i
                            break
                        }
                    }
                    // No later day matches today: jump to the day closest to today
                    if (todayIndex == null) {
                        // Falls back to the day whose date is closest to today's midnight; for
                        // example, days two days before and one day after give diffs of 2 and 1
                        // days, so the later day is chosen, and on a tie indexOf picks the first.
                        val today = DateUtils.truncateToDay(Date())
                        val diffs = ArrayList<Long>()
                        for (day in markers) {
                            diffs.add(abs(today.time - day.date.time))
                        }
                        val minDiff = diffs.minOrNull()
                        val nearestIndex = if (minDiff != null) diffs.indexOf(minDiff) else null
                        if (nearestIndex != null) {
                            viewRef?.pager?.setCurrentItem(nearestIndex, false)
                        }
                    }
                }

                // While a server refresh is running, the spinner keeps turning after the local
                // load ends.
                if (!isRefreshing) {
                    viewRef?.swipeRefresh?.isRefreshing = false
                    viewRef?.swipeRefresh?.isEnabled = false
                }
            }
            // Runs even when the activity is gone; it receives a nullable pager.
            ViewUtils.fadeIn(viewRef?.pager, null, 15)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Child fragments are cleared when the fragment itself is destroyed, not when its view is.
        clearChildFragments()
    }

    /** Shows the stored agenda at once; onResume then asks the server for changes. */
    fun initView() {
        // initView and refresh both go through refreshJob, so a search change reloads in the same
        // way as the first display.
        refreshJob()
    }

    /** Loads the agenda again, for example after the search text changed. */
    fun refresh() {
        refreshJob()
    }


    companion object {

        /** The agenda screen: favourites only or all, the tab to open, the group shown, its message and photo. */
        @JvmStatic
        fun create(favourites: Boolean, order: Int, filter: AgendaFilter?, message: String?, photo: String?) =
            AgendaFragment().apply {
                isSearchEmpty = favourites
                tabPosition = order
                currentGroup = filter
                pendingMessage = message
                photoId = photo
            }

        @JvmStatic
        fun applySearchFilter(fragment: AgendaFragment, day: AgendaDay, list: ArrayList<AgendaItem>) {
            // Matching is a case-insensitive substring test on the title, the id as text, the
            // description and each speaker's first name, last name, company and email; null fields
            // never match, and the query "12", for example, matches id 312.
            if (AppHelpers.isNotEmpty(fragment.searchQuery)) {
                val query = fragment.searchQuery
                val filtered = arrayListOf<AgendaItem>()
                for (item in list) {
                    val titleMatch = item.title?.contains(query, true) == true
                    val idMatch = item.id.toString().contains(query, true)
                    val descMatch = item.description?.contains(query, true) == true
                    val speakerMatch = item.speakersObjects.any { spk ->
                        spk.firstName?.contains(query, true) == true ||
                            spk.lastName?.contains(query, true) == true ||
                            spk.company?.contains(query, true) == true ||
                            spk.email?.contains(query, true) == true
                    }
                    if (titleMatch || idMatch || descMatch || speakerMatch) {
                        filtered.add(item)
                    }
                }
                day.items = filtered
            } else {
                // With an empty query, the day gets the given list itself and nothing is filtered.
                day.items = list
            }
        }
    }
}
