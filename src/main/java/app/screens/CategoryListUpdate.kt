/*
 * Loads categories on the IO dispatcher, then updates the empty view, the adapter and
 * settingsFlag.v from the result.
 */
package app.screens

import android.view.View
import app.callback.CategoryListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NotificationsFragment.categoryListUpdate() {
    withContext(Dispatchers.IO) { loadCategories() }
    // The fragment may have lost its activity during the IO step, and then the views are left
    // alone.
    if (activity == null) return
    val b: CategoryListBinding? = viewRef
    if (categories != null && !categories!!.isEmpty()) b?.emptyView?.setVisibility(View.INVISIBLE)
    else b?.emptyView?.setVisibility(View.VISIBLE)
    if (adapter != null) {
        adapter!!.items = categories
        adapter!!.notifyDataSetChanged()
    }
    settingsFlag.v(if (categories != null && !categories!!.isEmpty()) headerText else null)
}
