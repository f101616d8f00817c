/*
 * Loads products on the IO dispatcher, then, if the fragment still has an activity, pushes both
 * lists into the adapter, attaches or detaches the header row, sets the empty text and stops the
 * refresh spinner.
 */
package app.screens

import android.widget.TextView
import app.callback.ProductListBinding
import app.util.AppHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProductListFragment.updateProductList() {
    withContext(Dispatchers.IO) {
        loadProducts()
    }
    if (activity != null) {
        val b: ProductListBinding? = viewRef
        if (visibleItems != null && visibleItems!!.size == 0) b?.emptyLayout?.emptyText?.setVisibility(TextView.VISIBLE)
        else b?.emptyLayout?.emptyText?.setVisibility(TextView.GONE)
        if (adapter != null) {
            adapter!!.compact = selectedPosition == -1
            adapter!!.products = products
            adapter!!.visibleItems = visibleItems
            adapter!!.notifyDataSetChanged()
        }
        // The header is removed only when both lists are null or empty, and added only while it
        // has no parent, so it is never attached twice.
        if ((products == null || products!!.isEmpty()) && (visibleItems == null || visibleItems!!.isEmpty())) {
            b?.listView?.removeHeaderView(headerView)
        } else if (headerView?.parent == null && AppHelpers.isNotEmpty(headerText)) {
            b?.listView?.addHeaderView(headerView)
        }
        // This last setting wins over the earlier one: the empty text shows only when products and
        // visibleItems are both null or empty.
        b?.emptyLayout?.emptyText?.setVisibility(if ((products == null || products!!.isEmpty()) && (visibleItems == null || visibleItems!!.isEmpty())) TextView.VISIBLE else TextView.GONE)
        b?.swipeRefresh?.setRefreshing(false)
    }
}
