/*
 * Shows the current user's meeting time slots as one pager page per day, with a tab strip and two
 * action buttons. onCreate binds the views and sets the date format's time zone from app config.
 * It fills slotTimes with day start times, reads the mode from the launching intent, then starts
 * that mode's loader and sets the title to match. loadMeetings fills the meetings field from the
 * local SQLite store and rewrites statuses relative to the current user. setupPager wires the
 * pager and tabs and picks the page to open on. fragmentCache is emptied when the activity is
 * destroyed.
 */
package pl.elnobex.mkonferencja.meeting;

import app.events.NoWhenBranchException;

import tabs.CacheHolder;

import databinding.ActivityMeetingTimeSlotsBinding;

import app.base.BaseActivity2;

import app.ui2.PagerAdapter;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.S_2;
import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.app.ActionBar;

import app.keys.KeyBuilder;

import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.sync.AppConfig;

import callbacks.ResultCallback;


import dates.DateUtils;

import views.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.meeting.LoadUserMeetingsCoroutine;
import app.meeting.SelectedSlotsLoader;
import app.meeting.TimeSlotClickListener;

import app.meeting.storage.MeetingDatabase;
import app.meeting.storage.MeetingStatus2;
import app.meeting.storage.TimeSlotsMode;

import app.model.Meeting;

import pl.elnobex.mkonferencja.MKApp;

import kotlin.jvm.internal.Intrinsics;

import app.core.UserApi;

import app.util2.AppUtils;

public final class MeetingTimeSlotsActivity extends BaseActivity2 {

	public static final int STABLE = 0;

	/**
	 * Fragments cached by int key; cleared in onDestroy, so entries do not outlive the activity.
	 */
	public final SparseArray<app.meeting.TimeSlotsFragment> fragmentCache = new SparseArray<>();

	public ActivityMeetingTimeSlotsBinding binding;
	public SimpleDateFormat dateFormat;
	/**
	 * Day start times from app settings, read later as epoch milliseconds through
	 * Number.longValue; each index is one pager page.
	 */
	public final ArrayList slotTimes = new ArrayList();
	/**
	 * Replaced in onCreate by the mode chosen through the intent extra.
	 */
	public TimeSlotsMode mode = TimeSlotsMode.UserMode;

	public List timeSlots;
	/**
	 * Set by loadMeetings and null until it runs.
	 */
	public ArrayList meetings;
	public final ArrayList selectedSlots = new ArrayList();

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Inflated with no parent; the root is later cast to ConstraintLayout when the binding is
		// built, so the layout's root must be one.
		View root = getLayoutInflater().inflate(2131558449, null, false);
		// Required views are looked up in order; the first one missing is reported by its id
		ActivityMeetingTimeSlotsBinding inflate = null;
		int missingId = 2131361934;
		MaterialButton firstButton = (MaterialButton) c_2.s(root, 2131361934);
		if (firstButton != null) {
			missingId = 2131361990;
			MaterialButton secondButton = (MaterialButton) c_2.s(root, 2131361990);
			if (secondButton != null) {
				missingId = 2131362386;
				ImageView firstImage = (ImageView) c_2.s(root, 2131362386);
				if (firstImage != null) {
					missingId = 2131362387;
					if ((ImageView) c_2.s(root, 2131362387) != null) {
						missingId = 2131362415;
						ImageView secondImage = (ImageView) c_2.s(root, 2131362415);
						if (secondImage != null) {
							missingId = 2131362877;
							TabLayout tabBar = (TabLayout) c_2.s(root, 2131362877);
							if (tabBar != null) {
								missingId = 2131362921;
								TextView firstText = (TextView) c_2.s(root, 2131362921);
								if (firstText != null) {
									missingId = 2131362922;
									if ((TextView) c_2.s(root, 2131362922) != null) {
										missingId = 2131363005;
										TextView secondText = (TextView) c_2.s(root, 2131363005);
										if (secondText != null) {
											missingId = 2131363182;
											ViewPager2 pager = (ViewPager2) c_2.s(root, 2131363182);
											if (pager != null) {
												inflate = new ActivityMeetingTimeSlotsBinding((ConstraintLayout) root, firstButton,
														secondButton, firstImage, secondImage, tabBar, firstText, secondText, pager);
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
			// getResourceName turns the id held in missingId into its resource name, so the
			// message points at the layout entry that is absent.
			throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
		}
		binding = inflate;
		setContentView(root);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		ActionBar actionBar2 = getSupportActionBar();
		if (actionBar2 != null) {
			actionBar2.show();
		}
		// Full month name in the default locale; the time zone is set on the next lines before any
		// use.
		dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
		Intrinsics.checkNotNull(MKApp.instance);
		String string = null;
		// The "timezone" key is read with the config's own timezone field as fallback; if the app
		// has no config at all, string stays null.
		AppConfig appConfig = MKApp.instance.getAppConfig();
		if (appConfig != null) {
			Intrinsics.checkNotNull(MKApp.instance);
			AppConfig fallbackConfig = MKApp.instance.getAppConfig();
			string = appConfig.getStringOrDefault("timezone", fallbackConfig != null ? fallbackConfig.timezone : null);
		}
		// A null or empty id falls back to the device zone; for an unknown id,
		// TimeZone.getTimeZone returns GMT rather than failing.
		dateFormat.setTimeZone((string == null || string.length() == 0) ? TimeZone.getDefault() : TimeZone.getTimeZone(string));
		slotTimes.addAll(AppUtils.getDayStartTimes(getSettings()));
		Intent intent = getIntent();
		// Defaults to 0 when there is no intent or the extra is absent.
		int modeIndex = intent != null ? intent.getIntExtra("TIME_SLOTS_MODE", 0) : 0;
		// The extra indexes TimeSlotsMode.ENTRIES directly, so a value outside its range throws
		// ArrayIndexOutOfBoundsException.
		mode = ((TimeSlotsMode[]) kotlin.jvm.internal.CollectionToArray.toArray(TimeSlotsMode.ENTRIES, new TimeSlotsMode[0]))[modeIndex];
		Intent intent2 = getIntent();
		if (intent2 != null) {
			intent2.getIntExtra("TIME_SLOTS_POSITION", -1);
		}
		int ordinal = mode.ordinal();
		// Ordinal 0 loads selected slots and ordinal 1 runs the user meetings coroutine, each
		// started asynchronously; string is reused to hold the matching title.
		if (ordinal == 0) {
			G9.B_2.w(S_2.f(this), null, (scope, c) -> new SelectedSlotsLoader(this).load((kotlin.coroutines.Continuation) c), 3);
			string = getString(2131952268);
		} else if (ordinal == 1) {
			G9.B_2.w(S_2.f(this), null, new LoadUserMeetingsCoroutine(this, null), 3);
			string = getString(2131952261);
		} else {
			// Any ordinal above 1 has no branch and fails here.
			throw new NoWhenBranchException(0);
		}
		setTitle(string);
		TabLayout tabLayout = (TabLayout) binding.tabLayout;
		Intrinsics.checkNotNull(MKApp.instance);
		AppConfig appConfig2 = MKApp.instance.getAppConfig();
		// Primary color from app config, or a bundled color when there is no config.
		tabLayout.setBackgroundColor(appConfig2 != null ? appConfig2.colorPrimary : MKApp.instance.getColor(2131100483));
		AppConfig settings = getSettings();
		// The tab strip is hidden (GONE) when meetingDateFromMillis is 0 or there are no day start
		// times; a null settings object leaves it visible.
		if (settings != null && settings.meetingDateFromMillis == 0L) {
			((TabLayout) binding.tabLayout).setVisibility(8);
		}
		if (slotTimes.isEmpty()) {
			((TabLayout) binding.tabLayout).setVisibility(8);
		}
		MaterialButton buttonCheckedMeetings = (MaterialButton) binding.firstButton;
		ViewUtils.setButtonColor(buttonCheckedMeetings, getColor(2131099818));
		MaterialButton materialButton = (MaterialButton) binding.secondButton;
		Intrinsics.checkNotNull(MKApp.instance);
		final AppConfig appConfig3 = MKApp.instance.getAppConfig();
		final int accentColor = appConfig3 != null ? appConfig3.colorAccent : MKApp.instance.getColor(2131099684);
		ViewUtils.setButtonColor(materialButton, accentColor);
		// Both buttons share TimeSlotClickListener; the int argument, 0 or 1, tells them apart.
		buttonCheckedMeetings.setOnClickListener(new TimeSlotClickListener(this, 0));
		materialButton.setOnClickListener(new TimeSlotClickListener(this, 1));
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem menuItem) {
		// Only the up/home item is handled here, by closing the screen; all others go to the
		// superclass.
		if (menuItem.getItemId() != android.R.id.home) {
			return super.onOptionsItemSelected(menuItem);
		}
		finish();
		return true;
	}

	@Override
	public final void finish() {
		super.finish();
		// Runs after super.finish so the custom exit animation replaces the default one.
		overridePendingTransition(2130772023, 2130772022);
	}

	public static final void loadMeetings(MeetingTimeSlotsActivity meetingTimeSlotsActivity) {
		new Handler(Looper.getMainLooper());
		meetingTimeSlotsActivity.getApplicationContext();
		Intrinsics.checkNotNull(MKApp.instance);
		Intrinsics.checkNotNull(MKApp.instance);
		MeetingDatabase database = MKApp.instance.getMeetingRepository().database;
		SQLiteDatabase readableDatabase = database.getReadableDatabase();
		// Rows whose stored meetingStatus is 2, 3 or 4 are excluded in SQL.
		Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM Meeting WHERE meetingStatus != 2 AND meetingStatus != 3 AND meetingStatus != 4", null);
		// On an empty result isAfterLast is already true, so the loop is skipped and meetings
		// becomes an empty list.
		rawQuery.moveToFirst();
		ArrayList<Meeting> arrayList = new ArrayList<>();
		while (!rawQuery.isAfterLast()) {
			arrayList.add(database.readMeeting(rawQuery));
			rawQuery.moveToNext();
		}
		rawQuery.close();
		// Assigned before the loop below, so the status rewrites change the same objects the field
		// holds.
		meetingTimeSlotsActivity.meetings = arrayList;
		// Statuses other than ordinals 1, 3 and 4 are replaced depending on the meeting's user id
		for (Meeting meeting : arrayList) {
			int statusOrdinal = meeting.meetingStatus.ordinal();
			if (statusOrdinal != 1 && statusOrdinal != 3 && statusOrdinal != 4) {
				// Meetings created by someone other than the signed-in profile get STATUS_5, the
				// user's own get STATUS_6; enum ordinals 1, 3 and 4 keep their status.
				if (meeting.createdBy != UserApi.getProfile().id) {
					meeting.meetingStatus = MeetingStatus2.STATUS_5;
				} else {
					meeting.meetingStatus = MeetingStatus2.STATUS_6;
				}
			}
		}
	}

	public static final void setupPager(final MeetingTimeSlotsActivity meetingTimeSlotsActivity) {
		PagerAdapter adapter = new PagerAdapter(meetingTimeSlotsActivity, meetingTimeSlotsActivity, 3);
		((ViewPager2) meetingTimeSlotsActivity.binding.viewPager).setAdapter(adapter);
		new CacheHolder(
				(TabLayout) meetingTimeSlotsActivity.binding.tabLayout,
				(ViewPager2) meetingTimeSlotsActivity.binding.viewPager,
				new ResultCallback(2, meetingTimeSlotsActivity)
		).a();
		// The first day start that falls on today's date becomes the current page, with no scroll
		// animation.
		ArrayList arrayList = meetingTimeSlotsActivity.slotTimes;
		int index = 0;
		for (int size = arrayList.size(); index < size; index++) {
			if (DateUtils.isSameDay(((Number) arrayList.get(index)).longValue(), System.currentTimeMillis())) {
				((ViewPager2) meetingTimeSlotsActivity.binding.viewPager).setCurrentItem(index, false);
				break;
			}
		}
		// If the value KeyBuilder.getFromEnd(1, ...) returns is earlier than now, the pager moves
		// to the last index, overriding the same-day choice; with three day starts all in the past
		// it opens on page 2.
		if (!arrayList.isEmpty()) {
			if (((Number) KeyBuilder.getFromEnd(1, arrayList)).longValue() < System.currentTimeMillis()) {
				((ViewPager2) meetingTimeSlotsActivity.binding.viewPager).setCurrentItem(arrayList.size() - 1, false);
			}
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		fragmentCache.clear();
	}
}
