/*
 * Lets a seek bar pick the reminder lead time. Each progress change stores the index on
 * SettingsFragment and shows the matching minutes, so progress 3 shows 20; releasing the thumb
 * saves notify_time and calls applyNotifyTime.
 */
package app.screens;

import android.widget.SeekBar;

import app.callback.LanguageBinding;
import pl.elnobex.mkonferencja.R;

public final class NotifyTimeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsFragment fragment;

    public NotifyTimeSeekListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SettingsFragment settingsFragment = this.fragment;
        // Runs for programmatic changes too, since fromUser is not checked.
        settingsFragment.notifyTimeIndex = progress;
        int minutes = AgendaAlarms.reminderMinutes(progress);
        LanguageBinding binding = (LanguageBinding) settingsFragment.viewRef;
        if (binding != null) {
            binding.notifyTimeText.setText(settingsFragment.getString(R.string.notify_time_title, Integer.valueOf(minutes)));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        SettingsFragment settingsFragment = this.fragment;
        // Saved only on release, so a drag writes once, with the last index seen.
        settingsFragment.getPrefs().putInt2(settingsFragment.notifyTimeIndex, "notify_time");
        settingsFragment.applyNotifyTime();
    }
}
