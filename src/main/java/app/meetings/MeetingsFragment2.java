/*
 * Shows a conference's meetings as a pager with one tab per day, lets the user choose between the
 * event time zone and the device time zone, and manages reminder alarms for accepted meetings.
 * onCreateView builds the view binding from required views. onViewCreated then wires the pager,
 * tabs, floating button and talk button from the session configuration. syncTimeZone keeps the
 * stored time-zone preference, the radio selection and the pager in step, and runs again on every
 * resume. The notification menu item flips a session flag and either schedules or cancels alarms;
 * both paths build PendingIntents with the request code meeting id plus 400000, so a cancel finds
 * what a schedule created.
 */
package app.meetings;

import androidx.recyclerview.widget.RecyclerView;

import G9.B_2;
import kotlinx.coroutines.Job;

import app.ui2.PagerAdapter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.e0;
import androidx.lifecycle.S_2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import app.callback.FragmentMeetingsBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.tabs.TabLayout;

import app.screens.ArrayCallback;

import app.sync.AgendaDatabase;
import app.sync.AppConfig;

import app.base.BaseActivity;
import app.base.BaseFragment;

import app.conference.LocalBroadcastListener;

import app.ui.ClickDispatcher;

import app.util2.DialogUtils;

import pl.elnobex.mkonferencja.R;
import tabs.CacheHolder;

import theme.ThemeColors;

import app.util.AppHelpers;

import views.ViewUtils;

import app.util2.AppUtils;

import app.core.UserApi;

import app.meeting.storage.MeetingRepository;
import app.meeting.storage.MeetingStatus2;

import app.model.Meeting;

import pl.elnobex.mkonferencja.model.CurrentUser;
import app.model.Venue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.receiver.AlarmReceiver;

/**
 * Fields hold raw ArrayLists and items are cast on read, which is why unchecked warnings are
 * suppressed for the whole class.
 */
@SuppressWarnings("unchecked")
public final class MeetingsFragment2 extends BaseFragment<FragmentMeetingsBinding> {

    public static final Object Companion = new Object();

    public final boolean useOptionsMenu;
    public final ArrayList cachedMeetings;
    /**
     * Day start times from AppUtils.getDayStartTimes, refilled in onViewCreated; when it is empty
     * the tabs and floating button are hidden.
     */
    public final ArrayList meetingList;
    /**
     * Registered for the "refresh-meetings" local broadcast in onAttach and unregistered in
     * onDetach, so it receives only while the fragment is attached.
     */
    public final LocalBroadcastListener refreshReceiver;
    /**
     * Assigned in onViewCreated, so it is null before the first view is created.
     */
    public ActivityResultLauncher permissionLauncher;
    /**
     * Set in onCreateOptionsMenu and null until the menu exists, which is why every icon update
     * checks it first.
     */
    public MenuItem notificationItem;
    /**
     * Formats dates as day number, full month name and four-digit year in the device's default
     * locale; it is rebuilt on each onViewCreated.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Created in onViewCreated after the first syncTimeZone call, so syncTimeZone must tolerate a
     * null adapter.
     */
    public PagerAdapter pagerAdapter;

    public MeetingsFragment2() {
        cachedMeetings = new ArrayList<>();
        meetingList = new ArrayList<>();
        refreshReceiver = new LocalBroadcastListener(18, this);
        useOptionsMenu = true;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Registration must stay paired with the unregister in onDetach; registering twice without
        // detaching would deliver each broadcast twice.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                refreshReceiver,
                new IntentFilter("refresh-meetings")
        );
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_meetings, menu);
        notificationItem = menu.findItem(R.id.action_meeting_notifications);

        // A missing session counts as notifications off, so the menu then shows the off icon.
        AppConfig session = getSession();
        if ((session != null ? session.getFlag("meetings_notifications") : false)) {
            MenuItem item = notificationItem;
            if (item != null) {
                item.setIcon(R.drawable.ic_notifications_on);
            }
        } else {
            MenuItem item = notificationItem;
            if (item != null) {
                item.setIcon(R.drawable.ic_notifications_off);
            }
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meetings, container, false);

        // id always holds the view being looked up, so if a lookup fails the exception below names
        // that view; for example, a missing fab leaves id at R.id.fab_meeting.
        int id = R.id.button_pick_date;
        MaterialButton button = (MaterialButton) com.bumptech.glide.c_2.s(view,R.id.button_pick_date);
        if (button != null) {
            id = R.id.fab_meeting;
            FloatingActionButton fab = (FloatingActionButton) com.bumptech.glide.c_2.s(view,R.id.fab_meeting);
            if (fab != null) {
                id = R.id.meetings_filter_group;
                RadioGroup radioGroup = (RadioGroup) com.bumptech.glide.c_2.s(view,R.id.meetings_filter_group);
                if (radioGroup != null) {
                    id = R.id.meetings_filter_mine;
                    MaterialRadioButton radioButton2 = (MaterialRadioButton) com.bumptech.glide.c_2.s(view,R.id.meetings_filter_mine);
                    if (radioButton2 != null) {
                        id = R.id.meetings_filter_invites;
                        MaterialRadioButton radioButton3 = (MaterialRadioButton) com.bumptech.glide.c_2.s(view,R.id.meetings_filter_invites);
                        if (radioButton3 != null) {
                            id = R.id.tab_layout;
                            TabLayout tabLayout = (TabLayout) com.bumptech.glide.c_2.s(view,R.id.tab_layout);
                            if (tabLayout != null) {
                                id = R.id.view_pager;
                                ViewPager2 pager = (ViewPager2) com.bumptech.glide.c_2.s(view,R.id.view_pager);
                                if (pager != null) {
                                    FragmentMeetingsBinding binding = new FragmentMeetingsBinding(
                                            (ConstraintLayout) view,
                                            button,
                                            fab,
                                            radioGroup,
                                            radioButton2,
                                            radioButton3,
                                            tabLayout,
                                            pager
                                    );

                                    // viewRef is the shared binding slot that the other methods
                                    // read; each of them null-checks it because the view may not
                                    // exist yet.
                                    this.viewRef = binding;
                                    // Without this call the fragment would not take part in the
                                    // options menu, and onCreateOptionsMenu and
                                    // onOptionsItemSelected would not run.
                                    setHasOptionsMenu(true);

                                    FragmentMeetingsBinding localBinding = (FragmentMeetingsBinding) viewRef;
                                    if (localBinding != null) {
                                        return localBinding.root;
                                    }
                                    return null;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the required views is absent from the inflated layout; the
        // resource name is resolved from the last id tried.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Child fragments are cleared after the base teardown so the pager's pages do not outlive
        // this fragment.
        clearChildFragments();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Counterpart of the registration in onAttach; it uses the same refreshReceiver instance
        // so that exactly that registration is removed.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(refreshReceiver);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Toggles the flag: the icon, the message and the alarm action follow the new state, then
        // the inverted value is saved. With no session the icon and alarms still change but
        // nothing is saved. Every path returns false.
        if (item.getItemId() == R.id.action_meeting_notifications) {
            AppConfig session = getSession();
            boolean notificationsEnabled = false;
            if (session != null) {
                notificationsEnabled = session.getFlag("meetings_notifications");
            }

            if (notificationsEnabled) {
                MenuItem item2 = notificationItem;
                if (item2 != null) {
                    item2.setIcon(R.drawable.ic_notifications_off);
                }

                String message = getString(R.string.meetings_notifications_on);
                DialogUtils.showMessage(this, message, null, null, 14);
                // Turning notifications off removes any pending reminder for every meeting in the
                // repository.
                cancelAlarms();
            } else {
                MenuItem item2 = notificationItem;
                if (item2 != null) {
                    item2.setIcon(R.drawable.ic_notifications_on);
                }

                String message = getString(R.string.meetings_notifications_off);
                DialogUtils.showMessage(this, message, null, null, 14);
                // Turning notifications on schedules reminders only for meetings that qualify in
                // scheduleAlarms.
                scheduleAlarms();
            }

            AppConfig session2 = getSession();
            if (session2 != null) {
                session2.setFlag("meetings_notifications", !notificationsEnabled);
                return false;
            }
        }

        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        syncTimeZone();

        // The current time is compared below against the end of the last meeting day to decide
        // whether new meetings can still be created.
        long now = System.currentTimeMillis();

        AppConfig session = getSession();
        String timezoneId = "UTC";
        if (session != null) {
            String probe = session.timezone;
            if (probe != null) {
                timezoneId = probe;
            }
        }

        // The offset subtracted below is the zone's raw offset plus one hour when the zone is in
        // daylight time at the last meeting date.
        TimeZone timezone = TimeZone.getTimeZone(timezoneId);
        int offset = timezone.getRawOffset();
        long lastDaySeconds = session != null ? session.meetingDateToMillis : 0L;

        // a fixed one hour is added while daylight saving time is in effect
        if (timezone.inDaylightTime(new Date(lastDaySeconds))) {
            offset += 3600000;
        }

        Calendar lastDay = Calendar.getInstance();
        // Example: raw offset +1 h during DST gives an offset of 7,200,000 ms, so the cutoff is
        // meetingDateToMillis minus 2 h plus one day. With no session the cutoff is one day after
        // zero minus the UTC offset.
        lastDay.setTimeInMillis((session != null ? session.meetingDateToMillis : 0L) - offset);
        lastDay.add(Calendar.DATE, 1);

        // Once that cutoff has passed, the date-picker button and the create button are both
        // hidden; they are never shown again here on later resumes.
        if (now > lastDay.getTimeInMillis()) {
            FragmentMeetingsBinding binding = (FragmentMeetingsBinding) viewRef;
            if (binding != null) {
                binding.button.setVisibility(View.GONE);
            }

            binding = (FragmentMeetingsBinding) viewRef;
            if (binding != null) {
                binding.fab.setVisibility(View.GONE);
            }
        }

        Context activity = getActivity();
        new Handler(Looper.getMainLooper());
        activity.getApplicationContext();

        // A guest sees the login-required dialog on each resume, and only when the host activity
        // is a BaseActivity.
        if (!UserApi.isLoggedIn()) {
            FragmentActivity activity2 = getActivity();
            BaseActivity baseActivity = null;
            if (activity2 instanceof BaseActivity) {
                baseActivity = (BaseActivity) activity2;
            }

            if (baseActivity != null) {
                baseActivity.showLoginRequiredDialog();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        syncTimeZone();

        // The launcher has to be registered while the view is being set up; both it and the tab
        // mediator below use DateItemCallbacks bound to this fragment.
        permissionLauncher = registerForActivityResult(
                new e0(4),
                new DateItemCallbacks(this)
        );

        FragmentMeetingsBinding binding = (FragmentMeetingsBinding) viewRef;
        if (binding != null) {
            ViewPager2 pager = binding.pager;
            MaterialButton talkRequestButton = binding.button;
            TabLayout tabLayout = binding.tabLayout;
            FloatingActionButton fab = binding.fab;

            // With no session, neither hide branch below runs, so the button stays visible.
            fab.setOnClickListener(new OnClickDispatcher(1, this));

            AppConfig session = getSession();
            // fab.hide() is called when no start date is set, or when meetings are limited to groups
            // and the user belongs to none of the allowed ones.
            if (session != null && session.meetingDateFromMillis == 0L) {
                fab.hide();
            } else {
                session = getSession();
                if (session != null && session.hasMeetingGroups()) {
                    session = getSession();
                    if (!UserApi.hasAnyGroup(session != null ? session.allowMeetingsForGroups : null)) {
                        fab.hide();
                    }
                }
            }

            // The tint is reapplied from the theme on every view creation instead of coming from
            // the layout.
            fab.setBackgroundTintList(ColorStateList.valueOf(ThemeColors.getAccentColor()));

            dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            ArrayList days = AppUtils.getDayStartTimes(getSession());
            // The list is cleared before it is refilled so that recreating the view does not
            // duplicate days.
            meetingList.clear();
            meetingList.addAll(days);

            tabLayout.setBackgroundColor(ThemeColors.getPrimaryColor());

            session = getSession();
            // Without a start date there are no days to tab through, so the tab bar is hidden.
            if (session != null && session.meetingDateFromMillis == 0L) {
                tabLayout.setVisibility(View.GONE);
            }

            // The adapter is created before observeMeetings runs, so the meeting callback already
            // has a pager to update.
            pagerAdapter = new PagerAdapter(this,this);
            pager.setAdapter(pagerAdapter);

            observeMeetings();

            // This check runs after observeMeetings, but it tests only the day list, which
            // observeMeetings does not change here.
            if (meetingList.isEmpty()) {
                fab.hide();
                tabLayout.setVisibility(View.GONE);
            }

            // CacheHolder links the tab bar to the pager; attach must come after the pager has its
            // adapter.
            new CacheHolder(
                    tabLayout,
                    pager,
                    new DateItemCallbacks(this)
            ).attach();

            ViewUtils.setButtonColor(talkRequestButton, ThemeColors.getPrimaryColor());
            // ClickDispatcher receives the binding so its action 23 can reach the other views.
            talkRequestButton.setOnClickListener(new ClickDispatcher(this, 23, binding));

            session = getSession();
            // The talk button is shown unless meetingType is 1; a missing session also shows it.
            talkRequestButton.setVisibility(
                    (session == null || session.meetingType != 1) ? View.VISIBLE : View.GONE
            );
        }
    }

    /**
     * Reconciles the event zone (session.timezone, default UTC) with the stored "timezone"
     * preference and the device zone, and writes type 0 whenever the zone is reset. When
     * meetingType is 1 the event zone is forced and the radio group hidden. Otherwise the group
     * appears only if the device zone's rules differ from the event zone's. hasSameRules compares
     * offsets and DST rules, not IDs, so two differently named zones with equal rules count as the
     * same. It is called from both onViewCreated and onResume.
     */
    public final void syncTimeZone() {
        AppConfig session = getSession();
        String timezoneId = "UTC";
        if (session != null) {
            String probe = session.timezone;
            if (probe != null) {
                timezoneId = probe;
            }
        }

        TimeZone currentTimeZone = TimeZone.getTimeZone(timezoneId);
        session = getSession();
        // Meeting type 1 allows no choice: the group is hidden and the preference is pinned to the
        // event zone with type 0.
        if (session != null && session.meetingType == 1) {
            FragmentMeetingsBinding binding = (FragmentMeetingsBinding) viewRef;
            if (binding != null) {
                binding.radioGroup.setVisibility(View.GONE);
            }

            session = getSession();
            if (session != null) {
                session.putString("timezone", currentTimeZone.getID());
            }

            session = getSession();
            if (session != null) {
                session.putLong(0L, "timezoneType");
            }
        } else {
            session = getSession();
            String storedTimezoneId = session != null ? session.getStringPref("timezone") : null;
            TimeZone systemTimeZone = Calendar.getInstance().getTimeZone();
            session = getSession();
            // timezoneType is read before any writes in this call, so a reset to 0 below changes
            // the checked button only on the next call.
            Long timezoneType = session != null ? session.getLongPref("timezoneType") : null;

            TimeZone storedTimeZone;
            // First run or cleared preference: the event zone is adopted as stored and saved with
            // type 0.
            if (AppHelpers.isEmpty(storedTimezoneId)) {
                storedTimeZone = TimeZone.getTimeZone(currentTimeZone.getID());

                session = getSession();
                if (session != null) {
                    session.putString("timezone", currentTimeZone.getID());
                }

                session = getSession();
                if (session != null) {
                    session.putLong(0L, "timezoneType");
                }
            } else {
                storedTimeZone = TimeZone.getTimeZone(storedTimezoneId);
            }

            // Example: device in a UTC+2 zone and event in UTC: the rules differ, so the user may
            // pick. If both zones share rules, the choice is meaningless and the preference falls
            // back to the event zone.
            if (!systemTimeZone.hasSameRules(currentTimeZone)) {
                FragmentMeetingsBinding binding = (FragmentMeetingsBinding) viewRef;
                if (binding != null) {
                    binding.radioGroup.setVisibility(View.VISIBLE);
                }
            } else {
                FragmentMeetingsBinding binding = (FragmentMeetingsBinding) viewRef;
                if (binding != null) {
                    binding.radioGroup.setVisibility(View.GONE);
                }

                session = getSession();
                if (session != null) {
                    session.putString("timezone", currentTimeZone.getID());
                }

                session = getSession();
                if (session != null) {
                    session.putLong(0L, "timezoneType");
                }
            }

            // Type 1 checks radioButton2. If the device zone has moved away from the stored one,
            // for instance after travel, the stored ID is updated to the device zone.
            if (timezoneType != null && timezoneType.longValue() == 1L) {
                FragmentMeetingsBinding binding = (FragmentMeetingsBinding) viewRef;
                if (binding != null) {
                    binding.radioButton2.setChecked(true);
                }

                if (!systemTimeZone.hasSameRules(storedTimeZone)) {
                    session = getSession();
                    if (session != null) {
                        session.putString("timezone", systemTimeZone.getID());
                    }
                }
            } else {
                FragmentMeetingsBinding binding = (FragmentMeetingsBinding) viewRef;
                if (binding != null) {
                    binding.radioButton3.setChecked(true);
                }
            }

            FragmentMeetingsBinding binding = (FragmentMeetingsBinding) viewRef;
            if (binding != null) {
                // Each listener receives the zone it applies and a mode argument: the device zone
                // with 0 for radioButton2, and the event zone with 1 for radioButton3.
                binding.radioButton2.setOnCheckedChangeListener(
                        new TimezoneSwitchListener(this, systemTimeZone, 0)
                );
            }

            binding = (FragmentMeetingsBinding) viewRef;
            if (binding != null) {
                binding.radioButton3.setOnCheckedChangeListener(
                        new TimezoneSwitchListener(this, currentTimeZone, 1)
                );
            }

            // Redraws every page so the times shown follow the zone chosen above; on the first
            // call from onViewCreated the adapter is still null and this is skipped.
            RecyclerView.Adapter adapter = pagerAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Cancels the reminder for every meeting regardless of status, which also covers meetings that
     * scheduleAlarms skipped. If the context is gone no AlarmManager is obtained, and the loop
     * then cancels nothing.
     */
    public final void cancelAlarms() {
        MKApp app = MKApp.instance;

        MeetingRepository repository = app.getMeetingRepository();
        Context context = getContext();

        AlarmManager alarmManager = null;
        if (context != null) {
            Object service = context.getSystemService(Context.ALARM_SERVICE);
            alarmManager = (AlarmManager) service;
        }

        // The range 0 to Integer.MAX_VALUE is passed so that the repository returns all stored
        // meetings.
        ArrayList meetings = repository.getMeetingsInRange(0, Integer.MAX_VALUE);
        int size = meetings.size();

        for (int index = 0; index < size; index++) {
            Object item = meetings.get(index);
            Meeting meeting = (Meeting) item;

            Intent intent = new Intent(getContext(), AlarmReceiver.class);

            // The Intent carries no extras, but PendingIntent matching ignores extras, so with the
            // same request code and receiver it matches the one built in scheduleAlarms.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    getContext(),
                    meeting.id + 400000,
                    intent,
                    201326592
            );

            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }
        }
    }

    /**
     * Launches MeetingsRefresher through B_2.w, scoped by S_2.f(this), and returns the Job so the
     * caller can cancel it.
     */
    public final Job startCoroutine() {
        return B_2.w(
                S_2.f(this),
                null,
                new MeetingsRefresher(this,null),
                3
        );
    }

    public final void observeMeetings() {
        Context activity = getActivity();
        new Handler(Looper.getMainLooper());
        activity.getApplicationContext();

        // A logged-out user gets no subscription, so firstSubscription keeps its previous value.
        if (!UserApi.isLoggedIn()) {
            return;
        }

        MKApp app = MKApp.instance;

        // The subscription handle is stored in the base class's firstSubscription field;
        // ArrayCallback with mode 7 delivers the results back to this fragment.
        firstSubscription = app.getMeetingRepository().loadMeetings(
                new ArrayCallback(7, this)
        );
    }

    /**
     * Arms one wall-clock reminder 15 minutes before each qualifying meeting. The Intent carries
     * the meeting, its id, the session slug, the type "meeting" and a title naming the other
     * participant.
     */
    public final void scheduleAlarms() {
        MKApp app = MKApp.instance;

        MeetingRepository repository = app.getMeetingRepository();
        new Handler(Looper.getMainLooper());
        requireContext().getApplicationContext().getApplicationContext();

        CurrentUser profile = UserApi.getProfile();
        Context context = getContext();

        AlarmManager alarmManager = null;
        if (context != null) {
            Object service = context.getSystemService(Context.ALARM_SERVICE);
            alarmManager = (AlarmManager) service;
        }

        ArrayList meetings = repository.getMeetingsInRange(0, Integer.MAX_VALUE);
        int size = meetings.size();

        for (int index = 0; index < size; index++) {
            Object item = meetings.get(index);
            Meeting meeting = (Meeting) item;

            // only accepted meetings starting at least 15 minutes from now get a reminder
            long currentTimeInSeconds = System.currentTimeMillis() / 1000;
            // meeting.start is in seconds. Example: start 1,000,000 qualifies only while now is at
            // most 999,100 s, so a meeting 10 minutes away gets no reminder.
            if (meeting.meetingStatus == MeetingStatus2.STATUS_ACCEPTED && meeting.start - 900 >= currentTimeInSeconds) {
                Intent intent = new Intent(getContext(), AlarmReceiver.class);
                intent.putExtra("meeting", meeting);
                intent.putExtra("meetingId", meeting.id);

                MKApp app2 = MKApp.instance;
                intent.putExtra("slug", (String) app2.getSession().slug);
                intent.putExtra("type", "meeting");

                String prefix = getString(R.string.meeting_share_prefix);
                Context venueContext = getContext();

                int venueId = meeting.createdBy;

                // show the other participant of the meeting
                if (meeting.createdBy == profile.id) {
                    venueId = meeting.invited;
                }
                // The other participant's name comes from AgendaDatabase; a missing venue record
                // still produces a title.
                Venue venue = AgendaDatabase.getVenue(venueContext, venueId);

                // When no venue is found, Java string concatenation appends the text "null" after
                // the prefix.
                intent.putExtra(
                        "title",
                        prefix + " - " + (venue != null ? venue.getName() : null)
                );

                // This reuses the request code from cancelAlarms, so rescheduling a meeting
                // replaces its earlier alarm instead of adding a second one.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(
                        getContext(),
                        meeting.id + 400000,
                        intent,
                        201326592
                );

                // Converts seconds to milliseconds and subtracts 15 minutes: start 1,000,000 s
                // gives 999,100,000 ms.
                long triggerAtMillis = meeting.start * 1000L - 900000L;
                if (alarmManager != null) {
                    // RTC_WAKEUP measures against wall-clock time and wakes the device when the
                    // alarm fires.
                    alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
                }
            }
        }
    }
}
