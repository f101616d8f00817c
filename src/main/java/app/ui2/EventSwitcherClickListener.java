/*
 * Handles clicks for two different buttons of EventSwitcherActivity; the mode chosen at
 * construction selects which. Mode 0 launches SplashActivity with the showInput extra set to true
 * and leaves the switcher open beneath it. Any other mode just finishes the activity.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import pl.elnobex.mkonferencja.activities.EventSwitcherActivity;
import pl.elnobex.mkonferencja.activities.SplashActivity;

public final class EventSwitcherClickListener implements View.OnClickListener {
    public final EventSwitcherActivity activity;
    /**
     * Only 0 has its own action; every other value falls to the default branch and finishes the
     * activity.
     */
    public final int mode;

    public EventSwitcherClickListener(EventSwitcherActivity eventSwitcherActivity, int i) {
        mode = i;
        this.activity = eventSwitcherActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                EventSwitcherActivity switcherActivity = this.activity;
                WallMessageComment wallMessageComment = EventSwitcherActivity.Companion;
                Intent intent = new Intent(switcherActivity.getApplicationContext(), SplashActivity.class);
                // Boolean extra under the key showInput; this branch does not call finish, so the
                // switcher stays on the back stack.
                intent.putExtra("showInput", true);
                switcherActivity.startActivity(intent);
                return;
            default:
                EventSwitcherActivity switcherActivity2 = this.activity;
                WallMessageComment wallMessageComment2 = EventSwitcherActivity.Companion;
                switcherActivity2.finish();
                return;
        }
    }
}
