/*
 * GroupLoader runs on the IO dispatcher and fills a shared list holder. Back on the caller's
 * context, the empty message is toggled from that full list. The adapter is then given only the
 * surveys that are still open, and the loader is updated.
 */
package app.screens

import android.widget.TextView
import app.callback.SurveyListBinding
import pl.elnobex.mkonferencja.model.Survey
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the surveys in the background, then shows only those that have not expired yet.
 */
internal class LoadPartnersCoroutine(private val owner: SurveyListFragment) {
    suspend operator fun invoke() {
        // The ObjectRef lets the background step fill or replace the list; whatever element it
        // leaves is what is read afterwards.
        val groups = ObjectRef<ArrayList<Survey>>()
        groups.element = arrayListOf()
        withContext(Dispatchers.IO) { GroupLoader(owner, groups)() }
        // Emptiness is decided on the full loaded list, before the expiry filter below.
        if (groups.element.isEmpty()) {
            val surveyListBinding = owner.viewRef as SurveyListBinding?
            if (surveyListBinding != null) {
                (surveyListBinding.emptyLayout.message as TextView).visibility = 0
            }
        } else {
            val surveyListBinding = owner.viewRef as SurveyListBinding?
            if (surveyListBinding != null) {
                (surveyListBinding.emptyLayout.message as TextView).visibility = 8
            }
        }
        val adapter = owner.surveyAdapter
        if (adapter != null) {
            // 0 means the survey never expires; otherwise the value is compared in seconds
            adapter.dataList = groups.element.filter { survey ->
                val expiresAt = survey.endTs
                // Example: endTs 1000 with a current time of 2000000 ms gives 2000 s, so 1000 <
                // 2000 and the survey is dropped.
                if (expiresAt != 0 && expiresAt < System.currentTimeMillis() / 1000) {
                    false
                } else {
                    true
                }
            }
            adapter.notifyDataSetChanged()
        }
        // The loader gets owner.photoId when at least one survey was loaded, and null when none
        // was.
        owner.loader.update(if (!groups.element.isEmpty()) owner.photoId else null)
    }
}
