/*
 * Routes clicks on the push notification screen's controls, selected by the action code: send,
 * date picker, time picker and recipient picker. Sending gathers the schedule as epoch seconds,
 * the ids of checked recipients and the values of selectedGroups. It then looks up the option for
 * the configured language in optionsByCode. Only when that option has both a label and a note does
 * it ask for confirmation and pass everything to PushSendConfirmListener. Otherwise it resets the
 * group spinner and marks each empty field with an error. The date and time pickers share
 * scheduleCalendar with NewsDateSetListener and NewsTimeSetListener, both created with action 1.
 */
package admin.callbacks;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;

import app.callback.AdminPushBinding;
import app.dialogs.ListChoiceDialog;
import app.sync.AppConfig;
import app.util2.DialogUtils;
import insets.InsetsListener;
import model.PushRecipient;
import pl.elnobex.mkonferencja.admin.AdminPushActivity;
import pl.elnobex.mkonferencja.view.SpinnerEditText;
import ui.TextFieldUtils;

public final class PushClickListener implements View.OnClickListener {
    // Selects which button of the push screen this listener handles.
    public final int action;
    public final AdminPushActivity activity;

    public PushClickListener(AdminPushActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                AdminPushActivity adminPushActivity = this.activity;
                Calendar scheduleCalendar = adminPushActivity.scheduleCalendar;
                // With no schedule the time is 0; otherwise milliseconds are truncated to whole
                // seconds, so 61,999 ms gives 61.
                int timestampSec = scheduleCalendar != null ? (int) (scheduleCalendar.getTimeInMillis() / 1000) : 0;
                JSONArray recipientIds = new JSONArray();
                int size = adminPushActivity.recipients.size();
                // Only recipients whose checked flag is set contribute their id, in list order. If
                // none are checked, the array is empty.
                for (int index = 0; index < size; index++) {
                    Object next = adminPushActivity.recipients.get(index);
                    u9.h.d(next, "get(...)");
                    PushRecipient pushRecipient = (PushRecipient) next;
                    if (pushRecipient.checked) {
                        recipientIds.put(pushRecipient.id);
                    }
                }
                HashMap map = adminPushActivity.optionsByCode;
                DialogUtils.hideKeyboard(adminPushActivity);
                AppConfig settings = adminPushActivity.getSettings();
                // With no settings, the lookup key is null, and the HashMap then finds an entry
                // only if one was stored under a null key.
                LanguageOption languageOption = (LanguageOption) map.get(settings != null ? settings.language : null);
                String label = languageOption != null ? languageOption.label : null;
                // Label and note must both be non-empty, and a missing option counts as empty for
                // both.
                if (label != null && label.length() != 0) {
                    String note = languageOption != null ? languageOption.note : null;
                    if (note != null && note.length() != 0) {
                        JSONArray groupValues = new JSONArray();
                        // Only the values of selectedGroups are collected; the keys are dropped.
                        for (Map.Entry entry : (Set<Map.Entry>) adminPushActivity.selectedGroups.entrySet()) {
                            groupValues.put(entry.getValue());
                        }
                        com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(adminPushActivity, 0);
                        dialogBuilder.setTitle(adminPushActivity.getString(2131952120));
                        String string = adminPushActivity.getString(2131951674);
                        dialogBuilder.setMessage(string);
                        // The confirm listener receives the whole map, not just the matched
                        // option, together with the time, recipient ids and group values gathered
                        // above. These are fixed at this click, so later edits need a new click.
                        dialogBuilder.setPositiveButton(adminPushActivity.getString(2131952628), new PushSendConfirmListener(adminPushActivity, map, timestampSec, recipientIds, groupValues));
                        // The negative button only cancels the dialog, through
                        // CancelDialogListener with action 0.
                        dialogBuilder.setNegativeButton(adminPushActivity.getString(2131952357), new CancelDialogListener(0));
                        dialogBuilder.create().show();
                        return;
                    }
                }
                AdminPushBinding adminPushBinding = adminPushActivity.binding;
                if (adminPushBinding == null) {
                    u9.h.j("binding");
                    throw null;
                }
                // On failed validation, the group spinner is moved back to its first item, its
                // text is taken from that item and the label provider is called for position 0.
                // This needs the spinner to hold at least one item.
                SpinnerEditText groupSpinner = (SpinnerEditText) adminPushBinding.groupSpinner;
                groupSpinner.selectedItemPosition = 0;
                groupSpinner.setText(groupSpinner.items.get(0).toString());
                groupSpinner.itemLabelProvider.invoke(groupSpinner.selectedItemPosition, groupSpinner.items.get(groupSpinner.selectedItemPosition));
                label = languageOption != null ? languageOption.label : null;
                // Each missing field gets its own error, so both can be flagged at once with the
                // same message text.
                if (label == null || label.length() == 0) {
                    AdminPushBinding labelBinding = adminPushActivity.binding;
                    if (labelBinding == null) {
                        u9.h.j("binding");
                        throw null;
                    }
                    TextInputLayout layout = TextFieldUtils.getLayout((TextInputEditText) labelBinding.labelInput);
                    // getLayout can return null, and then no error is shown for that field.
                    if (layout != null) {
                        layout.setError(adminPushActivity.getString(2131952497));
                    }
                }
                String note = languageOption != null ? languageOption.note : null;
                if (note == null || note.length() == 0) {
                    AdminPushBinding noteBinding = adminPushActivity.binding;
                    if (noteBinding == null) {
                        u9.h.j("binding");
                        throw null;
                    }
                    TextInputLayout layout = TextFieldUtils.getLayout((TextInputEditText) noteBinding.noteInput);
                    if (layout != null) {
                        layout.setError(adminPushActivity.getString(2131952497));
                    }
                }
                return;
            }
            case 1: {
                int requestCode = AdminPushActivity.REQUEST_CODE;
                AdminPushActivity adminPushActivity = this.activity;
                // The date picker is seeded as on the news screen: the stored schedule date if
                // there is one, otherwise today in the activity's time zone.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(adminPushActivity.getTimeZone()));
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                Calendar scheduleCalendar = adminPushActivity.scheduleCalendar;
                if (scheduleCalendar != null) {
                    year = scheduleCalendar.get(1);
                    Calendar monthCalendar = adminPushActivity.scheduleCalendar;
                    u9.h.b(monthCalendar);
                    month = monthCalendar.get(2);
                    Calendar dayCalendar = adminPushActivity.scheduleCalendar;
                    u9.h.b(dayCalendar);
                    day = dayCalendar.get(5);
                }
                // Action 1 sends the result to the push branch of NewsDateSetListener.
                new DatePickerDialog(adminPushActivity, new NewsDateSetListener(adminPushActivity, 1), year, month, day).show();
                return;
            }
            case 2: {
                AdminPushActivity adminPushActivity = this.activity;
                Calendar scheduleCalendar = adminPushActivity.scheduleCalendar;
                int hour;
                int minute;
                if (scheduleCalendar != null) {
                    hour = scheduleCalendar.get(11);
                    Calendar minuteCalendar = adminPushActivity.scheduleCalendar;
                    u9.h.b(minuteCalendar);
                    minute = minuteCalendar.get(12);
                } else {
                    // With no schedule yet, the picker starts one minute from now, so at 23:59 it
                    // shows 00:00.
                    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(adminPushActivity.getTimeZone()));
                    calendar.add(12, 1);
                    hour = calendar.get(11);
                    minute = calendar.get(12);
                }
                // Any action other than 0 selects the push branch of NewsTimeSetListener. The
                // picker uses the 24-hour layout.
                new TimePickerDialog(adminPushActivity, new NewsTimeSetListener(adminPushActivity, 1), hour, minute, true).show();
                return;
            }
            default: {
                AdminPushActivity adminPushActivity = this.activity;
                ArrayList recipients = adminPushActivity.recipients;
                InsetsListener filterFactory = new InsetsListener(18);
                // The same recipients list object is given to both GroupSelectCallback (action 1)
                // and the dialog's items, and the send branch later reads checked flags from this
                // list.
                GroupSelectCallback recipientPickListener = new GroupSelectCallback(recipients, adminPushActivity, 1);
                String string = adminPushActivity.getString(2131951800);
                ListChoiceDialog recipientPickerDialog = new ListChoiceDialog();
                recipientPickerDialog.rowFactory = filterFactory;
                recipientPickerDialog.listener = recipientPickListener;
                recipientPickerDialog.items = recipients;
                recipientPickerDialog.title = string;
                // The dialog is shown as a fragment tagged "Dialog" through the activity's support
                // fragment manager.
                recipientPickerDialog.show(adminPushActivity.getSupportFragmentManager(), "Dialog");
                return;
            }
        }
    }
}
