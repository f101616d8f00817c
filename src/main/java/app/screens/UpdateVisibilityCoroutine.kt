/*
 * LoadGroupsCoroutine runs on the IO dispatcher before owner.groups is read. A detached fragment
 * stops after that step.
 */
package app.screens

import android.widget.TextView
import app.callback.GroupListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the groups in the background, then updates the empty label and the list.
 */
internal class UpdateVisibilityCoroutine(private val owner: GroupListFragment) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { LoadGroupsCoroutine(owner)() }
        if (owner.activity == null) return
        val groups = owner.groups
        // Only a non-null empty list shows the message. A null list takes the else branch and is
        // hidden with View.GONE (8).
        if (groups != null && groups.size == 0) {
            val groupListBinding = owner.viewRef as GroupListBinding?
            if (groupListBinding != null) {
                (groupListBinding.emptyLayout.message as TextView).visibility = 0
            }
        } else {
            val groupListBinding = owner.viewRef as GroupListBinding?
            if (groupListBinding != null) {
                (groupListBinding.emptyLayout.message as TextView).visibility = 8
            }
        }
        val adapter = owner.adapter
        if (adapter != null) {
            // The second argument is always true here.
            adapter.setItems(owner.groups, true)
        }
    }
}
