/*
 * Performs one of two actions for EventSwitcherActivity, chosen by mode. Mode 0 shows a message
 * and logs the device out with the push token, leaving the outcome to EventSwitcherCallback. Any
 * other mode removes the event group currently shown in the pager. For each of the group's
 * conferences it clears cached user data and resets the active conference if it was one of them.
 * It then deletes the group's rows from four tables, reloads the list and rebuilds the pager.
 * Finally it either logs out, restarts at the splash screen, or refreshes the pager, depending on
 * what is left.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import app.analytics.Analytics;
import app.core.UserApi;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import pl.elnobex.mkonferencja.model.ConferenceGroup;
import app.sync.GroupDatabase;
import app.sync.GroupRepository;
import app.sync.PushHelper;
import binding.RequestBuilder;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.EventSwitcherActivity;
import pl.elnobex.mkonferencja.activities.SplashActivity;
import pl.elnobex.mkonferencja.manager.PushMessagingService;

public final class EventSwitcherTask implements t9.a_2 {
    public final EventSwitcherActivity activity;
    /**
     * 0 means log the device out; every other value means remove the selected group.
     */
    public final int mode;

    public EventSwitcherTask(EventSwitcherActivity eventSwitcherActivity, int i) {
        mode = i;
        this.activity = eventSwitcherActivity;
    }

    @Override
    public final Object a() {
        switch (mode) {
            case 0:
                EventSwitcherActivity switcherActivity = this.activity;
                WallMessageComment companion = EventSwitcherActivity.Companion;
                switcherActivity.showMessageRes(2131952149);
                UserApi userApi = new UserApi(switcherActivity);
                PushMessagingService.Companion.getClass();
                String token = PushHelper.getToken();
                // This path uses callback mode 1, while the logout after a removal below uses mode
                // 0; how the two differ lies in EventSwitcherCallback.
                EventSwitcherCallback callback = new EventSwitcherCallback(switcherActivity, userApi, 1);
                userApi.logoutDevice(token, callback);
                return kotlin.Unit.INSTANCE;
            default:
                EventSwitcherActivity eventSwitcherActivity = this.activity;
                ArrayList events = eventSwitcherActivity.events;
                u9.h.b(events);
                // The removed group is the one at the pager's current position, so events must
                // hold an entry at that index.
                String guid = ((ConferenceGroup) events.get(eventSwitcherActivity.position)).guid;
                MKApp.Companion.getClass();
                MKApp dB = MKApp.instance;
                u9.h.b(dB);
                // The group's conferences are fetched before the deletes below remove its
                // conference rows.
                ArrayList list = dB.getGroupRepository().getConferencesForGroup(guid);
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ChatMessageInfo conferenceGroup = (ChatMessageInfo) list.get(i);
                    String guid2 = conferenceGroup.slug;

                    MKApp.Companion.getClass();
                    dB = MKApp.instance;
                    u9.h.b(dB);
                    // Cached user data is cleared for each conference, keyed by its slug.
                    dB.getConferenceSync().clearUserCache(guid2);
                    dB = MKApp.instance;
                    u9.h.b(dB);
                    // If the active config points at one of this group's conferences, both the
                    // stored active conference and the in-memory slug are reset. Example: active
                    // slug "a" with group conferences "a" and "b" triggers the reset once, on "a".
                    if (TextUtils.equals((String) dB.getActiveConfig().slug, guid2)) {
                        dB = MKApp.instance;
                        u9.h.b(dB);
                        dB.getGroupRepository().clearActiveConference();
                        dB = MKApp.instance;
                        u9.h.b(dB);
                        dB.getActiveConfig().slug = null;
                    }
                }
                MKApp.Companion.getClass();
                dB = MKApp.instance;
                u9.h.b(dB);
                GroupRepository repository = dB.getGroupRepository();
                SQLiteOpenHelper helper = repository.database;
                int version = GroupDatabase.STABLE;
                SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                // Rows are removed from groups and active_groups by guid, and from conferences and
                // active_conferences by groupGuid. Together these cover the group and everything
                // filed under it.
                writableDatabase.delete("groups", "guid = ?", new String[]{guid});
                writableDatabase.delete("conferences", "groupGuid = ?", new String[]{guid});
                writableDatabase.delete("active_groups", "guid = ?", new String[]{guid});
                writableDatabase.delete("active_conferences", "groupGuid = ?", new String[]{guid});
                // The in-memory selections and stored preferences are cleared whether or not the
                // removed group was the active one.
                repository.activeGroup = null;
                repository.activeConference = null;
                repository.clearPreferences();
                dB = MKApp.instance;
                u9.h.b(dB);
                // The reloaded list must be in place before updateTabsVisibility and setupPager
                // run. Position goes back to 0 because the old index may no longer exist.
                eventSwitcherActivity.events = dB.getGroupRepository().getGroups();
                eventSwitcherActivity.updateTabsVisibility();
                eventSwitcherActivity.position = 0;
                eventSwitcherActivity.setupPager();
                Analytics.Companion.getClass();
                MenuItem menuItem = eventSwitcherActivity.filterMenuItem;
                if (menuItem != null) {
                    menuItem.setVisible(false);
                }

                UserApi userApi2 = new UserApi(eventSwitcherActivity);
                ArrayList arrayList = eventSwitcherActivity.events;
                // If no groups are left and the user is logged in, the device is logged out. If no
                // groups are left and the user is logged out, the app restarts at SplashActivity.
                // Otherwise the pager adapter is told that its data changed.
                if (arrayList != null && arrayList.size() == 0 && UserApi.isLoggedIn()) {
                    eventSwitcherActivity.showMessageRes(2131952149);
                    PushMessagingService.Companion.getClass();
                    userApi2.logoutDevice(PushHelper.getToken(), new EventSwitcherCallback(eventSwitcherActivity, userApi2, 0));
                } else {
                    ArrayList arrayList2 = eventSwitcherActivity.events;
                    u9.h.b(arrayList2);
                    if (arrayList2.size() == 0) {
                        Context applicationContext = eventSwitcherActivity.getApplicationContext();
                        u9.h.d(applicationContext, "getApplicationContext(...)");
                        Intent intent = new Intent(applicationContext, SplashActivity.class);
                        intent.addFlags(268468224);
                        eventSwitcherActivity.startActivity(intent, null);
                        eventSwitcherActivity.overridePendingTransition(2130772026, 2130772021);
                    } else {
                        RequestBuilder requestBuilder = eventSwitcherActivity.binding;
                        if (requestBuilder == null) {
                            // binding must already be initialised here; if it is not, this branch
                            // ends with the throw below.
                            u9.h.j("binding");
                            throw null;
                        }
                        // fifthView holds the ViewPager2 whose adapter gets refreshed.
                        androidx.recyclerview.widget.RecyclerView.Adapter adapter = ((ViewPager2) requestBuilder.fifthView).getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
