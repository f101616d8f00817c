package app.screens

import android.os.Handler
import android.os.Looper
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

/** Fetches the room's new messages whenever the server announces a change on the room's topic. */
class SocketListener(val fragment: ChatFragment) : EventSourceListener() {
    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        Handler(Looper.getMainLooper()).post {
            if (fragment.activity != null) {
                fragment.refreshList()
            }
        }
    }
}
