/*
 * Shows one chat room's messages in a list and sends text or photo messages through the shared
 * chat repository. onViewCreated wires the views, listeners and callbacks. It then either fetches
 * the room list, when no room id is set, or launches a coroutine for the room. Paging and sending
 * go through the repository with ChatResultCallback objects, so results come back asynchronously.
 * A local "refresh-messages" broadcast receiver and an optional server-sent-events subscription
 * feed new data in; both live only as long as the view and are released in onDestroyView.
 */
package app.screens

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.callback.ConferenceBinding
import app.conference.LocalBroadcastListener
import app.core.UserApi
import app.adapters.MessageListAdapter
import app.dispatch2.ActionHandler
import app.media.MediaPicker
import app.media.MediaPickerFactory
import app.base.BaseActivity
import app.screens.ListRefresher as ChatLoader
import app.screens.UpdateTitleCoroutine as RoomLoader
import app.sync.WallChatSync
import okhttp3.OkHttpClient
import recycler.ScrollListener
import app.chat.ChatRoom
import pl.elnobex.mkonferencja.model.CurrentUser
import okhttp3.Request
import okhttp3.internal.sse.RealEventSource
import app.tasks.SseHelper
import app.text.EditTextUtils.textOf
import app.ui.ScrollState
import app.util.AppHelpers
import app.views.applyColorToButton
import app.views.applyColorToFabButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import java.io.File

class ChatFragment : BaseFragment<ConferenceBinding>() {
    @JvmField
    var roomId = -1
    @JvmField
    var menuItem: MenuItem? = null
    @JvmField
    var repository: WallChatSync? = null
    @JvmField
    var sending = false
    @JvmField
    var user: CurrentUser? = null
    @JvmField
    var adapter: MessageListAdapter? = null
    /** The other person of a private conversation (sent as its user id), or -1 in a room. */
    @JvmField
    var lastMessageId = -1
    @JvmField
    var subscription: RealEventSource? = null
    var scrollToBottom = true
    @JvmField
    var roomName: String? = null
    /**
     * Created on first read; onViewCreated reads it so the picker exists once the view is set up.
     */
    val viewModel by lazy { MediaPickerFactory.createForFragment(this, "temp.jpeg", null, 0, 0, ImageLoadCallback(this)) }
    val socketListener = SocketListener(this)

    /**
     * Runs ChatLoader in the fragment's lifecycle scope, so it is cancelled with the fragment, and
     * returns the job for launchJob.
     */
    fun loadData(): Job {
        return lifecycleScope.launch(block = ChatLoader(this))
    }

    override fun launchJob(): Job = loadData()

    /** The view binding under the name the message list code uses. */
    val binding: ConferenceBinding?
        get() = viewRef

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is kept in viewRef until onDestroyView clears it, so every view access below
        // is null-safe.
        viewRef = ConferenceBinding.inflate(inflater, container, false)
        return viewRef?.root
    }

    override fun onPause() {
        super.onPause()
        // This flag lives in the companion, so it is shared by all instances and is true only
        // between onResume and onPause.
        ChatFragment.isResumed = false
    }

    override fun onResume() {
        super.onResume()
        ChatFragment.isResumed = true
        val notificationManager = activity?.getSystemService(
            Context.NOTIFICATION_SERVICE) as? NotificationManager
        // Notification ids are offset by the room id
        notificationManager?.cancel(roomId + 200000)
        // Example: for roomId 42 the notification 200042 is always cancelled, and 900042 is
        // cancelled only while notificationsMuted is false.
        if (!notificationsMuted) notificationManager?.cancel(roomId + 900000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewRef = null
        // Matches the registration in onViewCreated, so each new view registers the receiver
        // exactly once.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(messageReceiver)
        lastTopicId = -1
        // The property is copied to a local so it can be smart-cast before cancel, and then the
        // field is cleared so a later view can subscribe again.
        val subscription = subscription
        if (subscription != null) {
            subscription.cancel()
        }
        this.subscription = null
    }


    @JvmField
    var refreshOnStart = true
    @JvmField
    var notificationsMuted = false
    fun loadNewTopics() {
        // Without a page state there is nothing to page from, so the refresh spinner is stopped
        // and no request is made.
        if (pageState == null) {
            viewRef?.swipe?.isRefreshing = false
            return
        } else viewRef?.swipe?.isRefreshing = true
        // The request starts from the page state's id, or 0 if it became null, and the result
        // arrives through pageCallback.
        repository?.fetchChatMessages(
            roomId,
            pageState?.id ?: 0,
            pageCallback
        )
    }

    fun scrollToBottom(force: Boolean) {
        // The index of the last item, e.g. 9 for 10 items; without an adapter list it evaluates to
        // 0.
        val end = (adapter?.items?.size ?: 1) - 1
        // A forced scroll only animates when end is a valid index of the list; otherwise control
        // falls through to the plain jump below.
        if (force && end >= 0 && end < (adapter?.items?.size ?: 0)) {
            // If a smooth scroll is already running it is left alone, and the return still skips
            // the jump, so the two never compete.
            if (scrollState != null && scrollState?.isRunning == false) {
                viewRef?.floatMessages?.shrink()
                scrollState?.targetPosition = end
                viewRef?.list?.layoutManager?.startSmoothScroll(scrollState)
            }
            return
        }
        viewRef?.list?.scrollToPosition(end)
    }

    @JvmField
    var refreshing = false
    @JvmField
    var loading = false

    /** Until the first list load, which jumps to the end without animating. */
    @JvmField
    var firstLoad = true

    /** Set when the next list load should follow the end of the list. */
    @JvmField
    var scrolling = false

    fun scrollToEnd(animate: Boolean) {
        scrollToBottom(animate)
    }

    @JvmField
    var roomType = 0

    /** Set once messages were loaded; the host activity reports it as its result. */
    var hasMoreContent: Boolean
        get() = loading
        set(value) {
            loading = value
        }

    /** Shows the loaded messages. */
    fun showContent() {
        refreshJob()
    }

    /** The picture attached to the next message (its file path), or null. */
    @JvmField
    var topic: String? = null

    @JvmField
    var isAnnouncement = false

    /** Where a picture the keyboard gave is saved before it is shown. */
    @JvmField
    var tempImagePath: String? = null

    @JvmField
    var refreshPending = false

    @JvmField
    var refreshed = false

    /** Whether the list can still scroll down, so the jump-to-end button is offered. */
    var canScrollDown = false

    fun sendMessage(file: File?) {
        sendMessageBody(file)
    }

    /** Ends a send: the progress goes and the send and attach buttons come back. */
    fun hideProgress() {
        sending = false
        viewRef?.progress1?.visibility = View.INVISIBLE
        viewRef?.upload?.visibility = View.VISIBLE
        viewRef?.send?.visibility = View.VISIBLE
    }

    /** Asks the server for the room's messages. */
    fun refreshList() {
        loadNewTopics()
    }

    /**
     * The buttons are hidden and the progress shown before anything is checked, so a second tap
     * cannot start a parallel send.
     */
    fun sendMessageBody(file: File?) {
        sending = true
        viewRef?.upload?.visibility = View.INVISIBLE
        viewRef?.send?.visibility = View.INVISIBLE
        viewRef?.progress1?.visibility = View.VISIBLE
        if (file == null) {
            // The trim drops leading and trailing spaces and control characters, so "  hi\n"
            // becomes "hi" and "   " becomes empty. An empty text restores the buttons here, just
            // as hideProgress does, and sends nothing.
            if (TextUtils.isEmpty(textOf(viewRef?.input).trim { it <= ' ' })) {
                sending = false
                viewRef?.upload?.visibility = View.VISIBLE
                viewRef?.send?.visibility = View.VISIBLE
                viewRef?.progress1?.visibility = View.INVISIBLE
                return
            }
            repository?.sendChatMessage(
                roomId,
                textOf(viewRef?.input).trim { it <= ' ' },
                lastMessageId,
                sendCallback
            )
            return
        }
        // With a file, no text check is made, so a photo goes out even when the caption trims to
        // empty.
        repository?.sendChatMessageWithPhoto(
            file,
            textOf(viewRef?.input).trim { it <= ' ' },
            roomId,
            lastMessageId,
            sendCallback
        )
    }

    @JvmField
    var layoutManager: LinearLayoutManager? = null
    /**
     * While this is null, loadNewTopics only stops the spinner.
     */
    @JvmField
    var pageState: ChatRoom? = null
    /**
     * Used as the smooth scroller for forced scrolls; its target is reset to the last index before
     * each use.
     */
    @JvmField
    var scrollState: ScrollState? = null
    var loadOlder = true
    var loadNewer = true
    /**
     * The receiver and callbacks are built once per fragment instance; the number passed to
     * ChatResultCallback tells apart the paging (1), sending (2) and room-list (0) calls.
     */
    val messageReceiver = LocalBroadcastListener(9, this)
    val pageCallback = ChatResultCallback(this, 1)
    val sendCallback = ChatResultCallback(this, 2)

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        viewModel
        // scrollState must exist before any forced scroll, because scrollToBottom skips the smooth
        // path while it is null.
        scrollState = ScrollState(requireActivity(), 3)
        viewRef?.empty?.root?.text =
            AppHelpers.centeredHtml(getString(R.string.only_messages))
        viewRef?.empty?.root?.visibility = View.GONE
        val activity = activity
        Handler(Looper.getMainLooper())
        activity!!.applicationContext
        MKApp.instance!!
        user = UserApi.getProfile()
        repository = MKApp.instance!!.getChatSync()
        viewRef?.list?.setHasFixedSize(true)
        val manager = LinearLayoutManager(activity)
        layoutManager = manager
        // Items are stacked from the bottom, so a short conversation sits next to the input and
        // new messages appear at the end.
        manager.stackFromEnd = true
        viewRef?.list?.layoutManager = manager
        viewRef?.list?.itemAnimator = DefaultItemAnimator()
        viewRef?.list?.addOnScrollListener(ScrollListener(1, this))
        viewRef?.progress1?.indeterminateDrawable?.colorFilter =
            PorterDuffColorFilter(
                MKApp.instance!!.config?.colorAccent ?: MKApp.instance!!.getColor(R.color.colorAccent),
                PorterDuff.Mode.MULTIPLY
            )
        viewRef?.progress1?.visibility = View.INVISIBLE
        viewRef?.swipe?.setColorSchemeColors(
            MKApp.instance!!.config?.colorAccent ?: MKApp.instance!!.getColor(R.color.colorAccent)
        )
        viewRef?.swipe?.addOnLayoutChangeListener(LayoutChangeListener(this, 0))
        viewRef?.swipe?.setOnRefreshListener(PushTopicManager(this))
        viewRef?.input?.background?.colorFilter =
            PorterDuffColorFilter(
                MKApp.instance!!.config?.colorAccent ?: MKApp.instance!!.getColor(R.color.colorAccent),
                PorterDuff.Mode.SRC_ATOP
            )
        viewRef?.send?.applyColorToButton(MKApp.instance!!.config?.colorAccent ?: MKApp.instance!!.getColor(R.color.colorAccent))
        viewRef?.upload?.applyColorToButton(MKApp.instance!!.config?.colorAccent ?: MKApp.instance!!.getColor(R.color.colorAccent))
        viewRef?.send?.setOnClickListener(ActionClickListener(this, 0))
        viewRef?.upload?.setOnClickListener(ActionClickListener(this, 1))
        // The "refresh-read" broadcast goes out on every view creation; the receiver is then
        // registered for "refresh-messages" and stays registered until onDestroyView.
        LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(Intent("refresh-read"))
        val messageIntentFilter = IntentFilter("refresh-messages")
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(messageReceiver, messageIntentFilter)
        viewRef?.input?.setKeyBoardInputCallbackListener(PushTopicManager(this))
        viewRef?.input?.setOnClickListener(NoOpClickListener())
        viewRef?.inputContainer?.addOnLayoutChangeListener(LayoutChangeListener(this, 1))
        val user = user
        // The adapter is only created when a profile is available; without one the list stays
        // without an adapter. The cast requires the host activity to be a BaseActivity.
        if (user != null) {
            adapter = MessageListAdapter(
                (activity as BaseActivity),
                user,
                ActionHandler(20, this)
            )
            viewRef?.list?.adapter = adapter
        }
        viewRef?.floatMessages?.applyColorToFabButton(MKApp.instance!!.config?.colorAccent ?: MKApp.instance!!.getColor(R.color.colorAccent))
        viewRef?.floatMessages?.shrink()
        viewRef?.floatMessages?.setOnClickListener(ActionClickListener(this, 2))
        // With no room id, the start-up refresh is turned off and the rooms for the user's groups
        // are requested instead; otherwise RoomLoader runs in the lifecycle scope.
        if (roomId == -1) {
            refreshOnStart = false
            repository?.fetchChatRooms(UserApi.getUserGroups(), ChatResultCallback(this, 0))
        } else {
            lifecycleScope.launch(block = RoomLoader(this))
        }

        (requireActivity() as MenuHost).addMenuProvider(MenuHandler(this, 2), viewLifecycleOwner, Lifecycle.State.CREATED)
    }

    companion object {
        @JvmField
        var isResumed = false

        @JvmField
        var lastTopicId = -1

        @JvmStatic
        fun subscribeToTopic(self: ChatFragment, sharedHubUrl: String?, jwt: String?) {
            // Nothing happens if a stream is already open, if the topic or the token is empty, or
            // if the session has no event URL.
            if (self.subscription == null && !AppHelpers.isEmpty(sharedHubUrl) && !AppHelpers.isEmpty(jwt)) {
                if (self.getSession()?.mercureUrl != null) {
                    val url = self.getSession()?.mercureUrl ?: ""
                    val builder = Request.Builder()
                    // The session URL U and topic T give the request URL "U?topic=T", and the
                    // token is sent as a bearer Authorization header.
                    builder.url("$url?topic=$sharedHubUrl")
                    builder.header("Authorization", "Bearer $jwt")
                    val request = builder.build()
                    val scopeServerSse = SseHelper(10)
                    val newSubscription = RealEventSource(
                        request,
                        self.socketListener
                    )
                    // Events from the opened stream are delivered to the fragment's
                    // socketListener, using the client that the helper's value holds.
                    newSubscription.connect(scopeServerSse.value as OkHttpClient)
                    // Storing the stream makes later calls no-ops and lets onDestroyView cancel
                    // it.
                    self.subscription = newSubscription
                }
            }
        }
    }
}
