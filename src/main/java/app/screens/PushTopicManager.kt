package app.screens

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.content.ContentInfoHolder
import app.ui3.ResultListener
import kotlinx.coroutines.launch

/**
 * The chat's pull-to-refresh, which asks the server for the room's messages, and the keyboard's
 * picture input, which saves the picture and shows it as the message's attachment.
 */
class PushTopicManager(val fragment: ChatFragment) : SwipeRefreshLayout.OnRefreshListener, ResultListener {
    override fun onRefresh() {
        fragment.loadNewTopics()
    }

    override fun onResult(result: ContentInfoHolder) {
        fragment.lifecycleScope.launch(block = LoadImageCoroutine(fragment, result))
    }
}
