/*
 * Builds search results on the IO dispatcher, then, if the fragment still has an activity, shows
 * the empty text only for zero items, refreshes the adapter and passes headerText, or null when
 * there are no items, to settingsFlag.v.
 */
package app.screens

import android.widget.TextView
import app.callback.ContentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lists.ListUtils

internal suspend fun SearchFragment.contentVisibilityUpdate() {
    withContext(Dispatchers.IO) { buildSearchResults() }
    if (activity != null) {
        if (ListUtils.size(items) == 0) (viewRef as? ContentBinding)?.emptyLayout?.emptyText?.setVisibility(TextView.VISIBLE)
        else (viewRef as? ContentBinding)?.emptyLayout?.emptyText?.setVisibility(TextView.GONE)
        if (listAdapter != null) {
            listAdapter!!.items = items
            listAdapter!!.notifyDataSetChanged()
        }
        settingsFlag.v(if (items != null && !items!!.isEmpty()) headerText else null)
    }
}
