/*
 * Works as a suspend block over CoroutineScope, like the splash launcher, and ignores the scope.
 * LoadFeedsJob fills two shared holders on the IO dispatcher, one for groups and one for feeds.
 * The empty message, the adapter and the loader are then all driven from those holders.
 */
package app.screens

import android.widget.TextView
import app.callback.RefreshBinding
import app.model.ArticleCategory as FeedGroup
import app.model.Article as FeedItem
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the feed groups and feeds in the background, then updates the empty label and the list.
 */
internal class RefreshFilterCoroutine(private val owner: RssFeedFragment, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Both holders start with a null element. If the job leaves them null, that is treated the
        // same as having no groups.
        val allGroups = ObjectRef<ArrayList<FeedGroup>?>()
        val allFeeds = ObjectRef<ArrayList<FeedItem>?>()
        withContext(Dispatchers.IO) { LoadFeedsJob(owner, allGroups, allFeeds)() }
        // Nothing is updated when the fragment is detached or when owner.loaded is already true.
        if (owner.activity == null) return
        if (owner.loaded) return
        val items = ArrayList<FeedItem>()
        val feeds = owner.feeds
        if (feeds != null && feeds.size == 0) {
            items.addAll(allFeeds.element ?: ArrayList())
        } else {
            val groups = allGroups.element
            if (groups != null) {
                for (group in groups) {
                    val feedList = allFeeds.element
                    if (feedList != null) {
                        for (feed in feedList) {
                            if (group.recordId == feed.categoryId) {
                                items.add(feed)
                            }
                        }
                    }
                }
            }
        }
        val loadedGroups = allGroups.element
        // Visibility 4 is View.INVISIBLE, so the message keeps its layout space while groups
        // exist; 0 shows it when groups are null or empty.
        if (loadedGroups != null && !loadedGroups.isEmpty()) {
            val refreshBinding2 = owner.viewRef as RefreshBinding?
            if (refreshBinding2 != null) {
                (refreshBinding2.emptyLayout.message as TextView).visibility = 4
            }
        } else {
            val refreshBinding = owner.viewRef as RefreshBinding?
            if (refreshBinding != null) {
                (refreshBinding.emptyLayout.message as TextView).visibility = 0
            }
        }
        val adapter = owner.feedAdapter
        if (adapter != null) {
            // The adapter receives the raw group and feed lists, which may be null.
            adapter.setItems(allGroups.element, allFeeds.element)
        }
        val loader = owner.loader
        val c = allGroups.element
        // The loader gets owner.photoId only for a non-empty group list, and null otherwise.
        loader.update(if (c != null && !c.isEmpty()) owner.photoId else null)
    }
}
