/*
 * Loads contacts on the IO dispatcher. Then, if the fragment still has an activity, it toggles the
 * empty view, refreshes the adapter with the items and an admin-dependent footer, and updates the
 * selected item.
 */
package app.screens

import android.view.View
import android.widget.TextView
import app.core.UserApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateViewsLambda(owner: ContactsListFragment) {
    withContext(Dispatchers.IO) {
        body<Any?>(LoadContactsContinuation(owner, null))(this)
    }
    val checkHandler = owner.activity
    if (checkHandler != null) {
        val list = owner.items
        val t4 = owner.binding?.emptyView?.root as TextView?
        if (list != null && list.size == 0) {
            t4?.visibility = View.VISIBLE
        } else {
            t4?.visibility = View.GONE
        }
        val arg = owner.adapter
        if (arg != null) {
            val arg1 = owner.items
            arg.hasFooter = UserApi.isAdminOrPusher()
            arg.pages = arg1
            arg.refresh()
        }
        val selectedItem = owner.selectedItem
        val list1 = owner.items
        val arg3: String? = owner.photoId
        // The selected item receives the photo id only when the list has entries; a null or empty
        // list passes null.
        selectedItem.update(if (list1 != null && !list1.isEmpty()) arg3 else null)
    }
}
