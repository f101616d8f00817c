/*
 * Shows the event's streams in a list whose views are built in code rather than from a layout
 * file. onCreateView nests a RecyclerView in a SwipeRefreshLayout, puts an empty-state TextView
 * over them in a FrameLayout and keeps all of them in viewRef. onViewCreated fills the empty text,
 * sets the adapter and the pull-to-refresh listener, then calls refreshJob and refresh. refresh
 * turns the spinner on and calls fetchStreams for the user's groups with ArrayCallback kind 8,
 * keeping the subscription in firstSubscription; stopRefreshing turns the spinner off.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.ConferenceAdapter
import app.base.BaseFragment
import app.core.UserApi
import app.dispatch2.ActionHandler
import app.ui2.CheckedChangeListener
import app.util.AppHelpers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.elnobex.mkonferencja.R

/**
 * The live streams (menu type 35): the event's streams from streams.json, listed by
 * ConferenceAdapter kind 4; a tapped stream opens in its player (ActionHandler case 27).
 * Pull-to-refresh loads them again (CheckedChangeListener kind 25).
 */
class StreamFragment : BaseFragment<StreamFragment.Views>() {

    class EmptyLayout(val emptyText: TextView)

    class Views(val root: FrameLayout, val swipeRefresh: SwipeRefreshLayout, val recycler: RecyclerView, val emptyLayout: EmptyLayout)

    var adapter: ConferenceAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val recycler = RecyclerView(context)
        recycler.layoutManager = LinearLayoutManager(context)
        val swipeRefresh = SwipeRefreshLayout(context)
        swipeRefresh.addView(recycler)
        val emptyText = TextView(context)
        val root = FrameLayout(context)
        root.addView(swipeRefresh)
        // Added after swipeRefresh, so the FrameLayout draws the empty text on top of the list.
        root.addView(emptyText)
        viewRef = Views(root, swipeRefresh, recycler, EmptyLayout(emptyText))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = viewRef as Views
        // pendingMessage rendered as HTML when htmlToSpannable returns something, otherwise the
        // centred "basic_empty" text.
        views.emptyLayout.emptyText.text = AppHelpers.htmlToSpannable(null, pendingMessage) ?: AppHelpers.centeredHtml(getString(R.string.basic_empty))
        adapter = ConferenceAdapter(ActionHandler(27, this), 0.toByte())
        views.recycler.adapter = adapter
        views.swipeRefresh.setOnRefreshListener(CheckedChangeListener(25, this))
        refreshJob()
        refresh()
    }

    fun refresh() {
        (viewRef as Views?)?.swipeRefresh?.isRefreshing = true
        firstSubscription = getSettings().fetchStreams(UserApi.getUserGroups(), ArrayCallback(8, this))
    }

    /**
     * Does nothing when viewRef is null.
     */
    fun stopRefreshing() {
        (viewRef as Views?)?.swipeRefresh?.isRefreshing = false
    }

    override fun launchJob(): Job {
        // lifecycleScope cancels this job when the fragment's lifecycle is destroyed.
        return lifecycleScope.launch { ItemsLoadCoroutine(this@StreamFragment) }
    }
}
