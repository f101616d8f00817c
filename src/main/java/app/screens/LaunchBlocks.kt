package app.screens

import app.callback.PostEditorBinding
import app.model.EventData
import android.view.View
import android.widget.BaseAdapter
import android.widget.ListView
import app.adapters.DetailAdapter
import app.adapters.RankingAdapter
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.model.FileInfo

// The load jobs the screens' Java code starts (G9.B_2.w(scope, null, Job(owner, null), 3)), under
// the names it starts them by. Each runs the screen's load body: the data is read in the background
// and then shown.

class ContactsTaskContinuation(private val owner: ContactsListFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateViewsLambda(owner)
}

class ListTaskContinuation(private val owner: ListViewFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EmptyStateCoroutine(owner)
}

class LoadNotificationsBlock(private val owner: NotificationsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.categoryListUpdate()
}

class SearchLaunchBlock(private val owner: SearchFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.contentVisibilityUpdate()
}

class MaterialsLaunchBlock(private val owner: MaterialsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.productSectionUpdate()
}

class PartnerFilterLoadTask(private val owner: PartnerFilter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SurveyListLoader(owner).invoke(scope)
}

class SurveyListCoroutine(private val owner: SurveyListFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadPartnersCoroutine(owner)()
}

class ParticipantsLoader(private val owner: ParticipantsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = UpdateListVisibilityCoroutine(owner)()
}

class GroupListCoroutine(private val owner: GroupListFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = UpdateVisibilityCoroutine(owner)()
}

class RefreshRoomsJob(private val owner: ChatRoomsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EmptyStateUpdater(owner).invoke(scope)
}

class ChatReloadTask(private val owner: ChatFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = UpdateTitleCoroutine(owner).invoke(scope)
}

// PhotoFragment with its certificate already in the cache: the preview of its first page.
class WallMessageComment(private val owner: PhotoFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ShowPreviewCoroutine(owner)()
}

// WallFragment's load: the page of posts is read from the wall's database in the background, then
// shown in the list; a load asked for by a refresh of the wall scrolls back to the top.
class LoadWallJob(private val owner: WallFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { WallLoader(owner, null).r(Unit) }
        if (owner.activity == null) return
        @Suppress("UNCHECKED_CAST")
        owner.wallAdapter?.setItems(owner.items as ArrayList<FileInfo>)
        owner.loader.update(if (owner.items.isEmpty()) null else owner.photoId)
        val binding = owner.viewRef as PostEditorBinding?
        binding?.refreshLayout?.isRefreshing = false
        if (owner.isRequesting) {
            owner.isRequesting = false
            binding?.recyclerView?.scrollToPosition(0)
        }
    }
}

class RecyclerListLoadTask(private val owner: RecyclerListFragment2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HotelListUpdater(owner).invoke(scope)
}

// A static page: the stored copy is shown, then the page is asked of the server again.
class RefreshSectionJob(private val owner: AgendaFragmentCompanion, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshSectionLambda(owner, owner.iconRes)
}

// GalleryFragment's load: the albums and the photos are read from the event's database in the
// background, then shown; the message shows only when there is neither.
class GalleryLoadTask(private val owner: GalleryFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { LoadPhotosContinuation(owner, null).invokeSuspend(Unit) }
        if (owner.activity == null) return
        owner.headerAdapter?.items = owner.displayedItems
        owner.headerAdapter?.notifyDataSetChanged()
        owner.contentAdapter?.items = owner.allItems
        owner.contentAdapter?.notifyDataSetChanged()
        val empty = owner.allItems.isNullOrEmpty() && owner.displayedItems.isNullOrEmpty()
        owner.loader.update(if (empty) null else owner.photoId)
        owner.viewRef?.message?.visibility = if (empty) View.VISIBLE else View.GONE
    }
}

// EventDetailFragment (a partner): its own user in the first list and its related users in the
// second, read in the background; a list shows only when it has someone.
class LoadEventContinuation(private val owner: EventDetailFragment, completion: Continuation<*>?, private val event: EventData) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val related = Ref.ObjectRef<ArrayList<*>>()
        val own = ArrayList<Any?>()
        val ids = try { JSONArray(event.relatedUsers ?: "[]") } catch (e: JSONException) { JSONArray() }
        withContext(Dispatchers.IO) { ItemLoader(related, ids, MKApp.instance.getDatabase(), event, owner, own, null).r(Unit) }
        if (owner.activity == null) return
        showDetailList(owner, owner.viewRef?.firstList, RankingAdapter(owner.requireContext(), false, own), 0)
        showDetailList(owner, owner.viewRef?.secondList, RankingAdapter(owner.requireContext(), false, related.element), 1)
    }
}

// EventDetailFragment (a partner): the partners under it (its exhibitors) in the third list.
class LoadMediaContinuation(private val owner: EventDetailFragment, completion: Continuation<*>?, private val event: EventData) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val partners = Ref.ObjectRef<ArrayList<*>>()
        withContext(Dispatchers.IO) { LoadPartnersContinuation(partners, MKApp.instance.getDatabase(), event, null).invokeSuspend(Unit) }
        if (owner.activity == null) return
        showDetailList(owner, owner.viewRef?.thirdList, DetailAdapter(owner.requireContext(), partners.element), 2)
    }
}

private fun showDetailList(owner: EventDetailFragment, list: ListView?, adapter: BaseAdapter, type: Int) {
    if (list == null) return
    list.adapter = adapter
    list.onItemClickListener = ItemClickListener(adapter, owner, type)
    list.visibility = if (adapter.count > 0) View.VISIBLE else View.GONE
}
