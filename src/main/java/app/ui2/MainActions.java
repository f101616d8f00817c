/*
 * Main-screen actions chosen by id and run by a(), which returns Unit on every path. Id 0 logs the
 * device out of push messaging with the current token while a progress message is shown. Id 1
 * opens menu entry 8 and id 2 sets the askForPublicProfile flag. Any other id passes a
 * LoginLaunchJob, titled after the profile menu entry, to the screen.
 */
package app.ui2;

import app.core.UserApi;
import pl.elnobex.mkonferencja.model.MenuItem2;
import app.sync.AppConfig;
import app.sync.PushHelper;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.manager.PushMessagingService;

public final class MainActions implements t9.a_2 {
    public final int id;
    public final MainActivity activity;

    public MainActions(MainActivity $this, int id) {
        this.id = id;
        this.activity = $this;
    }

    @Override
    public final Object a() {
        int i = this.id;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MainActivity $this = this.activity;
        switch (i) {
            case 0:
                MainCompanion companion = MainActivity.Companion;
                String string = $this.getString(2131952145);
                u9.h.d(string, "getString(...)");
                $this.showProgress(string);
                UserApi api = new UserApi($this);
                PushMessagingService.Companion.getClass();
                // The UserApi instance that sends the logout is also handed to ApiCallback kind 1,
                // together with the screen.
                api.logoutDevice(PushHelper.getToken(), new ApiCallback($this, 1, api));
                return unit;
            case 1:
                MainCompanion companion2 = MainActivity.Companion;
                $this.showEntry($this.findMenuEntry(8), false, true);
                return unit;
            case 2:
                MainCompanion companion3 = MainActivity.Companion;
                AppConfig config = $this.getConfig();
                if (config != null) {
                    config.setFlag("askForPublicProfile", true);
                }
                return unit;
            default:
                MainCompanion companion4 = MainActivity.Companion;
                MenuItem2 profileItem = $this.findMenuEntry(11);
                String title;
                if (profileItem != null) {
                    title = profileItem.title;
                } else {
                    // Falls back to a fixed string when the menu has no entry 11.
                    title = $this.getString(2131951880);
                }
                u9.h.b(title);
                MainActivity activity = $this;
                G9.B_2.w(androidx.lifecycle.S_2.f(activity), null, new LoginLaunchJob(null, title, activity), 3);
                return unit;
        }
    }
}
