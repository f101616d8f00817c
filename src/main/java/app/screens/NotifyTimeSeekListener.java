package app.screens;

import android.widget.SeekBar;

import binding.NotifySettingsBinding;
import pl.elnobex.mkonferencja.R;

/**
 * Keeps the notify_time slider, its label and the stored index in step.
 */
public final class NotifyTimeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final NotifySettingsFragment fragment;

    public NotifyTimeSeekListener(NotifySettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        NotifySettingsFragment settingsFragment = this.fragment;
        // Progress is kept as an index, and reminderMinutes converts it to minutes. Indexes above
        // 7 display 5 minutes.
        settingsFragment.notifyTimeIndex = progress;
        int minutes = AgendaAlarms.reminderMinutes(progress);
        NotifySettingsBinding binding = (NotifySettingsBinding) settingsFragment.viewRef;
        if (binding != null) {
            binding.notifyTimeText.setText(settingsFragment.getString(R.string.notify_time_title, Integer.valueOf(minutes)));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        NotifySettingsFragment settingsFragment = this.fragment;
        // Saving only on release avoids writing preferences and calling applyNotifyTime on every
        // drag step.
        settingsFragment.getPrefs().setInt(settingsFragment.notifyTimeIndex, "notify_time");
        settingsFragment.applyNotifyTime();
    }
}
