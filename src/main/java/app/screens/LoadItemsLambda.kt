/*
 * Runs PointsUpdater for the ranking fragment on the IO dispatcher. Then, back on the caller's
 * context and only while the fragment has an activity, it toggles the empty view and passes the
 * items to the adapter.
 */
package app.screens

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import app.screens.RankingFragment as ItemsFragment

// Ładowanie danych w wątku IO, potem odświeżenie listy
internal suspend fun loadItemsLambda(owner: ItemsFragment, items: JSONArray) {
    withContext(Dispatchers.IO) {
        PointsUpdater(owner, items)()
    }
    val checkHandler = owner.activity
    if (checkHandler != null) {
        val list = owner.items
        val t = owner.binding?.emptyView?.root as TextView?
        if (list != null && list.size == 0) {
            t?.visibility = View.VISIBLE
        } else {
            t?.visibility = View.GONE
        }
        val adapter = owner.adapter
        if (adapter != null) {
            adapter.setItems(owner.items, true)
        }
    }
}
