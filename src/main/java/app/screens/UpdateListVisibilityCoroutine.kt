/*
 * LoadParticipantsJob runs on the IO dispatcher first. Then, if the fragment is still attached,
 * the empty message is shown only for a non-null empty tagList. The same list goes to the adapter
 * together with owner.canFilterTags.
 */
package app.screens

import android.widget.TextView
import app.callback.ParticipantsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the participants in the background, then updates the empty label and the list.
 */
internal class UpdateListVisibilityCoroutine(private val owner: ParticipantsFragment) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { LoadParticipantsJob(owner)() }
        if (owner.activity == null) return
        val tagList = owner.tagList
        // A null tagList falls to the else branch, which hides the message with View.GONE (8).
        if (tagList != null && tagList.size == 0) {
            val participantsBinding = owner.viewRef as ParticipantsBinding?
            if (participantsBinding != null) {
                (participantsBinding.emptyLayout.message as TextView).visibility = 0
            }
        } else {
            val participantsBinding = owner.viewRef as ParticipantsBinding?
            if (participantsBinding != null) {
                (participantsBinding.emptyLayout.message as TextView).visibility = 8
            }
        }
        val adapter = owner.adapter
        if (adapter != null) {
            // Unlike the group and ranking lists, the second argument is taken from the fragment
            // rather than fixed to true.
            adapter.setItems(owner.tagList, owner.canFilterTags)
        }
    }
}
