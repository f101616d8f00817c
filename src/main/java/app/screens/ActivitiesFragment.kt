/*
 * Shows a list of activities in a swipe-to-refresh list view. onViewCreated sets up the
 * repository, the empty-state message, the refresh colours, a first adapter, an optional HTML
 * header and the click and menu handlers. onResume may then fetch from the repository, reads the
 * filter flag and notification minutes from the session, swaps in a fresh empty adapter and calls
 * refreshJob. launchJob runs RefreshListCoroutine, which reads items, pendingItems, filterEnabled,
 * selectedPosition and headerView from this fragment, so those fields are the state the two share.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.adapters.ItemListAdapter
import app.base.BaseFragment
import app.callback.ProductListBinding
import app.sync.WallChatSync
import app.ui2.CheckedChangeListener as MultiCallback
import app.ui2.RequestCallback
import app.util.AppHelpers
import app.view.DeferredTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.elnobex.mkonferencja.MKApp
import app.screens.ListItemClickListener as ActivityItemClickListener

class ActivitiesFragment : BaseFragment<ProductListBinding>() {

    @JvmField
    var adapter: ItemListAdapter? = null
    @JvmField
    var repository: WallChatSync? = null
    @JvmField
    var filterMenuItem: MenuItem? = null
    @JvmField
    var sortMenuItem: MenuItem? = null
    @JvmField
    var headerView: TextView? = null
    /**
     * Main list handed to the adapter as its primary items; null is treated as empty.
     */
    @JvmField
    var items: ArrayList<Any>? = null
    /**
     * Second list shown beside items, but only while the filter is off.
     */
    @JvmField
    var pendingItems: ArrayList<Any>? = null
    @JvmField
    var notificationMinutes: Int = 15
    /**
     * Set back to true on every resume, so clearing it skips the reload for one resume only.
     */
    @JvmField
    var reloadOnResume: Boolean = true
    @JvmField
    var filterEnabled: Boolean = false
    /**
     * The value -1 puts the adapter into compact mode and is required before the photo header is
     * built.
     */
    @JvmField
    var selectedPosition: Int = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ProductListBinding.inflate(inflater, container)
        viewRef = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (reloadOnResume) {
            refreshData()
        }
        reloadOnResume = true
        // Read before updateAdapter, which picks the adapter type from this flag.
        filterEnabled = getSession()?.getFlag("activitiesFilter") == true
        notificationMinutes = getSession()?.preferences?.getInt(15, "activitiesTimeNotification") ?: 15
        // The replacement adapter starts with empty lists, so it has to be attached and the job
        // restarted before it shows any data.
        updateAdapter()
        (viewRef as? ProductListBinding)?.listView?.adapter = adapter
        refreshJob()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val app = MKApp.instance!!
        repository = app.getActivitySync()
        (viewRef as? ProductListBinding)?.let { list ->
            val message = list.emptyState.messageView as TextView
            val fromPending = AppHelpers.htmlToSpannable(null, pendingMessage)
            message.text = fromPending ?: AppHelpers.htmlToSpannable(null, getString(2131951908))
        }

        (viewRef as? ProductListBinding)?.let { list ->
            val accentColor = app.getAppConfig()?.colorAccent ?: app.getColor(2131099684)
            list.swipeRefresh.setColorSchemeColors(accentColor)
        }
        (viewRef as? ProductListBinding)?.swipeRefresh?.setOnRefreshListener(MultiCallback(5, this))

        val useTimeFilter = true
        // onResume runs after this and replaces this adapter through updateAdapter.
        adapter = ItemListAdapter(useTimeFilter, ArrayList(), ArrayList(), requireActivity())
        (viewRef as? ProductListBinding)?.listView?.adapter = adapter
        // The header is built only when there is no selected position and photoId is non-empty;
        // the same flag is passed to the click listener.
        val attachPhoto = selectedPosition == -1 && AppHelpers.isNotEmpty(photoId)
        if (attachPhoto) {
            headerView = View.inflate(activity, 2131558602, null) as TextView
            headerView?.text = AppHelpers.htmlToSpannable(null, photoId)
            headerView?.let { header -> com.bumptech.glide.c_2.E(header) }
        }
        (viewRef as? ProductListBinding)?.listView?.onItemClickListener = ActivityItemClickListener(attachPhoto, this, 0)

        requireActivity().addMenuProvider(MenuHandler(this, 0), viewLifecycleOwner, Lifecycle.State.CREATED)
    }

    /**
     * With the filter on, the adapter is built with its first flag false, and with the filter off,
     * with true; the filter icon is swapped to match. Before the menu exists, filterMenuItem is
     * null and only the adapter changes.
     */
    fun updateAdapter() {
        if (filterEnabled) {
            adapter = ItemListAdapter(false, ArrayList(), ArrayList(), requireActivity())
            filterMenuItem?.icon = requireActivity().getDrawable(2131231047)
        } else {
            adapter = ItemListAdapter(true, ArrayList(), ArrayList(), requireActivity())
            filterMenuItem?.icon = requireActivity().getDrawable(2131230986)
        }
    }

    fun refreshData() {
        (viewRef as? ProductListBinding)?.swipeRefresh?.post(DeferredTask(2, this))
        // The repository's handle is kept in firstSubscription; it is null while the repository is
        // not yet set.
        firstSubscription = repository?.fetchActivities(RequestCallback(7, this))
    }

    /**
     * The job lives in lifecycleScope, so it is cancelled when the fragment's lifecycle is
     * destroyed.
     */
    override fun launchJob(): Job {
        return lifecycleScope.launch(block = RefreshListCoroutine(this))
    }

    companion object
}
