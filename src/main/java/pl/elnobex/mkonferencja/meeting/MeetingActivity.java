/*
 * Screen for creating or editing a meeting with a participant: it binds its views by hand, reads
 * an optional meeting and participant from the launching intent, and fills the date, time, place
 * and note fields. When a meeting is passed it runs in edit mode, finds that meeting's day within
 * the configured meeting period and expands its span into 900-second slot starts kept in
 * selectedSlots. The configured meetingType picks the form: type 0 starts a background time-slot
 * job and hides the separate time fields, while any other value or missing settings seeds a place
 * list and binds the meeting at once, and type 1 also locks the place picker. selectedSlots and
 * timeSlotsPosition are shared by onCreate, setTimeRange, bindMeeting and openTimeSlots, which
 * sends them as JSON to MeetingTimeSlotsActivity.
 */
package pl.elnobex.mkonferencja.meeting;

import app.base.BaseActivity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.e0;
import androidx.lifecycle.S_2;

import databinding.MeetingBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.activity.result.ActivityResultLauncher;

import d5.e_2;

import app.sync.DateFormats;

import androidx.appcompat.app.ActionBar;

import g9.m_2;
import g9.t_2;

import G9.B_2;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.meeting.BindMeetingJob;
import actions.ClickListener;
import actions.MeetingIntentHelper;
import actions.ResultCallback;
import app.meeting.ShowTimeSlotsJob;
import actions.SpinnerListener;

import kotlinx.serialization.KSerializer;

import app.meeting.storage.MeetingRepository;

import app.model.Meeting;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.view.SpinnerEditText;

import app.model.MeetingPlace;
import app.model.Venue;

import app.text.StringUtils;

import app.sync.AppConfig;

import extras.IntentExtras;

import app.util.AppHelpers;

import theme.ThemeColors;

import views.ViewUtils;

import widgets.InputLayoutUtils;

public final class MeetingActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;
    /**
     * Sent to the time-slot screen only once it is non-null; openTimeSlots skips the extra while
     * it is unset.
     */
    public List blockedTimeSlots;
    public int selectedTimeSlotId;
    public Meeting meeting;
    public Venue participant;
    public MeetingPlace selectedTimeSlot;
    public Calendar startCalendar;
    public Calendar endCalendar;
    public ActivityResultLauncher resultLauncher;
    public ActivityResultLauncher timeSlotsLauncher;
    public MeetingBinding binding;
    /**
     * Place choices for the spinner; bindMeeting searches it by place id, and a null list counts
     * as empty there.
     */
    public ArrayList timeSlotOptions;
    /**
     * Start times in epoch seconds, one per 900-second slot; setTimeRange clears and rebuilds it,
     * and openTimeSlots serializes it.
     */
    public final ArrayList selectedSlots = new ArrayList();
    /**
     * Day index within the meeting period; it starts from the intent extra, onCreate may replace
     * it when editing, and openTimeSlots passes it on.
     */
    public int timeSlotsPosition;
    /**
     * Uses the device default locale, so weekday and month names follow the system language.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy");
    public final ArrayList reservedSlots = new ArrayList();

    @Override
    public final void finish() {
        // overridePendingTransition has to follow finish() so the closing slide animation replaces
        // the default one.
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The inflated root is cast to ScrollView below, so the layout's top view must be a
        // ScrollView or the cast throws.
        View root = getLayoutInflater().inflate(2131558447, null, false);
        ScrollView scrollView = (ScrollView) root;
        MeetingBinding inflate = null;
        // Holds the id of the view being looked up; each step overwrites it, so when a lookup
        // returns null it still names that view for the exception below.
        int missingId = 2131361964;
        MaterialButton confirmButton = (MaterialButton) com.bumptech.glide.c_2.s(root, 2131361964);
        if (confirmButton != null) {
            missingId = 2131362048;
            MaterialCardView cardView = (MaterialCardView) com.bumptech.glide.c_2.s(root, 2131362048);
            if (cardView != null) {
                missingId = 2131362154;
                TextInputEditText dateInput = (TextInputEditText) com.bumptech.glide.c_2.s(root, 2131362154);
                if (dateInput != null) {
                    missingId = 2131362155;
                    TextInputEditText noteInput = (TextInputEditText) com.bumptech.glide.c_2.s(root, 2131362155);
                    if (noteInput != null) {
                        missingId = 2131362156;
                        TextInputEditText endTimeInput = (TextInputEditText) com.bumptech.glide.c_2.s(root, 2131362156);
                        if (endTimeInput != null) {
                            missingId = 2131362157;
                            TextInputEditText startTimeInput = (TextInputEditText) com.bumptech.glide.c_2.s(root, 2131362157);
                            if (startTimeInput != null) {
                                missingId = 2131362368;
                                ImageButton clearButton = (ImageButton) com.bumptech.glide.c_2.s(root, 2131362368);
                                if (clearButton != null) {
                                    missingId = 2131362417;
                                    ImageView imageView = (ImageView) com.bumptech.glide.c_2.s(root, 2131362417);
                                    if (imageView != null) {
                                        missingId = 2131362418;
                                        ShapeableImageView photoView = (ShapeableImageView) com.bumptech.glide.c_2.s(root, 2131362418);
                                        if (photoView != null) {
                                            missingId = 2131362502;
                                            // This view is only checked for presence; it is not
                                            // passed to the binding.
                                            if ((LinearLayout) com.bumptech.glide.c_2.s(root, 2131362502) != null) {
                                                missingId = 2131362824;
                                                SpinnerEditText placeSpinner = (SpinnerEditText) com.bumptech.glide.c_2.s(root, 2131362824);
                                                if (placeSpinner != null) {
                                                    missingId = 2131362907;
                                                    TextInputLayout timeLayout = (TextInputLayout) com.bumptech.glide.c_2.s(root, 2131362907);
                                                    if (timeLayout != null) {
                                                        missingId = 2131363012;
                                                        TextView headerTextView = (TextView) com.bumptech.glide.c_2.s(root, 2131363012);
                                                        if (headerTextView != null) {
                                                            missingId = 2131363013;
                                                            TextView detailTextView = (TextView) com.bumptech.glide.c_2.s(root, 2131363013);
                                                            if (detailTextView != null) {
                                                                inflate = new MeetingBinding(scrollView, confirmButton, cardView,
                                                                        dateInput, noteInput, endTimeInput, startTimeInput, clearButton,
                                                                        imageView, photoView, placeSpinner, timeLayout, headerTextView,
                                                                        detailTextView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (inflate == null) {
            // the layout lacks a view that the binding requires
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = inflate;
        setContentView(scrollView);
        // Both launchers are registered in onCreate, before the activity starts, as the activity
        // result API requires; the second argument to ResultCallback picks which result handler
        // applies.
        this.resultLauncher = registerForActivityResult(new e0(4), new ResultCallback(this, 0));
        this.timeSlotsLauncher = registerForActivityResult(new e0(4), new ResultCallback(this, 1));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.show();
        }
        this.timeSlotsPosition = getIntent().getIntExtra("TIME_SLOTS_POSITION", 0);
        Intent intent = getIntent();
        Serializable serializable;
        // On API 33 and later the typed helper is used; below that the untyped extra is read and
        // anything that is not a Meeting becomes null.
        if (Build.VERSION.SDK_INT >= 33) {
            serializable = MeetingIntentHelper.getMeeting(intent);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("meeting");
            serializable = (Meeting) (serializableExtra instanceof Meeting ? serializableExtra : null);
        }
        this.meeting = (Meeting) serializable;
        Intent intent2 = getIntent();
        Serializable serializable2;
        if (Build.VERSION.SDK_INT >= 33) {
            serializable2 = IntentExtras.getParticipant(intent2);
        } else {
            // A value of another type under "participant" yields null rather than a
            // ClassCastException.
            Serializable serializableExtra2 = intent2.getSerializableExtra("participant");
            serializable2 = (Venue) (serializableExtra2 instanceof Venue ? serializableExtra2 : null);
        }
        this.participant = (Venue) serializable2;
        Meeting meeting = this.meeting;
        if (meeting != null) {
            // In edit mode the meeting's own participant replaces any participant passed in the
            // intent.
            Venue exhibitor = meeting.participant;
            this.participant = exhibitor;
            setTitle(getString(R.string.meeting_edit));
            AppConfig settings = getSettings();
            // With no settings both bounds fall back to 0, so the day count is 0 and only the
            // first day is checked.
            long j = settings != null ? settings.meetingDateToMillis : 0L;
            AppConfig settings2 = getSettings();
            // Whole days between the period bounds, truncated; for example a span of 172,800,000
            // ms gives 2, so days 0, 1 and 2 are checked.
            int i3 = (int) (((((j - (settings2 != null ? settings2.meetingDateFromMillis : 0L)) / 1000) / 60) / 60) / 24);
            Calendar start = Calendar.getInstance();
            AppConfig settings3 = getSettings();
            start.setTimeInMillis(settings3 != null ? settings3.meetingDateFromMillis : 0L);
            Calendar meetingTimeUnix = Calendar.getInstance();
            Meeting meeting2 = this.meeting;
            // meeting.start is in seconds; multiplying by 1000L widens to long before the product
            // could overflow an int.
            meetingTimeUnix.setTimeInMillis(((meeting2 != null ? meeting2.start : 0) * 1000L));
            // find the day of the meeting within the meeting period
            if (i3 >= 0) {
                int dayIndex = 0;
                while (true) {
                    // Fields 2 and 5 are Calendar.MONTH and DAY_OF_MONTH; on a match the loop
                    // stores the index and stops, otherwise it moves start forward a day until
                    // dayIndex reaches the day count, and timeSlotsPosition keeps the intent value
                    // if no day matches.
                    if (start.get(2) == meetingTimeUnix.get(2) && start.get(5) == meetingTimeUnix.get(5)) {
                        this.timeSlotsPosition = dayIndex;
                        break;
                    }
                    start.add(5, 1);
                    if (dayIndex == i3) {
                        break;
                    } else {
                        dayIndex++;
                    }
                }
            }
            Meeting meeting3 = this.meeting;
            int timeUnix = meeting3.start;
            Meeting meeting4 = this.meeting;
            // Upper bound for the slot loop, taken from the start and from end minus one
            // 900-second step; the loop ends only when the value equals this bound exactly, and
            // adds nothing if the bound is below the start.
            int integerValue = e_2.x(timeUnix, meeting4.end - 900, 900);
            int timeUnix2 = timeUnix;
            // one entry per 15-minute slot of the meeting
            if (timeUnix2 <= integerValue) {
                while (true) {
                    this.selectedSlots.add(Integer.valueOf(timeUnix2));
                    if (timeUnix2 == integerValue) {
                        break;
                    } else {
                        timeUnix2 += 900;
                    }
                }
            }
        }
        MeetingBinding meetingBinding = this.binding;
        ((MaterialCardView) meetingBinding.cardView).setCardBackgroundColor(ThemeColors.cardBackground());
        // Uses the meeting read from the intent; in edit mode the card cannot be tapped or used.
        if (meeting != null) {
            MeetingBinding meetingBinding2 = this.binding;
            ((MaterialCardView) meetingBinding2.cardView).setClickable(false);
            MeetingBinding meetingBinding3 = this.binding;
            ((MaterialCardView) meetingBinding3.cardView).setEnabled(false);
        }
        MeetingBinding meetingBinding4 = this.binding;
        ViewUtils.tintView(meetingBinding4.confirmButton, ThemeColors.accentColor());
        MeetingBinding meetingBinding5 = this.binding;
        ViewUtils.tintImageButton((ImageButton) meetingBinding5.clearButton, ThemeColors.accentColor());
        MeetingBinding meetingBinding6 = this.binding;
        ((ImageButton) meetingBinding6.clearButton).setOnClickListener(new ClickListener(this, 3));
        MKApp app = MKApp.instance;
        MeetingRepository meetingRepository = app.getMeetingRepository();
        AppConfig settings4 = getSettings();
        // meetingType 0 loads time slots in the background and shows a single date field in place
        // of separate start and end fields; missing settings or any other type fall through to the
        // place-list branch.
        if (settings4 != null && settings4.meetingType == 0) {
            B_2.w(S_2.f(this), null, new ShowTimeSlotsJob(this, meetingRepository, null), 3);
            MeetingBinding meetingBinding7 = this.binding;
            TextInputLayout startDate = InputLayoutUtils.getInputLayout((TextInputEditText) meetingBinding7.dateInput);
            if (startDate != null) {
                startDate.setHint(getString(R.string.date));
            }
            MeetingBinding meetingBinding8 = this.binding;
            View startTime = InputLayoutUtils.getInputLayout((TextInputEditText) meetingBinding8.startTimeInput);
            if (startTime != null) {
                // 8 is View.GONE, so the hidden layouts take no space.
                startTime.setVisibility(8);
            }
            MeetingBinding meetingBinding9 = this.binding;
            View endTime = InputLayoutUtils.getInputLayout((TextInputEditText) meetingBinding9.endTimeInput);
            if (endTime != null) {
                endTime.setVisibility(8);
            }
        } else {
            // The list starts with one catch-all entry whose place id is 0, so a meeting with no
            // matching place id still lands on the first entry in bindMeeting.
            this.timeSlotOptions = new ArrayList();
            MeetingPlace meetingTimeUnix2 = new MeetingPlace(getString(R.string.venue_type_any), 0, 0, 29, null);
            ArrayList arrayList = this.timeSlotOptions;
            if (arrayList != null) {
                arrayList.add(meetingTimeUnix2);
            }
            MeetingBinding meetingBinding10 = this.binding;
            SpinnerEditText spinnerEditText = (SpinnerEditText) meetingBinding10.placeSpinner;
            List optionForViewer = this.timeSlotOptions;
            if (optionForViewer == null) {
                optionForViewer = t_2.c;
            }
            SpinnerEditText.applyItems(spinnerEditText, optionForViewer);
            // Calls bindMeeting here only in this branch; it returns at once when no meeting was
            // passed, so a new meeting keeps empty fields.
            bindMeeting(meeting);
        }
        MeetingBinding meetingBinding11 = this.binding;
        ((SpinnerEditText) meetingBinding11.placeSpinner).itemLabelProvider = new SpinnerListener(this, 0);
        MeetingBinding meetingBinding12 = this.binding;
        ((SpinnerEditText) meetingBinding12.placeSpinner).itemFilter = new SpinnerListener(this, 1);
        AppConfig settings5 = getSettings();
        // For meetingType 1 the place cannot be changed and the time layout is removed;
        // bindMeeting then shows the whole time range in the start-time field.
        if (settings5 != null && settings5.meetingType == 1) {
            MeetingBinding meetingBinding13 = this.binding;
            ((SpinnerEditText) meetingBinding13.placeSpinner).setClickable(false);
            MeetingBinding meetingBinding14 = this.binding;
            ((TextInputLayout) meetingBinding14.timeLayout).setVisibility(8);
        }
        MeetingBinding meetingBinding15 = this.binding;
        ((MaterialCardView) meetingBinding15.cardView).setOnClickListener(new ClickListener(this, 4));
        MeetingBinding meetingBinding16 = this.binding;
        ((TextInputEditText) meetingBinding16.dateInput).setOnClickListener(new ClickListener(this, 5));
        MeetingBinding meetingBinding17 = this.binding;
        ((TextInputEditText) meetingBinding17.startTimeInput).setOnClickListener(new ClickListener(this, 0));
        MeetingBinding meetingBinding18 = this.binding;
        ((TextInputEditText) meetingBinding18.endTimeInput).setOnClickListener(new ClickListener(this, 1));
        MeetingBinding meetingBinding19 = this.binding;
        meetingBinding19.confirmButton.setOnClickListener(new ClickListener(this, 2));
        if (meeting != null) {
            MeetingBinding meetingBinding20 = this.binding;
            // In edit mode the confirm button gets the update label; the same click handler serves
            // both modes.
            meetingBinding20.confirmButton.setText(getString(R.string.meeting_update));
        }
        // Started after all views and listeners are set up, with the participant resolved above,
        // which is the meeting's participant when editing.
        B_2.w(S_2.f(this), null, new BindMeetingJob(null, this, this.participant), 3);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Up arrow closes through finish() so the same slide animation plays as for other
        // closes.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Both times are epoch seconds. The calendars are created together on first use, so checking
     * only startCalendar is enough to tell whether they exist.
     */
    public final void setTimeRange(int startTimeUnix, int endTimeUnix) {
        if (this.startCalendar == null) {
            this.startCalendar = Calendar.getInstance();
            this.endCalendar = Calendar.getInstance();
        }
        Calendar calendar = this.startCalendar;
        if (calendar != null) {
            // The 1000L factor forces long arithmetic; for example 1,700,000,000 seconds times an
            // int 1000 would overflow.
            calendar.setTimeInMillis(startTimeUnix * 1000L);
        }
        Calendar calendar2 = this.endCalendar;
        if (calendar2 != null) {
            calendar2.setTimeInMillis(endTimeUnix * 1000L);
        }
        ArrayList arrayList = this.selectedSlots;
        // Cleared first so a call after onCreate's edit-mode fill or after a new pick does not add
        // duplicate slots.
        arrayList.clear();
        int integerValue = e_2.x(startTimeUnix, endTimeUnix - 900, 900);
        int timeUnix = startTimeUnix;
        if (timeUnix <= integerValue) {
            while (true) {
                arrayList.add(Integer.valueOf(timeUnix));
                if (timeUnix == integerValue) {
                    break;
                }
                timeUnix += 900;
            }
        }
        MeetingBinding meetingBinding = this.binding;
        TextInputEditText textInputEditText = (TextInputEditText) meetingBinding.dateInput;
        StringBuilder sb = new StringBuilder();
        // Each part is formatted in the app's current time zone, giving "weekday date, start -
        // end" in the date field.
        String id = ThemeColors.currentTimeZone().getID();
        sb.append(DateFormats.formatEpochOptionalZone(id, startTimeUnix, DateFormats.weekdayDateShort, true));
        sb.append(", ");
        String id2 = ThemeColors.currentTimeZone().getID();
        sb.append(DateFormats.formatEpochOptionalZone(id2, startTimeUnix, DateFormats.timeOnly, true));
        sb.append(" - ");
        String id3 = ThemeColors.currentTimeZone().getID();
        sb.append(DateFormats.formatEpochOptionalZone(id3, endTimeUnix, DateFormats.timeOnly, true));
        textInputEditText.setText(sb.toString());
    }

    public final void openTimeSlots() {
        Intent intent = new Intent(this, (Class<?>) MeetingTimeSlotsActivity.class);
        List list = this.blockedTimeSlots;
        if (list != null) {
            kotlinx.serialization.json.Json companion = kotlinx.serialization.json.Json.Default;
            // Both lists are encoded as JSON lists with the same element serializer, so the
            // time-slot screen must decode these extras in that format.
            String encodeToString = companion.encodeToString((KSerializer) com.bumptech.glide.d_2.r(kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(X9.F_2.a)), list);
            intent.putExtra("BLOCKED_TIME_SLOTS", encodeToString);
        }
        kotlinx.serialization.json.Json companion2 = kotlinx.serialization.json.Json.Default;
        String encodeToString2 = companion2.encodeToString((KSerializer) kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(X9.F_2.a), this.selectedSlots);
        intent.putExtra("SELECTED_TIME_SLOTS", encodeToString2);
        // Mode 1 and the day position go with the slots; the result comes back through
        // timeSlotsLauncher, which is null only if onCreate has not run.
        intent.putExtra("TIME_SLOTS_MODE", 1);
        intent.putExtra("TIME_SLOTS_POSITION", this.timeSlotsPosition);
        ActivityResultLauncher activityResultLauncher = this.timeSlotsLauncher;
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(intent, null);
        }
    }

    public final void bindMeeting(Meeting meeting) {
        // A null meeting, such as when creating a new one, leaves every field untouched.
        if (meeting == null) {
            return;
        }
        ArrayList arrayList = this.timeSlotOptions;
        int visibility = 0;
        int count = arrayList != null ? arrayList.size() : 0;
        int position = 0;
        // index of the meeting's place, or the first entry when it is not listed
        while (true) {
            if (position >= count) {
                position = 0;
                break;
            }
            // Compares each option's id with the meeting's placeId; the first match wins when ids
            // repeat.
            if (((MeetingPlace) StringUtils.getAt(this.timeSlotOptions, position, "get(...)")).id == meeting.placeId) {
                break;
            }
            position++;
        }
        MeetingBinding meetingBinding = this.binding;
        SpinnerEditText spinnerEditText = (SpinnerEditText) meetingBinding.placeSpinner;
        spinnerEditText.selectedItemPosition = position;
        // Shows the label of the chosen item so the spinner's text and selectedItemPosition stay
        // in step.
        spinnerEditText.setText(spinnerEditText.items.get(position).toString());
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(meeting.start * 1000L);
        this.startCalendar = start;
        ArrayList arrayList2 = this.timeSlotOptions;
        this.selectedTimeSlot = arrayList2 != null ? (MeetingPlace) m_2.Z(position, arrayList2) : null;
        MeetingBinding meetingBinding2 = this.binding;
        ImageButton imageButton = (ImageButton) meetingBinding2.clearButton;
        String str = null;
        MeetingPlace ofZone = this.selectedTimeSlot;
        if (ofZone != null) {
            str = ofZone.name;
        }
        // The clear button is shown only when the selected place has a non-empty name; otherwise
        // it is set to GONE.
        imageButton.setVisibility(!AppHelpers.isNotEmpty(str) ? 8 : visibility);
        MeetingBinding meetingBinding3 = this.binding;
        TextInputEditText textInputEditText = (TextInputEditText) meetingBinding3.startTimeInput;
        String id = ThemeColors.currentTimeZone().getID();
        Calendar calendar = this.startCalendar;
        // Formats from startCalendar, which was set just above from meeting.start, in the app's
        // current time zone.
        textInputEditText.setText(DateFormats.formatEpochOptionalZone(id, (int) ((calendar.getTime().getTime() / 1000)), DateFormats.timeOnly, true));
        MeetingBinding meetingBinding4 = this.binding;
        TextInputEditText textInputEditText2 = (TextInputEditText) meetingBinding4.dateInput;
        Calendar calendar2 = this.startCalendar;
        Date value = calendar2.getTime();
        // The date line uses dateFormat; setTimeRange may overwrite it below with its own weekday,
        // date and time text.
        textInputEditText2.setText(this.dateFormat.format(value));
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(meeting.end * 1000L);
        this.endCalendar = end;
        MeetingBinding meetingBinding5 = this.binding;
        TextInputEditText textInputEditText3 = (TextInputEditText) meetingBinding5.endTimeInput;
        String id2 = ThemeColors.currentTimeZone().getID();
        Calendar calendar3 = this.endCalendar;
        textInputEditText3.setText(DateFormats.formatEpochOptionalZone(id2, (int) ((calendar3.getTime().getTime() / 1000)), DateFormats.timeOnly, true));
        MeetingBinding meetingBinding6 = this.binding;
        ((TextInputEditText) meetingBinding6.noteInput).setText(meeting.description);
        AppConfig settings = getSettings();
        // For meetingType 1 the start field shows "start - end" and the method returns early, so
        // setTimeRange is not called and selectedSlots keeps whatever onCreate built.
        if (settings != null && settings.meetingType == 1) {
            Calendar calendar4 = this.startCalendar;
            int timeUnix = (int) (calendar4.getTime().getTime() / 1000);
            Calendar calendar5 = this.endCalendar;
            int timeUnix2 = (int) (calendar5.getTime().getTime() / 1000);
            MeetingBinding meetingBinding7 = this.binding;
            TextInputEditText textInputEditText4 = (TextInputEditText) meetingBinding7.startTimeInput;
            String format = String.format("%s - %s", Arrays.copyOf(new Object[]{DateFormats.formatEpochOptionalZone(ThemeColors.currentTimeZone().getID(), timeUnix, DateFormats.timeOnly, true), DateFormats.formatEpochOptionalZone(ThemeColors.currentTimeZone().getID(), timeUnix2, DateFormats.timeOnly, true)}, 2));
            textInputEditText4.setText(format);
            return;
        }
        // For other types setTimeRange refreshes the calendars, rebuilds selectedSlots from the
        // meeting's span and rewrites the date field with the time range.
        setTimeRange(meeting.start, meeting.end);
    }
}
