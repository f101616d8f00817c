/*
 * Loads the chat room through ChatRoomLoader on the IO dispatcher. A loaded pageState supplies
 * lastTopicId, roomId, roomType and the activity title. Without one, a pass with refreshOnStart
 * set clears the flag and asks the repository for the user's group rooms, then returns early. In
 * every other case it refreshes the job and the list and subscribes to the page's topic and
 * subtopic, both null when no page loaded.
 */
package app.screens

import android.text.TextUtils
import app.core.UserApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.screens.ChatResultCallback as ChatRoomsCallback

class UpdateTitleCoroutine(private val owner: ChatFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, ChatRoomLoader(owner))
        val currentTitle = owner.pageState
        if (currentTitle != null) {
            ChatFragment.lastTopicId = currentTitle.id
            owner.roomId = owner.pageState!!.id
            owner.roomType = owner.pageState!!.type
            val pageState = owner.pageState
            val title = pageState?.title
            if (TextUtils.equals(title, owner.activity?.getString(2131952111))) {
                if (!TextUtils.isEmpty(null)) {
                    owner.pageState?.title = null
                }
            }
            owner.activity?.title = owner.pageState?.title
        } else if (owner.refreshOnStart) {
            owner.refreshOnStart = false
            owner.repository?.fetchChatRooms(UserApi.getUserGroups(), ChatRoomsCallback(owner, 0))
            return
        }

        owner.refreshJob()
        owner.refreshList()
        val subscription = owner.pageState
        ChatFragment.subscribeToTopic(owner, subscription?.topic, subscription?.subtopic)
    }
}
