/*
 * Turns one View.OnClickListener into a switch over unrelated screen actions, picked by an integer
 * kind fixed at construction, with the two constructor objects cast to whatever that action needs.
 * The actions fall into a few groups: launching activities with extras and a slide transition,
 * toggling expanded text, opening choice dialogs, forwarding an adapter row's item to a handler
 * stored on the adapter, validating password forms before sending a request, and range selection
 * in a schedule list. The dispatcher keeps no state of its own. Every action reads or changes
 * state held by the target, the arg or their fields, so the creator must pair each kind with
 * objects of the matching types.
 */
package app.ui

import admin.callbacks.GroupSelectCallback
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.adapters.BasicViewHolder
import app.adapters.CardViewHolder
import app.adapters.ChatListAdapter
import app.adapters.ColorItemViewHolder
import app.adapters.ConferenceAdapter
import app.adapters.ForecastAdapter
import app.adapters.HeaderViewHolder
import app.adapters.ImageItemHolder
import app.adapters.MessageViewHolder
import app.adapters.MultiTypeAdapter
import app.adapters.ScheduleAdapter
import app.adapters.SectionAdapter
import app.adapters.TileViewHolder
import app.callback.DataCallback
import app.callback.FragmentMeetingsBinding
import g9.e_2 as SchedulePresenter
import app.config.ServerConfig
import app.core.UserApi
import app.dialog.AgendaDialogs
import app.dialogs.DualFieldDialog
import app.dialogs.ListChoiceDialog
import app.dialogs.MessageDialogFragment
import app.dialogs.MultiChoiceDialog
import app.dialogs.OpenVideoCallDialogFragment
import app.dispatch.SwitchTask
import app.dispatch2.ActionHandler
import app.actions.PositionCallback as TimeSelectCallback
import app.meeting.adapter.MeetingHolder as BaseItemAdapter
import app.model.Meeting
import app.meeting.storage.MeetingStatus2
import app.meetings.MeetingsFragment2
import app.model.ScheduleItem as AgendaEntry
import model.AgendaFilter
import app.model.AgendaItemRoom
import pl.elnobex.mkonferencja.model.ChatMessageInfo
import pl.elnobex.mkonferencja.model.MenuItem2
import app.model.NamedElement
import pl.elnobex.mkonferencja.model.Survey
import app.model.Article as TimeSlot
import app.model.Vote
import pl.elnobex.mkonferencja.model.WeatherDay
import insets.InsetsListener as RowFactory
import app.screens.AgendaFragment
import app.screens.ApiResultHandler
import app.screens.ChatOpenCallback
import app.screens.PhoneVerificationFragment
import app.sync.ApiClient
import app.sync.GroupRepository
import app.text.StringUtils
import app.throttle.ThrottledClickHelper
import app.ui2.DialogClickListener
import app.ui2.HotelDetailsOpener
import app.ui2.UserActivityHolder
import app.ui2.UserApiCallback
import app.util.AppHelpers
import app.util2.DialogUtils
import com.google.android.material.textfield.TextInputEditText
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef
import net.garrobex.engine.CallbackDispatcher
import org.json.JSONException
import org.json.JSONObject
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity
import pl.elnobex.mkonferencja.activities.PrivacyPolicyActivity
import pl.elnobex.mkonferencja.activities.ProfileActivity
import pl.elnobex.mkonferencja.activities.SpeakerActivity
import pl.elnobex.mkonferencja.activities.SurveyActivity
import pl.elnobex.mkonferencja.activities.SurveyResultsActivity
import pl.elnobex.mkonferencja.activities.UserActivity
import pl.elnobex.mkonferencja.activities.VideoActivity
import pl.elnobex.mkonferencja.activities.VideoWebActivity
import pl.elnobex.mkonferencja.admin.AdminPushActivity
import pl.elnobex.mkonferencja.meeting.MeetingPreviewActivity
import pl.elnobex.mkonferencja.meeting.MeetingTimeSlotsActivity
import model.PushRecipient as Group
import pl.elnobex.mkonferencja.model.Stream

/**
 * Click listener shared by several screens: [kind] selects the action,
 * [target] and [arg] are the objects that action works on.
 */
class ClickDispatcher(
    val target: Any?,
    val kind: Int,
    val arg: Any?
) : View.OnClickListener {
    /**
     * Each branch casts target and arg with as, so a kind paired with objects of other types
     * throws ClassCastException on the first tap rather than at construction. Only the as? casts
     * and getOrNull lookups tolerate missing data. Any kind outside 0 to 22 falls through to the
     * last branch, which expects a MeetingsFragment2 and a FragmentMeetingsBinding.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> run {
                val counter = target as IntRef
                val task = arg as SwitchTask
                // The shared counter fires the task once per run of taps. Starting from 5, taps
                // take it to 4, 3, 2, 1 and 0, so the fifth tap invokes the task and resets the
                // count to 5 for the next round.
                counter.element -= 1
                if (counter.element == 0) {
                    task.invoke()
                    counter.element = 5
                }
            }
            1 -> run {
                val helper = target as ThrottledClickHelper
                val listener = arg as View.OnClickListener
                // The wrapped listener runs first, and throttle(1) is called only after it
                // returns. If the listener throws, throttle is never reached.
                listener.onClick(view)
                helper.throttle(1)
            }
            2 -> run {
                val stream = target as? Stream
                val activity = arg as AgendaDetailActivity
                // A null stream gives a null streamType, which matches no branch, so the tap does
                // nothing; types other than 0, 1 and 2 are ignored as well. Types 0 and 2 open a
                // player activity and differ only in the target class and the extra key ("data"
                // versus "url"). Type 1 hands the code and password to the activity's
                // openZoomMeeting.
                when (stream?.streamType) {
                    0 -> {
                        val intent = Intent(activity, VideoWebActivity::class.java)
                        intent.putExtra("data", stream.streamCode)
                        // A stream without a chat room sends -1 as roomId, so the receiving
                        // activity always finds the extra present.
                        intent.putExtra("roomId", stream.chatRoomId ?: -1)
                        activity.startActivity(intent, null)
                        activity.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    1 -> {
                        Handler(Looper.getMainLooper())
                        activity.applicationContext
                        var displayName: String? = null
                        // The profile name is read only for a logged-in user; otherwise null is
                        // passed. A missing code or password is sent as an empty string.
                        if (UserApi.isLoggedIn()) {
                            displayName = UserApi.getProfile().name
                        }
                        activity.openZoomMeeting(
                            stream.streamCode ?: "",
                            stream.streamPassword ?: "",
                            displayName
                        )
                    }
                    2 -> {
                        val intent = Intent(activity, VideoActivity::class.java)
                        intent.putExtra("url", stream.streamCode)
                        intent.putExtra("roomId", stream.chatRoomId ?: -1)
                        activity.startActivity(intent, null)
                        activity.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                }
            }
            3 -> run {
                val activity = target as AgendaDetailActivity
                val survey = arg as Survey
                val intent = Intent(activity, SurveyActivity::class.java)
                intent.putExtra("surveyId", survey.id)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
            4 -> run {
                val activity: Activity = target as AgendaDetailActivity
                val resultsRef = arg as ObjectRef<*>
                val detailConfigurator = ActionHandler(10, resultsRef)
                val intent = Intent(activity, SurveyResultsActivity::class.java)
                // The intent goes through ActionHandler kind 10, built around the results ref,
                // before startActivity. Any extras that handler writes are therefore on the intent
                // when SurveyResultsActivity starts; launching first would lose them.
                detailConfigurator.handle(intent)
                activity.startActivity(intent, null)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
            5 -> run {
                val activity = target as ProfileActivity
                val text = arg as CharSequence
                // The collapsed state is recognised by maxLines being exactly 14. A collapsed
                // description is expanded to unlimited lines with the show-less icon; any other
                // value is collapsed back to 14 lines, with its text reset from arg. Example: the
                // first tap on a fresh 14-line description expands it, and the next tap collapses
                // it.
                val animatedVectorDrawable: AnimatedVectorDrawable?
                if (activity.binding.description.maxLines == 14) {
                    activity.binding.description.maxLines = Int.MAX_VALUE
                    activity.binding.showMoreButton.setText(R.string.show_less)
                    activity.binding.showMoreButton.icon = activity.getDrawable(R.drawable.avd_show_less)
                    // The freshly set icon is started only if it is an AnimatedVectorDrawable. For
                    // any other drawable, as? yields null and the start call is skipped instead of
                    // crashing.
                    animatedVectorDrawable =
                        activity.binding.showMoreButton.icon as? AnimatedVectorDrawable
                    animatedVectorDrawable?.start()
                } else {
                    activity.binding.description.maxLines = 14
                    activity.binding.description.text = text
                    activity.binding.showMoreButton.setText(R.string.show_more)
                    activity.binding.showMoreButton.icon = activity.getDrawable(R.drawable.avd_show_more)
                    animatedVectorDrawable =
                        activity.binding.showMoreButton.icon as? AnimatedVectorDrawable
                    animatedVectorDrawable?.start()
                }
            }
            6 -> run {
                val activity = target as SpeakerActivity
                val text = arg as CharSequence
                val animatedVectorDrawable: AnimatedVectorDrawable?
                if (activity.binding.description.maxLines == 14) {
                    activity.binding.description.maxLines = Int.MAX_VALUE
                    activity.binding.showMoreButton.setText(R.string.show_less)
                    activity.binding.showMoreButton.icon = activity.getDrawable(R.drawable.avd_show_less)
                    animatedVectorDrawable =
                        activity.binding.showMoreButton.icon as? AnimatedVectorDrawable
                    animatedVectorDrawable?.start()
                } else {
                    // Unlike the profile branch, collapsing here also sets end ellipsizing, so
                    // text cut at 14 lines ends with an ellipsis.
                    activity.binding.description.ellipsize = TextUtils.TruncateAt.END
                    activity.binding.description.maxLines = 14
                    activity.binding.description.text = text
                    activity.binding.showMoreButton.setText(R.string.show_more)
                    activity.binding.showMoreButton.icon = activity.getDrawable(R.drawable.avd_show_more)
                    animatedVectorDrawable =
                        activity.binding.showMoreButton.icon as? AnimatedVectorDrawable
                    animatedVectorDrawable?.start()
                }
            }
            7 -> run {
                val activity = target as UserActivity
                val items = arg as ArrayList<NamedElement>
                // Checked flags are rebuilt on every tap: each element is cleared, then set if its
                // recordId equals any integer in activity.tags, stopping at the first match.
                // Example: tags [3, 7] and items with ids 3 and 5 leave 3 checked and 5 unchecked.
                // A null tags array gives length 0 and leaves every item unchecked.
                val jsonArray = activity.tags
                for (i in 0 until items.size) {
                    val element = items[i]
                    element.checked = false
                    val length = jsonArray?.length() ?: 0
                    for (j in 0 until length) {
                        if (jsonArray != null && element.recordId == jsonArray.optInt(j)) {
                            element.checked = true
                            break
                        }
                    }
                }
                val rowFactory = RowFactory(15)
                // The listener and the dialog receive the same list instance, so any change either
                // one makes to its elements is visible to the other.
                val dialogListener = DialogClickListener(
                    activity,
                    0,
                    items
                )
                val multiChoiceDialog = MultiChoiceDialog()
                multiChoiceDialog.rowFactory = rowFactory
                multiChoiceDialog.listener = dialogListener
                multiChoiceDialog.items = items
                multiChoiceDialog.title = activity.getString(R.string.select_tags)
                multiChoiceDialog.show(activity.supportFragmentManager, "Dialog")
            }
            8 -> run {
                val activity = target as UserActivity
                val uuid = arg as String
                G9.B_2.w(activity.lifecycleScope, null, HotelDetailsOpener(
                    activity, uuid, null
                ), 3)
            }
            9 -> run {
                val viewHolder = target as MessageViewHolder
                val adapter = arg as ChatListAdapter
                // bindingAdapterPosition is -1 while the holder has no adapter position, and the
                // check keeps that value out of the index. items!! throws if the adapter has no
                // list.
                if (viewHolder.bindingAdapterPosition > -1) {
                    (adapter.template as ChatOpenCallback).open(
                        adapter.items!![viewHolder.bindingAdapterPosition]
                    )
                }
            }
            10 -> run {
                val adapter = target as ConferenceAdapter
                val messageViewHolder = arg as BasicViewHolder
                // getOrNull returns null both for -1 and for positions past the list's end. A
                // stale holder therefore leads to no handler call instead of an index exception.
                val chatMessageInfo = (adapter.items as ArrayList<*>).getOrNull(messageViewHolder.bindingAdapterPosition) as ChatMessageInfo?
                if (chatMessageInfo != null) {
                    (adapter.source as ActionHandler).handle(chatMessageInfo)
                }
            }
            11 -> run {
                val adapter = target as SectionAdapter
                val headerViewHolder = arg as HeaderViewHolder
                // Same rule as the chat branch above: when no filter is found at the position,
                // handle is not called.
                val agendaFilter = (adapter.groups as ArrayList<*>).getOrNull(headerViewHolder.bindingAdapterPosition) as AgendaFilter?
                if (agendaFilter != null) {
                    (adapter.data as ActionHandler).handle(agendaFilter)
                }
            }
            12 -> run {
                val viewHolder = target as CardViewHolder
                val adapter = arg as MultiTypeAdapter
                // Only -1 is excluded here. A position beyond the list still reaches handle, but
                // with a null MenuItem2 because of getOrNull.
                if (viewHolder.bindingAdapterPosition != -1) {
                    (adapter.source as ActionHandler).handle(
                        (adapter.dataList as ArrayList<*>).getOrNull(viewHolder.bindingAdapterPosition) as MenuItem2?
                    )
                }
            }
            13 -> run {
                val adapter = target as ScheduleAdapter
                val tileViewHolder = arg as TileViewHolder
                // The slot is null when the adapter has no items or the position is out of range.
                // dispatch still runs in that case, with null values.
                val timeSlot: TimeSlot? = (if (adapter.items != null) (adapter.items as ArrayList<*>?)?.getOrNull(tileViewHolder.bindingAdapterPosition) else null) as TimeSlot?
                val slotSource = adapter.presenter as CallbackDispatcher
                // The vote is keyed by the slot's id, or by null when there is no slot.
                val vote: Vote? = if (adapter.votesById != null) (adapter.votesById as HashMap<*, *>?)!![if (timeSlot != null) timeSlot.id else null] as Vote? else null
                slotSource.dispatch(timeSlot, vote)
            }
            14 -> run {
                val adapter = target as ConferenceAdapter
                val itemHolder = arg as ImageItemHolder
                val source = adapter.source as CallbackDispatcher
                // As in the slot branch, dispatch is called even when the room lookup yields null.
                // The holder's imageView is passed as the second argument, alongside the room.
                source.dispatch((if (adapter.items != null) (adapter.items as List<*>?)?.getOrNull(itemHolder.bindingAdapterPosition) else null) as AgendaItemRoom?, itemHolder.imageView)
            }
            15 -> run {
                val adapter = target as ForecastAdapter
                val colorItemViewHolder = arg as ColorItemViewHolder
                val labels = adapter.labels as ActionHandler
                // handle receives null when the forecast list is absent or the position is stale.
                labels.handle((if (adapter.items != null) (adapter.items as List<*>?)?.getOrNull(colorItemViewHolder.bindingAdapterPosition) else null) as WeatherDay?)
            }
            16 -> run {
                val activity = target as AdminPushActivity
                // The group list is read from the ObjectRef at tap time, so reassigning the ref's
                // element before the tap changes which list the dialog shows.
                val list = (arg as ObjectRef<*>).element as ArrayList<Group>
                val rowFactory = RowFactory(18)
                val dialogListener = GroupSelectCallback(
                    list,
                    activity,
                    0
                )
                val listChoiceDialog = ListChoiceDialog()
                listChoiceDialog.rowFactory = rowFactory
                listChoiceDialog.listener = dialogListener
                listChoiceDialog.items = list
                listChoiceDialog.title = activity.getString(R.string.select_groups)
                listChoiceDialog.show(activity.supportFragmentManager, "Dialog")
            }
            17 -> run {
                val pair = target as DualFieldDialog
                val alertDialog = arg as AlertDialog
                val password = pair.secondField.text.toString()
                // The pattern requires at least one digit, one lowercase letter, one uppercase
                // letter and one character outside A-Z, a-z and 0-9. It also requires 8 to 128
                // characters with no whitespace anywhere. Example: "Abcdef1!" passes; "abcdef12"
                // fails for lacking an uppercase letter and a symbol; "Abc def1!" fails on the
                // space.
                if (!Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^A-Za-z0-9])\\S{8,128}$").matcher(
                        password
                    ).matches()
                ) {
                    // On failure, only a toast is shown and the dialog stays open, since dismiss
                    // is reached only in the else branch. pair.activity!! throws if the dialog has
                    // no activity.
                    Toast.makeText(
                        pair.activity!!.applicationContext,
                        R.string.password_requirements,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    val userActivityHolder: UserActivityHolder? = pair.callback
                    if (userActivityHolder != null) {
                        val currentPassword = pair.firstField.text.toString()
                        val newPassword = pair.secondField.text.toString()
                        val activity = userActivityHolder.activity
                        // The new password is checked a second time by
                        // AppHelpers.isStrongPassword. If that check rejects it, a message dialog
                        // with the requirements is shown instead of a request, and the form dialog
                        // is still dismissed below.
                        if (AppHelpers.isStrongPassword(newPassword)) {
                            activity.showMessageRes(R.string.please_wait)
                            // changePassword receives the user name from the activity's name
                            // input, then the current and new passwords. The reply goes to
                            // UserApiCallback kind 0, which gets the same api instance.
                            val api = UserApi(activity)
                            api.changePassword(
                                StringUtils.textOf(activity.binding.nameInput as TextInputEditText),
                                currentPassword,
                                newPassword,
                                UserApiCallback(activity, api, 0)
                            )
                        } else {
                            DialogUtils.showMessage(
                                activity,
                                activity.getString(R.string.password_requirements),
                                null,
                                null,
                                6
                            )
                        }
                    }
                    // Dismissal follows any password that passed the pattern, even when callback
                    // is null; in that case no request is made.
                    alertDialog.dismiss()
                }
            }
            18 -> run {
                val pair = target as MessageDialogFragment
                val alertDialog = arg as AlertDialog
                // The checks run in a fixed order: matching fields, then the pattern, then a code
                // of exactly 6 characters. Each failure shows one toast and leaves the dialog
                // open. Example: mismatched fields report only the mismatch, even if the code is
                // also too short.
                if (!TextUtils.equals(
                        pair.passwordField.text.toString(),
                        pair.confirmField.text.toString()
                    )
                ) {
                    Toast.makeText(
                        pair.activity!!.applicationContext,
                        R.string.passwords_do_not_match,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    val password = pair.passwordField.text.toString()
                    if (!Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^A-Za-z0-9])\\S{8,128}$").matcher(
                            password
                        ).matches()
                    ) {
                        Toast.makeText(
                            pair.activity!!.applicationContext,
                            R.string.password_requirements,
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (pair.codeField.text.length != 6) {
                        Toast.makeText(
                            pair.activity!!.applicationContext,
                            R.string.invalid_code_length,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        val callback = pair.callback
                        if (callback != null) {
                            val newPassword = pair.passwordField.text.toString()
                            pair.confirmField.text.toString()
                            val code = pair.codeField.text.toString()
                            val fragment = callback.fragment as PhoneVerificationFragment
                            val kind = callback.kind
                            val address = callback.address as String
                            val message = fragment.getString(R.string.please_wait)
                            fragment.showDialogMessage(message)
                            val api = UserApi(fragment.activity!!)
                            val resultHandler = ApiResultHandler(
                                fragment,
                                5
                            )
                            val body = JSONObject()
                            try {
                                // Kind 0 sends the address under "email"; every other kind sends
                                // it under "phone". The new password, the code as "token" and the
                                // current group guid are added after it.
                                if (kind == 0) {
                                    body.put("email", address)
                                } else {
                                    body.put("phone", address)
                                }
                                body.put("new", newPassword)
                                body.put("token", code)
                                body.put("guid", GroupRepository.getCurrentGroupGuid(true))
                            } catch (e: JSONException) {
                                // A JSONException is only printed. The request is still sent with
                                // whatever fields were put before the failure.
                                e.printStackTrace()
                            }
                            // The URL is the configured server URL, then the fixed reset path,
                            // then the query from ApiClient.buildLangUuidQuery. The result goes
                            // through DataCallback 29 to ApiResultHandler kind 5 for the fragment.
                            api.postJson(
                                (ServerConfig
                                    .of(MKApp.instance)
                                    .serverUrl as String) +
                                    "/api/1/reset-password.json" +
                                    ApiClient.buildLangUuidQuery(),
                                body
                            ).enqueue(DataCallback(29, api, resultHandler, false))
                        }
                        // The dialog closes once all three checks pass, whether or not a callback
                        // was present to send the request.
                        alertDialog.dismiss()
                    }
                }
            }
            19 -> run {
                val agendaFragment = target as AgendaFragment
                val text = arg as String
                AgendaDialogs.show(agendaFragment, text)
            }
            20 -> run {
                val fragment = target as PhoneVerificationFragment
                val text = arg as String
                val intent =
                    Intent(fragment.activity, PrivacyPolicyActivity::class.java)
                // The policy screen opens with regulations set to true and the arg text. The slide
                // transition is applied only while the fragment is still attached, since its
                // activity is null otherwise.
                intent.putExtra("regulations", true)
                intent.putExtra("text", text)
                fragment.startActivity(intent)
                val activity = fragment.activity
                if (activity != null) {
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
            21 -> run {
                val meeting = target as Meeting
                val activity = arg as MeetingPreviewActivity
                // The join link is the configured server URL followed by "/m/j/" and the meeting
                // token; for token "abc" the link ends in "/m/j/abc". The link is handed to the
                // dialog rather than opened here.
                val url =
                    (ServerConfig.of(MKApp.instance).serverUrl as String) +
                        "/m/j/" + meeting.meetingToken
                val openVideoCallDialogFragment = OpenVideoCallDialogFragment()
                openVideoCallDialogFragment.link = url
                openVideoCallDialogFragment.show(
                    activity.supportFragmentManager,
                    "OpenVideoCallDialogFragment"
                )
            }
            22 -> run {
                val adapter = target as ScheduleAdapter
                val viewHolder = arg as BaseItemAdapter
                val agendaEntries = adapter.api as List<AgendaEntry>
                val callbacks = adapter.presenter as SchedulePresenter
                val enableLongClick = adapter.showTime
                // A stale or out-of-range position ends the branch at once through getOrNull and
                // return@run, before any meeting selection or highlighting.
                val agendaEntry = agendaEntries.getOrNull(viewHolder.bindingAdapterPosition) ?: return@run
                if (agendaEntry.meeting != null) {
                    // When showTime is set, a meeting whose status is STATUS_5 or STATUS_6 is not
                    // passed to select. Otherwise any non-null meeting is selected.
                    if (enableLongClick) {
                        if (!listOf(MeetingStatus2.STATUS_5, MeetingStatus2.STATUS_6).contains(agendaEntry.meeting?.meetingStatus)
                        ) {
                            callbacks.select(agendaEntry.meeting)
                        }
                    } else {
                        callbacks.select(agendaEntry.meeting)
                    }
                }
                // votesById holds the anchor entry between taps. The first tap on an available
                // entry stores it as anchor, marks it selected and redraws. The next tap on an
                // available entry resolves the range between the anchor and that entry, updates
                // the highlighted flags, then clears the anchor so the tap after that starts a new
                // range.
                if (agendaEntry.available) {
                    val entry = adapter.votesById as AgendaEntry?
                    if (entry == null) {
                        adapter.votesById = agendaEntry
                        agendaEntry.selected = true
                        adapter.notifyDataSetChanged()
                    } else {
                        val entryList = adapter.api as List<AgendaEntry>?
                        val anchorIndex = entryList?.indexOf(entry) ?: 0
                        val entryList2 = adapter.api as List<AgendaEntry>?
                        val tappedIndex = entryList2?.indexOf(agendaEntry) ?: 0
                        // indexOf returns -1 for an entry no longer in the list; ?: 0 applies only
                        // when the list itself is null. The indices are ordered, so tapping above
                        // the anchor works like tapping below it, and tapping the anchor again
                        // gives a one-entry range.
                        val startIndex = if (anchorIndex > tappedIndex) tappedIndex else anchorIndex
                        val endIndex = if (anchorIndex > tappedIndex) anchorIndex else tappedIndex
                        // When showTime is set, every old highlight is cleared first.
                        // highlightedCount is then 0, so the new range is always highlighted
                        // rather than toggled.
                        if (enableLongClick) {
                            val entryList3 = adapter.api as List<AgendaEntry>?
                            if (entryList3 != null) {
                                for (item in entryList3) {
                                    item.highlighted = false
                                }
                            }
                        }
                        // Count the entries in the range that are already highlighted.
                        var highlightedCount = 0
                        for (index in startIndex..endIndex) {
                            val entryList4 = adapter.api as List<AgendaEntry>
                            if (entryList4[index].highlighted) {
                                highlightedCount++
                            }
                        }
                        // With showTime set, highlighting stops at the first unavailable entry,
                        // and after at most 8 entries, counted down by dimGiven. Without showTime,
                        // neither limit applies and the whole range is written.
                        var dimGiven = 8
                        // Clear the range only when every entry in it is already highlighted.
                        val dimEntry =
                            highlightedCount == 0 || endIndex + 1 - startIndex - highlightedCount > 0
                        // Without showTime the range toggles. With entries 4 to 6 where only 5 is
                        // highlighted, 3 + 0 - 1 = 2 > 0, so all three become highlighted.
                        // Selecting the same range again gives a count of 3, and all three are
                        // cleared.
                        for (index in startIndex..endIndex) {
                            val entryList5 = adapter.api as List<AgendaEntry>
                            val entry3 = entryList5[index]
                            if (enableLongClick && !entry3.available) {
                                break
                            }
                            if (enableLongClick) {
                                if (dimGiven == 0) {
                                    break
                                }
                                dimGiven--
                            }
                            entry3.highlighted = dimEntry
                        }
                        // Example: anchor at 2 and tap at 12, all entries available. Entries 2 to
                        // 9 are highlighted because of the cap, and since 12 - 2 = 10 exceeds 8,
                        // the items task is invoked.
                        if (enableLongClick && endIndex - startIndex > 8) {
                            (adapter.items as SwitchTask).invoke()
                        }
                        // The anchor's selected mark is cleared and the adapter redrawn before
                        // votesById is reset. With showTime set, onTimeSelect runs last, after the
                        // new highlights are in place.
                        val entry4 = adapter.votesById as AgendaEntry?
                        entry4?.selected = false
                        adapter.notifyDataSetChanged()
                        adapter.votesById = null
                        if (enableLongClick) {
                            (adapter.onTimeSelect as TimeSelectCallback).run()
                        }
                    }
                }
            }
            else -> run {
                // The time slots screen opens at the pager's current page. A detached fragment
                // does nothing, and the transition is applied only if the fragment is still
                // attached after the launch.
                val fragment = target as MeetingsFragment2
                val binding = (arg as FragmentMeetingsBinding)
                val activity = fragment.activity
                if (activity != null) {
                    val intent = Intent(activity, MeetingTimeSlotsActivity::class.java)
                    intent.putExtra("TIME_SLOTS_POSITION", binding.pager.currentItem)
                    fragment.startActivity(intent, null)
                    val activity2 = fragment.activity
                    if (activity2 != null) {
                        activity2.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                }
            }
        }
    }
}
