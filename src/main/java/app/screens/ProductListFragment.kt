/*
 * Shows stored products in a list with pull-to-refresh, an optional header row and an empty
 * message. onViewCreated builds the repository, the adapter and the header, and registers a local
 * broadcast receiver. A swipe, or an onResume while shouldReload is set, starts repository.sync,
 * whose callback calls loadData, as the broadcast does. launchJob runs updateProductList in
 * lifecycleScope, and onDestroyView closes the product database and unregisters the receiver.
 */
package app.screens

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.adapters.ItemListAdapter
import app.base.BaseFragment
import app.callback.ProductListBinding
import app.sync.SurveySyncRepository
import app.util.AppHelpers
import kotlinx.coroutines.Job
import okhttp3.Call
import kotlinx.coroutines.launch
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.manager.product.ProductDatabase

class ProductListFragment : BaseFragment<ProductListBinding>() {
    @JvmField
    var repository: SurveySyncRepository? = null
    @JvmField
    var adapter: ItemListAdapter? = null
    @JvmField
    var products: ArrayList<Any>? = null
    @JvmField
    var visibleItems: ArrayList<Any>? = null
    @JvmField
    var headerView: TextView? = null
    /**
     * The value -1 means no selection: only then is a header built here, and only then does
     * updateProductList make the adapter compact.
     */
    @JvmField
    var selectedPosition: Int = -1
    /**
     * An item tap clears it, so the next onResume skips one sync; onResume then sets it back to
     * true.
     */
    @JvmField
    var shouldReload: Boolean = true

    /** The running product download, started by a pull-to-refresh. */
    @JvmField
    var syncJob: Call? = null

    /** Shows the stored products again. */
    fun loadData() {
        refreshJob()
    }
    /**
     * Listens for the "refresh-products" local broadcast from onViewCreated until onDestroyView.
     */
    val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            loadData()
        }
    }

    override fun launchJob(): Job = lifecycleScope.launch {
        updateProductList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ProductListBinding = ProductListBinding.inflate(inflater, container)
        viewRef = binding
        val view = binding.root
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The repository's database is cast to ProductDatabase, so any other database type throws
        // here.
        repository?.let { (it.database as ProductDatabase).close() }
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(refreshReceiver)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        // The flag is read before it is reset, so a skip requested by an item tap lasts for
        // exactly one resume.
        if (shouldReload) refreshProducts()
        shouldReload = true
        resumed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx: Context? = getContext()
        val dbPath: String = MKApp.di!!.slug
        repository = SurveySyncRepository(ctx, dbPath)
        if ((viewRef != null))
            // Falls back to black when there is no session or no primary dark color.
            viewRef?.swipeRefresh?.setColorSchemeColors(getSession()?.colorPrimaryDark ?: Color.BLACK)
        if ((viewRef != null))
            (viewRef?.emptyLayout?.emptyText as? TextView)?.text = AppHelpers.htmlToSpannable(null, emptyMessage) ?: AppHelpers.centeredHtml(getString(R.string.basic_empty))
        if ((viewRef != null))
            viewRef?.swipeRefresh?.setOnRefreshListener {
                refreshProducts()
            }
        // The adapter starts with fresh empty lists, and updateProductList later replaces them
        // with the fragment's loaded lists.
        val products: ArrayList<Any> = ArrayList()
        val visibleItems: ArrayList<Any> = ArrayList()
        val adapter: ItemListAdapter = ItemListAdapter(getActivity())
        adapter.compact = true
        adapter.products = products
        adapter.visibleItems = visibleItems
        this.adapter = adapter
        if ((viewRef != null))
            viewRef?.listView?.setAdapter(adapter)
        // The click listener captures this value; when a header row exists, it takes position 0.
        var hasHeader: Boolean = true
        if (selectedPosition == -1 && AppHelpers.isNotEmpty(headerText)) {
            val header: TextView = View.inflate(getActivity(), R.layout.m_text, null) as TextView
            headerView = header
            header.setText(AppHelpers.htmlToSpannable(null, headerText))
            val shownHeader: TextView? = headerView
            if (shownHeader != null) com.bumptech.glide.c_2.E(shownHeader)
        } else {
            hasHeader = false
        }
        if ((viewRef != null))
            viewRef?.listView?.setOnItemClickListener { parent, details, position, id ->
                if (hasHeader && position == 0) return@setOnItemClickListener
                // Taps on the header row have already returned above, so a real item tap turns off
                // the next resume's reload and then goes to ListItemClickListener.
                shouldReload = false
                val data: Bundle = Bundle()
                data.putLong("_id2", id)
                data.putBoolean("is-product", true)
                ListItemClickListener(hasHeader, this, 1).onItemClick(parent, details, position, id)
            }
        // Shows what is already stored before the receiver is registered, and before onResume can
        // start a sync.
        loadData()
        val localBroadcast: LocalBroadcastManager = LocalBroadcastManager.getInstance(requireActivity())
        val intentFilter: IntentFilter = IntentFilter("refresh-products")
        localBroadcast.registerReceiver(refreshReceiver, intentFilter)
    }

    fun refreshProducts() {
        // The spinner is switched on in a posted runnable, so it runs from the view's message
        // queue rather than at once.
        if ((viewRef != null)) viewRef?.swipeRefresh?.post {
            viewRef?.swipeRefresh?.setRefreshing(true)
        }
        // The returned Call is kept here; with no repository, no sync starts and syncJob becomes
        // null.
        syncJob = repository?.sync { loadData() }
    }

    companion object {
        /**
         * One value is shared by every instance; it is true between onResume and onPause.
         */
        @JvmField
        var resumed: Boolean = false
    }
}
