/*
 * Routes clicks on the news editor to one of four behaviours chosen by the action code: open the
 * image source chooser, validate the form and ask to confirm sending, open a date picker, or open
 * a time picker. Validation reads the title and content from the activity's binding and requires
 * categories to be loaded before the confirm dialog appears. Both pickers start from the
 * activity's publishCalendar, or from the current time in the activity's time zone, and hand their
 * result to NewsDateSetListener or NewsTimeSetListener with action 0, which write back into that
 * same calendar.
 */
package admin.callbacks;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;
import java.util.TimeZone;

import app.dispatch.SwitchTask;
import app.util2.DialogUtils;
import bindings.AdminNewsBinding;
import pl.elnobex.mkonferencja.admin.AdminNewsActivity;
import ui.TextFieldUtils;

public final class NewsClickListener implements View.OnClickListener {
    // Selects which button of the news screen this listener handles.
    public final int action;
    public final AdminNewsActivity activity;

    public NewsClickListener(AdminNewsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.mediaPicker.showSourceDialog();
                return;
            case 1: {
                int requestCode = AdminNewsActivity.REQUEST_CODE;
                AdminNewsActivity adminNewsActivity = this.activity;
                // The keyboard is hidden before any check, so it closes even when validation fails
                // and returns early.
                DialogUtils.hideKeyboard(adminNewsActivity);
                AdminNewsBinding adminNewsBinding = adminNewsActivity.binding;
                if (adminNewsBinding == null) {
                    u9.h.j("binding");
                    throw null;
                }
                // Checks run in the order title, content, categories; the first one that fails
                // shows its alert and stops, so a click produces at most one message.
                if (TextUtils.isEmpty(TextFieldUtils.getText((TextInputEditText) adminNewsBinding.titleInput))) {
                    String string = adminNewsActivity.getString(2131951665);
                    u9.h.d(string, "getString(...)");
                    DialogUtils.showAlert(adminNewsActivity, string, null, null, 6);
                    return;
                }
                AdminNewsBinding currentBinding = adminNewsActivity.binding;
                if (currentBinding == null) {
                    u9.h.j("binding");
                    throw null;
                }
                if (TextUtils.isEmpty(TextFieldUtils.getText((TextInputEditText) currentBinding.contentInput))) {
                    String string = adminNewsActivity.getString(2131951664);
                    u9.h.d(string, "getString(...)");
                    DialogUtils.showAlert(adminNewsActivity, string, null, null, 6);
                    return;
                } else {
                    // categories is only filled when NewsResponseCallback gets a non-empty
                    // category list, so until then it stays null and sending is refused.
                    if (adminNewsActivity.categories == null) {
                        String string = adminNewsActivity.getString(2131951663);
                        u9.h.d(string, "getString(...)");
                        DialogUtils.showAlert(adminNewsActivity, string, null, null, 6);
                        return;
                    }
                    // The send step is passed to showConfirm as a SwitchTask instead of running
                    // here.
                    DialogUtils.showConfirm(adminNewsActivity, adminNewsActivity.getString(2131952120), adminNewsActivity.getString(2131951673), adminNewsActivity.getString(2131952357), adminNewsActivity.getString(2131952628), new SwitchTask(17, adminNewsActivity), null, 976);
                    return;
                }
            }
            case 2: {
                int requestCode = AdminNewsActivity.REQUEST_CODE;
                AdminNewsActivity adminNewsActivity = this.activity;
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                // zero-based, which is what DatePickerDialog expects, so the values pass through
                // unchanged.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(adminNewsActivity.getTimeZone()));
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                Calendar publishCalendar = adminNewsActivity.publishCalendar;
                // A publish date that is already chosen takes priority over today.
                if (publishCalendar != null) {
                    year = publishCalendar.get(1);
                    Calendar monthCalendar = adminNewsActivity.publishCalendar;
                    u9.h.b(monthCalendar);
                    month = monthCalendar.get(2);
                    Calendar dayCalendar = adminNewsActivity.publishCalendar;
                    u9.h.b(dayCalendar);
                    day = dayCalendar.get(5);
                }
                new DatePickerDialog(adminNewsActivity, new NewsDateSetListener(adminNewsActivity, 0), year, month, day).show();
                return;
            }
            default: {
                AdminNewsActivity adminNewsActivity = this.activity;
                Calendar publishCalendar = adminNewsActivity.publishCalendar;
                int hour;
                int minute;
                if (publishCalendar != null) {
                    hour = publishCalendar.get(11);
                    Calendar minuteCalendar = adminNewsActivity.publishCalendar;
                    u9.h.b(minuteCalendar);
                    minute = minuteCalendar.get(12);
                } else {
                    // With no publish time yet, the picker starts one minute ahead. At 09:59 it
                    // shows 10:00, because adding 1 to MINUTE (field 12) carries into HOUR_OF_DAY
                    // (field 11).
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(adminNewsActivity.getTimeZone()));
                    calendar.add(12, 1);
                    hour = calendar.get(11);
                    minute = calendar.get(12);
                }
                // The final true selects the 24-hour picker layout.
                new TimePickerDialog(adminNewsActivity, new NewsTimeSetListener(adminNewsActivity, 0), hour, minute, true).show();
                return;
            }
        }
    }
}
