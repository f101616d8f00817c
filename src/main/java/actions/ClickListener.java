/*
 * Handles every click on the meeting form through one listener class whose kind picks the control.
 * The time and date pickers write into the activity's shared startCalendar and endCalendar. The
 * send branch later reads both calendars and converts them to epoch seconds. The selected time
 * slot is likewise shared between the clear button and the send branch.
 */
package actions;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Calendar;

import admin.callbacks.NewsDateSetListener;
import app.meeting.MeetingActivityCallback;
import app.meeting.storage.MeetingStatus2;
import app.sync.AppConfig;
import app.sync.DateFormats;
import com.google.android.material.textfield.TextInputEditText;
import databinding.MeetingBinding;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.ProfileActivity;
import pl.elnobex.mkonferencja.meeting.MeetingActivity;
import pl.elnobex.mkonferencja.view.SpinnerEditText;
import theme.ThemeColors;

/**
 * The buttons and fields of the meeting form (MeetingActivity), by kind: 0 and 1 pick the start
 * and the end time (in meeting type 1 the start field opens the time slots), 2 sends the
 * invitation or, for an existing meeting, the change, 3 clears the chosen place, 4 opens the
 * participant's profile, 5 picks the day (in meeting type 0 the time slots).
 */
public final class ClickListener implements View.OnClickListener {
    public final MeetingActivity activity;
    public final int kind;

    public ClickListener(MeetingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MeetingActivity activity = this.activity;
        MeetingBinding binding = activity.binding;
        AppConfig settings = activity.getSettings();
        // Missing settings give -1, which matches neither type 0 nor type 1, so every control then
        // falls through to its plain picker.
        int meetingType = settings != null ? settings.meetingType : -1;
        switch (kind) {
            case 0:
            case 1: {
                if (kind == 0 && meetingType == 1) {
                    activity.openTimeSlots();
                    return;
                }
                // Both calendars are created together, set to the current moment. So once either
                // time picker has opened, the send branch's null check passes even if the other
                // time was never picked.
                if (activity.startCalendar == null) {
                    activity.startCalendar = Calendar.getInstance();
                }
                if (activity.endCalendar == null) {
                    activity.endCalendar = Calendar.getInstance();
                }
                Calendar calendar = kind == 0 ? activity.startCalendar : activity.endCalendar;
                TextView input = (TextView) (kind == 0 ? binding.startTimeInput : binding.endTimeInput);
                new TimePickerDialog(activity, (picker, hour, minute) -> {
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    // Only the hour and minute change; the day, seconds and milliseconds already
                    // in the calendar stay. The shown text is formatted from the calendar's epoch
                    // seconds in the app's current time zone.
                    input.setText(DateFormats.formatEpochOptionalZone(ThemeColors.currentTimeZone().getID(),
                            (int) (calendar.getTimeInMillis() / 1000), DateFormats.timeOnly, true));
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
                return;
            }
            case 2: {
                Calendar start = activity.startCalendar;
                Calendar end = activity.endCalendar;
                if (start == null || end == null) {
                    ((TextInputEditText) binding.dateInput).setError(activity.getString(R.string.field_required));
                    return;
                }
                // Milliseconds are cut down to whole epoch seconds and the fraction is dropped,
                // e.g. 1,700,000,000,900 becomes 1,700,000,000.
                int from = (int) (start.getTimeInMillis() / 1000);
                int until = (int) (end.getTimeInMillis() / 1000);
                // Equal times are refused as well: a 10:00 to 10:00 meeting sets the error on the
                // end field.
                if (until <= from) {
                    ((TextInputEditText) binding.endTimeInput).setError(activity.getString(R.string.field_required));
                    return;
                }
                CharSequence note = ((TextInputEditText) binding.noteInput).getText();
                String why = note != null ? note.toString() : "";
                int place = activity.selectedTimeSlot != null ? activity.selectedTimeSlot.id : -1;
                activity.showMessageRes(R.string.please_wait);
                // An existing meeting takes precedence: it is changed with the modify status and
                // callback kind 0. Only when there is no meeting is a new invitation sent to the
                // participant, with callback kind 2. Either way the place is -1 when no slot was
                // chosen.
                if (activity.meeting != null) {
                    MKApp.instance.getMeetingRepository().changeMeeting(activity.meeting.id, why, from, until, place,
                            MeetingStatus2.STATUS_MODIFY, new MeetingActivityCallback(activity, 0));
                } else if (activity.participant != null) {
                    MKApp.instance.getMeetingRepository().sendMeetingInvite(activity.participant.recordId, why, from, until, place,
                            new MeetingActivityCallback(activity, 2));
                } else {
                    // Neither target is set, so no request goes out and dismissDialog follows the
                    // wait message.
                    activity.dismissDialog();
                }
                return;
            }
            case 3: {
                // Clearing only the field would leave the old slot to be sent, so the selection
                // itself is reset too.
                activity.selectedTimeSlot = null;
                SpinnerEditText spinner = (SpinnerEditText) binding.placeSpinner;
                spinner.setText(null);
                ((ImageButton) binding.clearButton).setVisibility(View.GONE);
                return;
            }
            case 4: {
                if (activity.participant != null) {
                    Intent intent = new Intent(activity, ProfileActivity.class);
                    intent.putExtra("object", activity.participant);
                    // Launched through the activity's result launcher, so the profile screen's
                    // result returns to the activity.
                    activity.resultLauncher.launch(intent);
                }
                return;
            }
            default: {
                if (meetingType == 0) {
                    activity.openTimeSlots();
                    return;
                }
                // Opens on the chosen start day if there is one, otherwise on today.
                // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so it
                // passes unchanged.
                Calendar day = activity.startCalendar != null ? activity.startCalendar : Calendar.getInstance();
                new DatePickerDialog(activity, new NewsDateSetListener(activity, 2), day.get(Calendar.YEAR),
                        day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show();
            }
        }
    }
}
