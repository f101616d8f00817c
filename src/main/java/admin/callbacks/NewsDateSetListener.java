/*
 * Applies a date chosen in a DatePickerDialog to the calendar of one of three screens, selected by
 * the action code, and refreshes that screen's fields. The news and push screens each keep one
 * calendar. When it is absent, it is created at the current time in the activity's time zone plus
 * one minute, so the chosen day gets that time of day, and both the date and time fields are
 * rewritten from it. The meeting screen keeps separate start and end calendars, sets both to the
 * chosen day and shows the start date through its own DateFormat. NewsTimeSetListener later sets
 * hour and minute on the news and push calendars.
 */
package admin.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import app.base.ActivityHost;
import app.callback.AdminPushBinding;
import databinding.MeetingBinding;
import app.sync.DateFormats;
import app.sync.AppConfig;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import bindings.AdminNewsBinding;
import pl.elnobex.mkonferencja.admin.AdminNewsActivity;
import pl.elnobex.mkonferencja.admin.AdminPushActivity;
import pl.elnobex.mkonferencja.meeting.MeetingActivity;

public final class NewsDateSetListener implements DatePickerDialog.OnDateSetListener {
    // 0: news screen, 1: push screen, otherwise: meeting screen.
    public final int action;
    public final ActivityHost host;

    public NewsDateSetListener(ActivityHost host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int action = this.action;
        ActivityHost host = this.host;
        switch (action) {
            case 0: {
                AdminNewsActivity adminNewsActivity = (AdminNewsActivity) host;
                // The calendar is created here rather than in the click handler. Because
                // NewsTimeSetListener ignores a null calendar, a time pick only takes effect after
                // a date has been chosen.
                if (adminNewsActivity.publishCalendar == null) {
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(adminNewsActivity.getTimeZone()));
                    adminNewsActivity.publishCalendar = calendar;
                    if (calendar != null) {
                        calendar.add(12, 1);
                    }
                }
                Calendar publishCalendar = adminNewsActivity.publishCalendar;
                u9.h.b(publishCalendar);
                // set(year, month, day) changes only the date fields, so an hour and minute
                // already stored are kept: 10:15 stays 10:15 on the new day.
                publishCalendar.set(year, month, dayOfMonth);
                AdminNewsBinding adminNewsBinding = adminNewsActivity.binding;
                if (adminNewsBinding == null) {
                    u9.h.j("binding");
                    throw null;
                }
                EditText dateInput = (EditText) adminNewsBinding.dateInput;
                Calendar dateCalendar = adminNewsActivity.publishCalendar;
                u9.h.b(dateCalendar);
                // formatEpoch takes whole seconds, so the milliseconds are divided by 1000 and
                // cast to int; 90,500 ms becomes 90.
                dateInput.setText(DateFormats.formatEpoch((int) (dateCalendar.getTime().getTime() / 1000), DateFormats.dateOnly));
                AdminNewsBinding timeBinding = adminNewsActivity.binding;
                if (timeBinding == null) {
                    u9.h.j("binding");
                    throw null;
                }
                // The time field is rewritten as well, because the calendar may have just been
                // created with a default time the field has not shown yet.
                EditText timeInput = (EditText) timeBinding.timeInput;
                Calendar timeCalendar = adminNewsActivity.publishCalendar;
                u9.h.b(timeCalendar);
                timeInput.setText(DateFormats.formatEpoch((int) (timeCalendar.getTime().getTime() / 1000), DateFormats.timeOnly));
                return;
            }
            case 1: {
                // Same steps as the news case, applied to the push screen's scheduleCalendar and
                // binding.
                AdminPushActivity adminPushActivity = (AdminPushActivity) host;
                if (adminPushActivity.scheduleCalendar == null) {
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(adminPushActivity.getTimeZone()));
                    adminPushActivity.scheduleCalendar = calendar;
                    if (calendar != null) {
                        calendar.add(12, 1);
                    }
                }
                Calendar scheduleCalendar = adminPushActivity.scheduleCalendar;
                u9.h.b(scheduleCalendar);
                scheduleCalendar.set(year, month, dayOfMonth);
                AdminPushBinding adminPushBinding = adminPushActivity.binding;
                if (adminPushBinding == null) {
                    u9.h.j("binding");
                    throw null;
                }
                EditText dateInput = (EditText) adminPushBinding.dateInput;
                Calendar dateCalendar = adminPushActivity.scheduleCalendar;
                u9.h.b(dateCalendar);
                dateInput.setText(DateFormats.formatEpoch((int) (dateCalendar.getTime().getTime() / 1000), DateFormats.dateOnly));
                AdminPushBinding timeBinding = adminPushActivity.binding;
                if (timeBinding == null) {
                    u9.h.j("binding");
                    throw null;
                }
                EditText timeInput = (EditText) timeBinding.timeInput;
                Calendar timeCalendar = adminPushActivity.scheduleCalendar;
                u9.h.b(timeCalendar);
                timeInput.setText(DateFormats.formatEpoch((int) (timeCalendar.getTime().getTime() / 1000), DateFormats.timeOnly));
                return;
            }
            default: {
                MeetingActivity meetingActivity = (MeetingActivity) host;
                Calendar startCalendar = meetingActivity.startCalendar;
                if (startCalendar == null) {
                    // Unlike the other screens, this uses the device's default time zone. A new
                    // calendar starts at 08:00 on the chosen day, while its seconds and
                    // milliseconds keep the values of the current moment.
                    Calendar calendar = Calendar.getInstance();
                    meetingActivity.startCalendar = calendar;
                    u9.h.b(calendar);
                    calendar.set(year, month, dayOfMonth, 8, 0);
                } else {
                    // An existing start keeps its hour and minute; only the date moves.
                    startCalendar.set(year, month, dayOfMonth);
                }
                // The end calendar is handled separately, so both calendars land on the chosen
                // day, and each keeps its own time if it already had one.
                Calendar endCalendar = meetingActivity.endCalendar;
                if (endCalendar == null) {
                    Calendar calendar = Calendar.getInstance();
                    meetingActivity.endCalendar = calendar;
                    u9.h.b(calendar);
                    calendar.set(year, month, dayOfMonth, 8, 0);
                } else {
                    endCalendar.set(year, month, dayOfMonth);
                }
                MeetingBinding meetingBinding = meetingActivity.binding;
                if (meetingBinding == null) {
                    u9.h.j("binding");
                    throw null;
                }
                TextInputEditText dateInput = (TextInputEditText) meetingBinding.dateInput;
                // Only the start date is displayed; no field is updated from the end calendar
                // here.
                DateFormat dateFormat = meetingActivity.dateFormat;
                Calendar dateCalendar = meetingActivity.startCalendar;
                u9.h.b(dateCalendar);
                dateInput.setText(dateFormat.format(dateCalendar.getTime()));
                AppConfig settings = meetingActivity.getSettings();
                // The time field is cleared only when settings exist and meetingType is 1. Null
                // settings or any other type leave the field as it is.
                if (settings != null && settings.meetingType == 1) {
                    MeetingBinding timeBinding = meetingActivity.binding;
                    if (timeBinding == null) {
                        u9.h.j("binding");
                        throw null;
                    }
                    ((TextInputEditText) timeBinding.timeInput).setText((CharSequence) null);
                }
                return;
            }
        }
    }
}
