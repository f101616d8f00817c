/*
 * Switch listener for MeetingsFragment2's timezone choice. When a switch is turned on, it saves
 * the given zone's ID under timezone, records the timezone type chosen by mode, and restarts the
 * fragment's coroutine. Turning a switch off changes nothing.
 */
package app.meetings;

import android.widget.CompoundButton;

import app.sync.AppConfig;

import java.util.TimeZone;

public final class TimezoneSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final MeetingsFragment2 owner;
    public final TimeZone zone;
    public final int mode;

    public TimezoneSwitchListener(MeetingsFragment2 meetingsFragment2, TimeZone timeZone, int i) {
        this.mode = i;
        this.owner = meetingsFragment2;
        this.zone = timeZone;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        final MeetingsFragment2 meetingsFragment2 = this.owner;

        if (z) {
            int i = this.mode;
            AppConfig appConfig = meetingsFragment2.getSession();
            if (appConfig != null) {
                // The zone ID is stored the same way for every mode; without a session config
                // nothing is saved, but the coroutine below still restarts.
                switch (i) {
                    case 0:
                        appConfig.putString("timezone", this.zone.getID());
                        break;
                    default:
                        appConfig.putString("timezone", this.zone.getID());
                        break;
                }
            }
            // Mode 0 records timezoneType 1 and any other mode records 0; for example, a listener
            // built with mode 2 stores 0.
            switch (i) {
                case 0:
                    AppConfig appConfig2 = meetingsFragment2.getSession();
                    if (appConfig2 != null) {
                        appConfig2.putLong(1L, "timezoneType");
                    }
                    meetingsFragment2.startCoroutine();
                    return;
                default:
                    AppConfig appConfig3 = meetingsFragment2.getSession();
                    if (appConfig3 != null) {
                        appConfig3.putLong(0L, "timezoneType");
                    }
                    meetingsFragment2.startCoroutine();
                    return;
            }
        }
    }
}
