/*
 * Routes a click to one of about thirty behaviours chosen by the integer kind fixed at
 * construction, with target holding the object that behaviour acts on. onClick casts target to the
 * type its branch expects, so kind and target must be paired correctly when the listener is
 * created, or the cast throws ClassCastException. The two secondary constructors fix that pairing
 * for the materials and video cases. Behaviours include completing an app update, dismissing
 * dialogs, toggling favourites and checkboxes, validating password and login input, and starting
 * activities with slide transitions. Every branch ends in return, so one click runs exactly one
 * branch, and any kind outside 0 to 28 falls to the meeting-row branch.
 */
package app.base

import app.util.AppHelpers
import app.common.UpdateManager
import app.common.UpdateTask
import app.core.UserApi
import app.callback.LoginBinding as Credentials
import android.app.Dialog as DialogHolder
import app.dispatch.SwitchTask
import app.dispatch2.ActionHandler
import com.google.android.play.core.install.InstallException as InstallError
import app.events.FavoriteEvents
import app.input.InputUtils
import app.inputs.ClearHandler
import app.inputs.PasswordToggle
import app.inputs.SearchField
import app.logging.TaggedLogger
import app.navigation.IntentInitializer
import app.sync.ConferenceSync
import com.google.android.gms.tasks.TaskCompletionSource as TaskCompletion
import app.text.StringUtils
import app.util2.DialogUtils as FragmentUtils
import app.util2.fadeIn
import app.util2.DialogUtils
import transitions.TransitionHelper
import app.ui2.AgendaQuestionsCallback
import app.ui2.RequestCallback
import app.ui2.SpeakerCompanion
import app.ui2.FavoriteSyncTask
import app.ui2.VideoBaseActivity

import app.adapters.EventAdapter
import app.adapters.DetailHolder
import app.adapters.CheckBoxHolder
import app.adapters.CheckableListAdapter
import app.adapters.SectionAdapter
import app.adapters.ScheduleViewHolder
import app.adapters.ActionViewHolder2
import app.adapters.CheckBoxHolder2
import app.adapters.CheckableListAdapter2
import app.adapters.ConferenceAdapter

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.AnimatedVectorDrawable
import android.net.Uri
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import app.dialogs.TwoFieldInputDialog
import app.dialogs.ColoredButtonFragment

import com.google.android.material.textfield.TextInputEditText

import app.screens.RssFeedFragment
import app.screens.LoginFragment
import app.screens.GalleryFragment
import app.screens.PhotoFragment
import app.screens.PartnerFilter
import app.screens.ChatRoomsFragment
import app.screens.MaterialsFragment
import app.screens.HotelDetailsFragment as HotelFragment
import app.screens.ItemListFragment
import app.screens.FavoriteUpdateTask

import kotlinx.coroutines.launch

import org.json.JSONObject

import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.AgendaQuestionsActivity
import pl.elnobex.mkonferencja.activities.EventSwitcherActivity
import pl.elnobex.mkonferencja.activities.GalleryDetailActivity
import pl.elnobex.mkonferencja.activities.LockScreenActivity
import pl.elnobex.mkonferencja.activities.MapsActivity
import pl.elnobex.mkonferencja.activities.ParticipantsActivity
import pl.elnobex.mkonferencja.activities.PartnerDetailsActivity
import pl.elnobex.mkonferencja.activities.PaymentActivity
import pl.elnobex.mkonferencja.activities.SpeakerActivity
import pl.elnobex.mkonferencja.activities.VideoActivity
import pl.elnobex.mkonferencja.activities.VideoWebActivity
import pl.elnobex.mkonferencja.admin.AdminNewsActivity
import pl.elnobex.mkonferencja.meeting.MeetingPreviewActivity
import pl.elnobex.mkonferencja.model.Item

import app.meetings.MeetingsFragment
import app.model.Meeting
import app.meeting.adapter.TimeSlotViewHolder as MeetingAdapter
import app.model.EventData
import pl.elnobex.mkonferencja.model.AgendaItem
import app.model.Hotel
import model.AgendaFilter
import app.model.NamedElement

/**
 * kind and target are the only state and are only read in onClick, so one instance can be set on
 * several views that share the same kind and target.
 */
class ClickDispatcher(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * Several branches take their payload from the clicked view's tag, or from a keyed tag, with a
     * non-safe cast. The code that sets this listener must therefore also set the matching tag, or
     * the click throws.
     */
    override fun onClick(view: View) {
        val v = view
        when (kind) {
            0 -> {
                // Completes a downloaded app update, or reports an error when the update service is not bound
                val updateClient = (target as BaseActivity).updateManager as UpdateManager?
                if (updateClient != null) {
                    // The service, package name and connection are read once, before the branch
                    // decides whether a connection exists.
                    val service = updateClient.service
                    val packageName = updateClient.context.packageName
                    val connection = service.connection
                    // With no connection, the error is logged only when the PlayCore tag is
                    // loggable at ERROR level, with the message formatted through TaggedLogger
                    // using the manager's tag. No update request is posted in this case.
                    if (connection == null) {
                        val logger = UpdateManager.logger
                        val args = arrayOf<Any?>(-9)
                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                            Log.e("PlayCore", TaggedLogger.format(logger.tag, "onError(%d)", args))
                        }
                        com.google.android.gms.tasks.Tasks.forException<Void>(InstallError(-9))
                    } else {
                        UpdateManager.logger.info("completeUpdate(%s)", packageName)
                        // The same TaskCompletionSource is passed twice to each UpdateTask. The
                        // request for the package is built first and then wrapped in a second
                        // UpdateTask, which is posted to the connection's handler so the work runs
                        // there rather than in the click callback.
                        val completion = TaskCompletion<Void>()
                        val request = UpdateTask(service, completion, completion, packageName, 1)
                        connection.handler().post(UpdateTask(connection, completion, completion, request, 2))
                    }
                }
                return
            }
            1 -> {
                val dialogHolder = target as DialogHolder
                // The dialog is dismissed only while it is showing, so clicking again after it has
                // closed does nothing.
                if (dialogHolder.isShowing) dialogHolder.dismiss()
                return
            }
            2 -> {
                val agendaQuestionsActivity = target as AgendaQuestionsActivity
                val s = StringUtils.textOf(agendaQuestionsActivity.binding.questionInput as TextInputEditText)
                // Trim leading and trailing whitespace
                var start = 0
                var end = s.length - 1
                var startedTrim = false
                // The loop first moves start past characters at or below space, control characters
                // included. Once it finds a non-blank character it switches to moving end
                // backwards. For example, "  hi " gives start 2 and end 3, so the text is "hi".
                // All-blank input leaves start at end + 1, which yields an empty string.
                while (start <= end) {
                    val match = s[if (!startedTrim) start else end] <= ' '
                    if (!startedTrim) {
                        if (!match) startedTrim = true else start++
                    } else {
                        if (!match) break
                        end--
                    }
                }
                val text = s.subSequence(start, end + 1).toString()
                // Empty text sends nothing. Otherwise a please-wait message is shown first, then
                // the question is posted for agendaId with AgendaQuestionsCallback built on this
                // activity as the result handler.
                if (!TextUtils.isEmpty(text)) {
                    val agendaId = agendaQuestionsActivity.agendaId
                    val message = agendaQuestionsActivity.getString(R.string.str_please_wait)
                    agendaQuestionsActivity.showMessage(message)
                    ConferenceSync(agendaQuestionsActivity).postAgendaItemQuestion(agendaId, text.trim().toString(), AgendaQuestionsCallback(agendaQuestionsActivity, 1))
                }
                return
            }
            3 -> {
                val activity = target as LockScreenActivity
                val intentInitializer = IntentInitializer(4)
                // NEW_TASK together with CLEAR_TASK empties the back stack before
                // EventSwitcherActivity starts, so Back cannot return to the lock screen.
                // finishAllowed is set to true before finish() runs.
                val intent = Intent(activity.applicationContext, EventSwitcherActivity::class.java)
                intentInitializer.configure(intent)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent, null)
                activity.overridePendingTransition(R.anim.float_slide_in_right, R.anim.float_slide_out_left)
                activity.finishAllowed = true
                activity.finish()
                return
            }
            4 -> {
                val mapsActivity = target as MapsActivity
                // The geo: URI is built as latitude,longitude?q=name. For example, a location at
                // 52.2, 21.0 named Hall gives geo:52.2,21.0?q=Hall. Nothing happens when location
                // is null or when no installed app resolves the intent.
                if (mapsActivity.location != null) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse("geo:" + mapsActivity.location?.latitude.toString() + "," + mapsActivity.location?.longitude.toString() + "?q=" + mapsActivity.location?.name))
                    if (intent.resolveActivity(mapsActivity.packageManager) != null) {
                        mapsActivity.startActivity(intent)
                    }
                }
                return
            }
            5 -> {
                val paymentActivity = target as PaymentActivity
                // Shows the payment-problem dialog, whose try-again button is wired to
                // SwitchTask(12, paymentActivity) on the same activity.
                DialogUtils.showDialog(paymentActivity, null, paymentActivity.getString(R.string.str_payment_problem), paymentActivity.getString(R.string.abc_action_bar_home_description), paymentActivity.getString(R.string.btn_try_again), SwitchTask(12, paymentActivity), null, 977)
                return
            }
            6 -> {
                val videoBaseActivity = target as VideoBaseActivity
                // A logged-out user is sent to the login screen. For a logged-in user, the current
                // view is faded in with a SpeakerCompanion and raised to 12 dp of elevation,
                // converted with the system display density: 12 × 2.0 = 24 px on a density-2
                // screen.
                if (!UserApi.isLoggedIn()) videoBaseActivity.showLogin() else {
                    fadeIn(videoBaseActivity.currentView(), SpeakerCompanion(videoBaseActivity, 5), 7)
                    videoBaseActivity.currentView()?.let { it.elevation = 12f * Resources.getSystem().displayMetrics.density }
                }
                return
            }
            7 -> {
                val scheduleViewHolder = target as ScheduleViewHolder
                // The favourite flag lives on the AgendaItem stored as the icon's tag. A missing
                // icon or missing tag makes this cast throw, and the flag is inverted in place
                // before any sync starts.
                val viewTag = scheduleViewHolder.iconView?.tag as AgendaItem
                val isFavorite = !viewTag.isMyItem
                viewTag.isMyItem = isFavorite
                scheduleViewHolder.listener?.let {
                    // Listener type 0 means the row sits in a SpeakerActivity, which also posts
                    // true to FavoriteEvents. Any other type is treated as an ItemListFragment.
                    // Both paths build a task carrying the new flag and the item, tied to the
                    // owner's lifecycleScope.
                    if (it.type == 0) {
                        val speakerActivity = it.target as SpeakerActivity
                        G9.B_2.w(speakerActivity.lifecycleScope, null, FavoriteSyncTask(isFavorite, viewTag, speakerActivity, null), 3)
                        FavoriteEvents.instance().post(true)
                    } else {
                        val itemListFragment = it.target as ItemListFragment
                        G9.B_2.w(itemListFragment.lifecycleScope, null, FavoriteUpdateTask(isFavorite, itemListFragment, viewTag, null), 3)
                    }
                }
                // The icon is set from the flag right after the tasks are created, so it shows the
                // local toggle immediately, whatever the later sync does.
                if (viewTag.isMyItem) scheduleViewHolder.iconView?.setImageResource(R.drawable.ic_bookmark_24dp) else scheduleViewHolder.iconView?.setImageResource(R.drawable.ic_bookmark_border_24dp)
                return
            }
            8 -> {
                // target is an unchecked cast to a one-argument function. A view tag that is not
                // an AgendaItem reaches the function as null rather than throwing.
                val function = target as Function1<Any?, Unit>
                val viewTag = v.tag
                function.invoke(viewTag as? AgendaItem)
                return
            }
            9 -> {
                val actionViewHolder2 = target as ActionViewHolder2
                // Clicks are ignored while the holder has no adapter position (-1, for example
                // during removal) or has no model.
                if (actionViewHolder2.getBindingAdapterPosition() != -1 && actionViewHolder2.model != null) {
                    val index = actionViewHolder2.getBindingAdapterPosition()
                    // Model kind 2 is the gallery list, and every other kind is treated as the
                    // chat rooms list. Each path compares the index with its list size first, so a
                    // stale position past the end does nothing.
                    when (actionViewHolder2.model!!.kind) {
                        2 -> {
                            val galleryFragment = actionViewHolder2.model!!.target as GalleryFragment
                            if ((galleryFragment.allItems?.size ?: 0) <= index) return
                            val item = galleryFragment.allItems!![index] as Item
                            // An item with a video opens a player chosen by its URL. Vimeo links
                            // become an embedded player page, links containing youtu go to the
                            // YouTube helper, and any other URL goes to VideoActivity. Items
                            // without a video open the detail gallery instead.
                            if (!AppHelpers.isEmpty(item.video)) {
                                if (item.video?.contains("vimeo") == true) {
                                    if (galleryFragment.activity == null) return
                                    val intent2 = Intent(galleryFragment.activity!!, VideoWebActivity::class.java)
                                    // The Vimeo page prefix is rewritten to the player prefix, and
                                    // the result is wrapped in a full-size iframe string passed as
                                    // "data". Vimeo URLs that lack that exact prefix are embedded
                                    // unchanged.
                                    intent2.putExtra("data", "<iframe src=\"" + item.video?.replace("https://vimeo.com/", "https://player.vimeo.com/video/") + "\" width=\"100%\" height=\"100%\" frameborder=\"0\" allow=\"autoplay; fullscreen\" allowfullscreen></iframe>")
                                    galleryFragment.startActivity(intent2, null)
                                    galleryFragment.activity?.overridePendingTransition(R.anim.float_slide_in_right, R.anim.float_slide_out_left)
                                    return
                                } else if (item.video?.contains("youtu") == true) {
                                    FragmentUtils.openYoutube(galleryFragment, item.video ?: "")
                                    return
                                } else {
                                    if (galleryFragment.activity == null) return
                                    val intent3 = Intent(galleryFragment.activity!!, VideoActivity::class.java)
                                    intent3.putExtra("url", item.video)
                                    galleryFragment.startActivity(intent3, null)
                                    galleryFragment.activity?.overridePendingTransition(R.anim.float_slide_in_right, R.anim.float_slide_out_left)
                                    return
                                }
                            } else {
                                val intent4 = Intent(galleryFragment.activity, GalleryDetailActivity::class.java)
                                intent4.putExtra("position", index)
                                intent4.putExtra("items", galleryFragment.allItems)
                                // The detail screen gets the whole list plus the clicked position.
                                // The shared-element transition uses the row's mAuthorTextView,
                                // and the !! throws if the row has no view with that id.
                                galleryFragment.startActivity(intent4, (TransitionHelper.makeSceneTransition(galleryFragment.requireActivity(), v.findViewById<View>(R.id.mAuthorTextView)!!).options as ActivityOptions).toBundle())
                                return
                            }
                        }
                        else -> {
                            val chatRoomsFragment = actionViewHolder2.model!!.target as ChatRoomsFragment
                            if ((chatRoomsFragment.rooms?.size ?: 0) <= index) return
                            // Chat rooms reuse GalleryDetailActivity, passing the rooms list as
                            // "items" with the same position and transition handling as the
                            // gallery.
                            val intent5 = Intent(chatRoomsFragment.activity, GalleryDetailActivity::class.java)
                            intent5.putExtra("position", index)
                            intent5.putExtra("items", chatRoomsFragment.rooms)
                            chatRoomsFragment.startActivity(intent5, (TransitionHelper.makeSceneTransition(chatRoomsFragment.requireActivity(), v.findViewById<View>(R.id.mAuthorTextView)!!).options as ActivityOptions).toBundle())
                            return
                        }
                    }
                }
                return
            }
            10 -> {
                // Kinds 10, 12 and 13 share one pattern: the adapter's stored callback is invoked
                // with the clicked view's tag, cast to the type that adapter binds (Item, Hotel or
                // JSONObject). A wrong or missing tag throws on the cast.
                val conferenceAdapter = target as ConferenceAdapter
                val handler = conferenceAdapter.source as ActionHandler
                val viewTag = v.tag
                handler.invoke(viewTag as Item)
                return
            }
            11 -> {
                val checkableListAdapter2 = target as CheckableListAdapter2
                // The view tag is the row holder, and the checkbox tag holds the item index as a
                // string. For example, tag "3" updates items[3]. The checkbox flips first, the
                // AgendaFilter is set to match, and then the listener is notified.
                val checkBoxHolder2 = v.tag as CheckBoxHolder2
                val isChecked = !checkBoxHolder2.checkBox.isChecked
                checkBoxHolder2.checkBox.isChecked = isChecked
                (checkableListAdapter2.items[Integer.parseInt(checkBoxHolder2.checkBox.tag as String)] as AgendaFilter).checked = isChecked
                checkableListAdapter2.listener.onChanged()
                return
            }
            12 -> {
                val eventAdapter = target as EventAdapter
                val handler2 = eventAdapter.listener
                val viewTag2 = v.tag
                handler2.invoke(viewTag2 as Hotel)
                return
            }
            13 -> {
                val sectionAdapter = target as SectionAdapter
                val handler3 = sectionAdapter.groups as ActionHandler
                val viewTag3 = v.tag
                handler3.invoke(viewTag3 as JSONObject)
                return
            }
            14 -> {
                val detailHolder = target as DetailHolder
                val mSubtitleTextView = detailHolder.subtitleView
                val mHeaderLayout = detailHolder.root
                val mShareButton = detailHolder.shareButton
                // maxLines 2 is the collapsed state. Expanding sets 100 lines and shows the
                // collapse animation with the show-less label. Any other value, not only 100, is
                // treated as expanded and collapses back to 2 lines with the expand animation.
                if (mSubtitleTextView.maxLines == 2) {
                    mShareButton.icon = mHeaderLayout.context.getDrawable(R.drawable.avd_collapse)
                    (mShareButton.icon as? AnimatedVectorDrawable)?.start()
                    mShareButton.text = mHeaderLayout.context?.getString(R.string.str_show_less)
                    mSubtitleTextView.maxLines = 100
                } else {
                    mShareButton.icon = mHeaderLayout.context.getDrawable(R.drawable.avd_expand)
                    (mShareButton.icon as? AnimatedVectorDrawable)?.start()
                    mShareButton.text = mHeaderLayout.context?.getString(R.string.str_show_more)
                    mSubtitleTextView.maxLines = 2
                }
                return
            }
            15 -> {
                val checkableListAdapter = target as CheckableListAdapter
                // This is the same toggle as kind 11, but it runs only when the adapter is
                // clickable and the checkbox is enabled, so disabled rows keep their state. The
                // index string must parse as an int or parseInt throws.
                if (checkableListAdapter.clickable) {
                    val checkBoxHolder = v.tag as CheckBoxHolder
                    if (checkBoxHolder.checkBox.isEnabled) {
                        val isChecked2 = !checkBoxHolder.checkBox.isChecked
                        checkBoxHolder.checkBox.isChecked = isChecked2
                        (checkableListAdapter.entries[Integer.parseInt(checkBoxHolder.checkBox.tag as String)] as NamedElement).checked = isChecked2
                        checkableListAdapter.callback.onChanged()
                    }
                }
                return
            }
            16 -> {
                val searchField = target as SearchField
                // Without an input field nothing happens. Otherwise refresh() runs after the text
                // is cleared, so it sees the empty field.
                searchField.input?.let {
                    it.text?.clear()
                    searchField.refresh()
                }
                return
            }
            17 -> {
                (target as ClearHandler).handleClick()
                return
            }
            18 -> {
                val passwordToggle = target as PasswordToggle
                // The branch returns when there is no field. The cursor position is read before
                // the transformation changes, because swapping transformationMethod resets the
                // selection, and it is restored afterwards only when it is non-negative.
                val selectionEnd = passwordToggle.field?.selectionEnd ?: return
                // A field showing the password mask is switched to plain text, and any other
                // state, including no transformation, gets the mask.
                if (passwordToggle.field?.transformationMethod is PasswordTransformationMethod) passwordToggle.field?.transformationMethod = null else passwordToggle.field?.transformationMethod = PasswordTransformationMethod.getInstance()
                if (selectionEnd >= 0) passwordToggle.field?.setSelection(selectionEnd)
                passwordToggle.refresh()
                return
            }
            19 -> {
                val twoFieldInputDialog = target as TwoFieldInputDialog
                // The old error is cleared first so it does not linger. Only the first input's
                // layout ever shows an error, including the mismatch error.
                StringUtils.layoutOf(twoFieldInputDialog.firstInput)?.error = null
                // Strength is checked before matching, so a weak password shows the
                // invalid-password error even when the two fields differ. Only a strong, matching
                // value hides the keyboard and is passed to onConfirm.
                if (!AppHelpers.isStrongPassword(StringUtils.textOf(twoFieldInputDialog.firstInput))) {
                    StringUtils.layoutOf(twoFieldInputDialog.firstInput)?.error = twoFieldInputDialog.getString(R.string.error_invalid_password)
                    return
                } else if (StringUtils.textOf(twoFieldInputDialog.firstInput) != StringUtils.textOf(twoFieldInputDialog.secondInput)) {
                    StringUtils.layoutOf(twoFieldInputDialog.firstInput)?.error = twoFieldInputDialog.getString(R.string.error_not_matching_password)
                    return
                } else {
                    InputUtils.hideKeyboard(twoFieldInputDialog, twoFieldInputDialog.dialogView)
                    twoFieldInputDialog.onConfirm.invoke(StringUtils.textOf(twoFieldInputDialog.firstInput))
                    return
                }
            }
            20 -> {
                val coloredButtonFragment = target as ColoredButtonFragment
                // itemFactory runs before close(), so it executes while the fragment is still
                // open.
                coloredButtonFragment.itemFactory.invoke()
                coloredButtonFragment.close()
                return
            }
            21 -> {
                val datePicker = target as com.google.android.material.datepicker.q_2
                datePicker.ui.isEnabled = datePicker.k().c != null
                datePicker.si.toggle()
                datePicker.hi = if (datePicker.hi == 1) 0 else 1
                datePicker.q(datePicker.si)
                datePicker.o()
                return
            }
            22 -> {
                val photoFragment = target as PhotoFragment
                val intent = Intent(Intent.ACTION_VIEW)
                // The cached file is shared through FileProvider as a content URI with read
                // permission and the PDF MIME type. If no app handles PDF,
                // ActivityNotFoundException is caught, and a long toast is shown only while the
                // fragment is attached.
                var uriForFile: Uri? = FileProvider.getUriForFile(photoFragment.requireActivity(), "pl.mkonferencja.dni_betonu_app.fileprovider", photoFragment.getCacheFile())
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.setDataAndType(uriForFile, "application/pdf")
                try {
                    photoFragment.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    if (photoFragment.activity != null) Toast.makeText(photoFragment.activity, photoFragment.getString(R.string.str_no_pdf_application), Toast.LENGTH_LONG).show()
                }
                return
            }
            23 -> {
                val materialsFragment = target as MaterialsFragment
                try {
                    // With no context, the session lookup is skipped and the message stays null. A
                    // non-empty string from getCurfewNotice is shown and stops the click.
                    val context = materialsFragment.context
                    val apiClient = if (context != null) materialsFragment.getSession() else null
                    val message: String? = if (context != null && apiClient != null) apiClient.getCurfewNotice(context, 2) else null
                    if (!TextUtils.isEmpty(message)) {
                        FragmentUtils.showMessage(materialsFragment, message!!, null, null, 14)
                        return
                    }
                    // A missing profile sends a BaseActivity host to login. Only a user with a
                    // profile opens ParticipantsActivity through activityLauncher3, and any
                    // exception in these steps ends the click silently.
                    if (UserApi.getProfile() == null) {
                        val activity = materialsFragment.activity
                        if (activity is BaseActivity) activity.showLogin()
                        return
                    } else {
                        materialsFragment.activityLauncher3?.launch(Intent(materialsFragment.activity, ParticipantsActivity::class.java), null)
                        materialsFragment.activity?.overridePendingTransition(R.anim.float_slide_in_right, R.anim.float_slide_out_left)
                        return
                    }
                } catch (ex2: Exception) {
                    return
                }
            }
            24 -> {
                val loginFragment = target as LoginFragment
                val email = StringUtils.textOf((loginFragment.viewRef as Credentials?)?.emailInput)
                // An empty email passes this check and still goes on to login. Only a non-empty
                // email that fails isValidEmail is stopped, with a toast shown only while the
                // fragment is attached.
                if (!AppHelpers.isEmpty(email) && !AppHelpers.isValidEmail(email)) {
                    if (loginFragment.activity != null) Toast.makeText(loginFragment.activity, loginFragment.getString(R.string.error_invalid_email), Toast.LENGTH_LONG).show()
                    return
                }
                val str = StringUtils.textOf((loginFragment.viewRef as Credentials?)?.passwordInput)
                FragmentUtils.hideKeyboard(loginFragment)
                loginFragment.showDialogMessage(loginFragment.getString(R.string.str_please_wait))
                // login receives the password first and the email second. The keyboard is hidden
                // and the please-wait dialog shown before the request starts, with
                // RequestCallback(11, loginFragment) as its callback.
                loginFragment.api().login(str, email, RequestCallback(11, loginFragment))
                return
            }
            25 -> {
                val hotelFragment = target as HotelFragment
                if (hotelFragment.activity != null) {
                    val intent2 = Intent(hotelFragment.activity!!, MapsActivity::class.java)
                    // MapsActivity receives a one-element "addresses" list. When hotel is null,
                    // that element is null.
                    intent2.putExtra("addresses", arrayListOf(hotelFragment.hotel?.address))
                    hotelFragment.startActivity(intent2, null)
                    hotelFragment.activity?.overridePendingTransition(R.anim.float_slide_up, R.anim.float_slide_down)
                }
                return
            }
            26 -> {
                val chatRoomsFragment = target as ChatRoomsFragment
                val v2 = v
                val context = chatRoomsFragment.context
                val viewTag4 = v.tag as? String
                // The plain tag is the string passed to shareFile. The keyed tag picks the mode,
                // and only the exact value "save" makes the first argument true.
                val saveTag = v2.getTag(1234512345) as? String
                // Context is captured before the coroutine starts. shareFile runs in the
                // fragment's lifecycleScope, so it is cancelled if that lifecycle is destroyed.
                chatRoomsFragment.lifecycleScope.launch { chatRoomsFragment.shareFile(saveTag == "save", viewTag4!!, context) }
                return
            }
            27 -> {
                val rssFeedFragment = target as RssFeedFragment
                // AdminNewsActivity opens through pickLauncher so the fragment receives its
                // result. A null launcher skips the launch, but the transition override still
                // runs.
                rssFeedFragment.pickLauncher?.launch(Intent(rssFeedFragment.activity, AdminNewsActivity::class.java), null)
                rssFeedFragment.activity?.overridePendingTransition(R.anim.float_slide_in_right, R.anim.float_slide_out_left)
                return
            }
            28 -> {
                val partnerFilter = target as PartnerFilter
                // A view without a partner tag under R.id.tag_key (RowAdapter keeps it there) does nothing.
                val partner = v.getTag(R.id.tag_key) as? EventData
                if (partner != null) {
                    // The statistics event is logged with the partner id before
                    // PartnerDetailsActivity starts with the partner as its extra.
                    MKApp.instance!!.getStatisticsManager().logEvent(7, 3, 2, partner.id)
                    val intent3 = Intent(partnerFilter.activity, PartnerDetailsActivity::class.java)
                    intent3.putExtra("partner", partner)
                    partnerFilter.activity?.startActivity(intent3)
                    partnerFilter.activity?.overridePendingTransition(R.anim.float_slide_in_right, R.anim.float_slide_out_left)
                }
                return
            }
            else -> {
                val meetingAdapter = target as MeetingAdapter
                // In the default branch, target must be a meeting row holder whose click handler
                // targets a MeetingsFragment. The adapter position indexes meetings directly, and
                // a null list, a null entry or a detached fragment does nothing.
                if (meetingAdapter.getBindingAdapterPosition() != -1) {
                    val itemClickHandler = meetingAdapter.clickHandler
                    val index2 = meetingAdapter.getBindingAdapterPosition()
                    val meetingsFragment = itemClickHandler.target as MeetingsFragment
                    val meeting = meetingsFragment.meetings?.get(index2) as Meeting?
                    if (meeting != null) {
                        val activity = meetingsFragment.activity
                        if (activity != null) {
                            // The statistics event with the meeting id is logged first.
                            // MeetingPreviewActivity then starts through activityLauncher, and the
                            // slide transition is applied even if the launcher is null.
                            MKApp.instance!!.getStatisticsManager().logEvent(23, 3, 2, meeting.id)
                            val intent6 = Intent(activity, MeetingPreviewActivity::class.java)
                            intent6.putExtra("meeting", meeting)
                            meetingsFragment.activityLauncher?.launch(intent6, null)
                            activity.overridePendingTransition(R.anim.float_slide_in_right, R.anim.float_slide_out_left)
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Pairs a MaterialsFragment with kind 23, so the cast in that branch of onClick always
     * matches.
     */
    constructor(materials: MaterialsFragment, api: UserApi) : this(23, materials)

    /**
     * Pairs a VideoBaseActivity with kind 6, so the login check and fade-in branch receives the
     * type it expects.
     */
    constructor(api: UserApi, videoActivity: VideoBaseActivity) : this(6, videoActivity)
}
