package app.conference;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.base.BaseActivity;
import app.meetings.HotelRoomsFragment;
import app.meetings.MeetingsFragment2;
import app.screens.ChatFragment;
import app.screens.GroupsFragment;
import app.screens.MaterialsFragment;
import app.screens.NotificationsFragment;
import app.screens.SurveyListFragment;
import app.screens.WallFragment;
import pl.elnobex.mkonferencja.activities.AgendaQuestionsActivity;
import pl.elnobex.mkonferencja.activities.SpeakerActivity;

/**
 * A local broadcast for one screen, chosen by kind: 1 EVENT_CONNECTION shows or hides the offline
 * overlay of a BaseActivity ("status" false means offline); 3 reloads AgendaQuestionsActivity's
 * questions; 5 closes a SpeakerActivity that a newer one replaces; 9, 10, 11, 12, 14, 15, 17 and
 * 18 reload the list of ChatFragment, MaterialsFragment, GroupsFragment, NotificationsFragment,
 * SurveyListFragment, WallFragment, HotelRoomsFragment and MeetingsFragment2.
 */
public final class LocalBroadcastListener extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public LocalBroadcastListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 1:
                BaseActivity.Companion.setShowOverlay(!intent.getBooleanExtra("status", true));
                ((BaseActivity) target).updateOverlay();
                return;
            case 3:
                ((AgendaQuestionsActivity) target).loadQuestions();
                return;
            case 5:
                ((SpeakerActivity) target).finish();
                return;
            case 9:
                ((ChatFragment) target).loadData();
                return;
            case 10:
                ((MaterialsFragment) target).refreshData();
                return;
            case 11:
                ((GroupsFragment) target).loadGroups();
                return;
            case 12:
                ((NotificationsFragment) target).loadNotifications();
                return;
            case 14:
                ((SurveyListFragment) target).loadSurveys();
                return;
            case 15:
                ((WallFragment) target).refreshWall();
                return;
            case 17:
                ((HotelRoomsFragment) target).loadRooms();
                return;
            default:
                ((MeetingsFragment2) target).observeMeetings();
        }
    }
}
