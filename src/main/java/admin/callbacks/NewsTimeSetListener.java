/*
 * Writes the hour and minute from a TimePickerDialog into the news screen's publishCalendar
 * (action 0) or the push screen's scheduleCalendar (any other action), then shows the result in
 * that screen's time field. It only changes a calendar that already exists. NewsDateSetListener
 * creates the calendar when a date is picked, so a time chosen before any date is dropped.
 */
package admin.callbacks;

import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TimePicker;

import app.base.ActivityHost;
import app.callback.AdminPushBinding;
import app.sync.DateFormats;

import java.util.Calendar;

import bindings.AdminNewsBinding;
import pl.elnobex.mkonferencja.admin.AdminNewsActivity;
import pl.elnobex.mkonferencja.admin.AdminPushActivity;

public final class NewsTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    // 0: news screen, otherwise: push screen.
    public final int action;
    public final ActivityHost host;

    public NewsTimeSetListener(ActivityHost host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        switch (this.action) {
            case 0: {
                AdminNewsActivity adminNewsActivity = (AdminNewsActivity) this.host;
                Calendar publishCalendar = adminNewsActivity.publishCalendar;
                // A null calendar means no date has been picked yet; the chosen time is ignored
                // and the field is left unchanged.
                if (publishCalendar != null) {
                    // Fields 11 and 12 are HOUR_OF_DAY and MINUTE. The picker gives hourOfDay as 0
                    // to 23, so 7 PM arrives as 19.
                    publishCalendar.set(11, hourOfDay);
                    Calendar minuteCalendar = adminNewsActivity.publishCalendar;
                    u9.h.b(minuteCalendar);
                    minuteCalendar.set(12, minute);
                    AdminNewsBinding adminNewsBinding = adminNewsActivity.binding;
                    if (adminNewsBinding == null) {
                        u9.h.j("binding");
                        throw null;
                    }
                    EditText timeInput = (EditText) adminNewsBinding.timeInput;
                    Calendar timeCalendar = adminNewsActivity.publishCalendar;
                    u9.h.b(timeCalendar);
                    // The field is rebuilt from the whole calendar converted to epoch seconds, so
                    // it shows the stored time rather than the raw picker values.
                    timeInput.setText(DateFormats.formatEpoch((int) (timeCalendar.getTime().getTime() / 1000), DateFormats.timeOnly));
                }
                return;
            }
            default: {
                AdminPushActivity adminPushActivity = (AdminPushActivity) this.host;
                Calendar scheduleCalendar = adminPushActivity.scheduleCalendar;
                // The push screen follows the same rule: with no schedule date, nothing changes.
                if (scheduleCalendar != null) {
                    scheduleCalendar.set(11, hourOfDay);
                    Calendar minuteCalendar = adminPushActivity.scheduleCalendar;
                    u9.h.b(minuteCalendar);
                    minuteCalendar.set(12, minute);
                    AdminPushBinding adminPushBinding = adminPushActivity.binding;
                    if (adminPushBinding == null) {
                        u9.h.j("binding");
                        throw null;
                    }
                    EditText timeInput = (EditText) adminPushBinding.timeInput;
                    Calendar timeCalendar = adminPushActivity.scheduleCalendar;
                    u9.h.b(timeCalendar);
                    timeInput.setText(DateFormats.formatEpoch((int) (timeCalendar.getTime().getTime() / 1000), DateFormats.timeOnly));
                }
                return;
            }
        }
    }
}
