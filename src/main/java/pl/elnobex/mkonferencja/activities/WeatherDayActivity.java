package pl.elnobex.mkonferencja.activities;

import app.base.BaseActivity;

import android.os.Bundle;
import android.view.MenuItem;

import app.screens.ScheduleFragment;

import androidx.appcompat.app.ActionBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the schedule for one day, titled with that day's date.
 */
public final class WeatherDayActivity extends BaseActivity {
    /**
     * Full weekday name, two-digit day and full month name, in the device locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, dd MMMM", Locale.getDefault());

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(2130772023, 2130772022);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558451);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.show();
        }
        int intExtra = getIntent().getIntExtra("date", 0);
        // The date extra is in seconds
        setTitle(this.dateFormat.format(new Date(intExtra * 1000L)));
        ScheduleFragment scheduleFragment = new ScheduleFragment();
        // The same seconds value is passed on as the scroll position.
        scheduleFragment.scrollPosition = intExtra;
        showFragment(scheduleFragment, false, false);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
