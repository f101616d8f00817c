/*
 * Runs PointsUpdater with the owner and the array on the IO dispatcher. Only after it returns does
 * it read owner.tagItems, so the label and the adapter see whatever that step left.
 */
package app.screens

import android.widget.TextView
import app.callback.RankingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * Applies the given array in the background, then updates the empty label and the list.
 */
internal class ApplyArrayCoroutine(private val owner: RankingFragment, private val array: JSONArray) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { PointsUpdater(owner, array)() }
        // A fragment detached during the background step stops here, and neither the label nor the
        // adapter is touched.
        if (owner.activity == null) return
        val tagItems = owner.tagItems
        // Only a non-null empty list shows the message (visibility 0 is View.VISIBLE). A null
        // tagItems takes the else branch and is hidden with View.GONE (8).
        if (tagItems != null && tagItems.size == 0) {
            val rankingBinding = owner.viewRef as RankingBinding?
            if (rankingBinding != null) {
                (rankingBinding.emptyLayout.message as TextView).visibility = 0
            }
        } else {
            val rankingBinding = owner.viewRef as RankingBinding?
            if (rankingBinding != null) {
                (rankingBinding.emptyLayout.message as TextView).visibility = 8
            }
        }
        val adapter = owner.adapter
        if (adapter != null) {
            // The second argument is always true here.
            adapter.setItems(owner.tagItems, true)
        }
    }
}
