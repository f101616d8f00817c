package app.screens

import app.callback.PostEditorBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
