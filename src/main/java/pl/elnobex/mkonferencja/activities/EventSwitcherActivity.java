/*
 * Hosts a switcher of events or groups: a ViewPager2 paired with a TabLayout, under a header and a
 * bottom app bar that all take the active group's primary colour. onCreate builds the binding,
 * starts a refresh coroutine, applies the colour, wires the pager, floating button and navigation,
 * and on API 33 and later requests the notification permission. setupPager picks an all-events
 * adapter or a per-group adapter from the "allEventsList" preference, rebuilds the tabs and
 * restores the page. The options menu hides items by mode and login state, and handles remove,
 * sort, refresh and logout.
 */
package pl.elnobex.mkonferencja.activities;

import app.recycler.AdapterPart;

import binding.RequestBuilder;

import app.base.BaseActivity;

import insets.InsetsListener;

import app.ui2.EventSwitcherPagerCallback;
import app.ui2.EventSwitcherTask;
import app.ui2.EventSwitcherClickListener;
import app.ui2.WallMessageComment;
import app.ui2.TabPagerAdapter;
import app.ui2.EventSwitcherPagerAdapter;
import app.ui2.EventSwitcherRefreshCoroutine;
import app.ui2.PageChangeDispatcher;

import tabs.CacheHolder;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.e0;
import androidx.viewpager2.widget.ViewPager2;

import app.util.AppHelpers;

import app.dialogs.EventsSettingsFragment;

import com.bumptech.glide.c_2;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.activity.result.ActivityResultLauncher;

import app.screens.GroupsFragment;

import app.sync.AppConfig;
import app.sync.EncryptedPrefs;

import androidx.appcompat.app.ActionBar;

import app.util2.DialogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import pl.elnobex.mkonferencja.MKApp;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.Analytics;

import app.core.UserApi;

import pl.elnobex.mkonferencja.model.ConferenceGroup;
import pl.elnobex.mkonferencja.R;

import kotlin.text.StringsKt;


import permissions.PermissionUtils;

import com.google.android.material.tabs.TabLayout;

public final class EventSwitcherActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance and readable without one; onResume sets it to true
     * and onPause sets it to false.
     */
    public static boolean isResumed;
    public static final WallMessageComment Companion = new WallMessageComment();
    /**
     * Null means the events are not known yet. updateTabsVisibility treats null like an empty
     * list, but onCreate closes the screen only for a non-null empty list.
     */
    public ArrayList events;
    /**
     * Written by setupPager; when true, onCreateOptionsMenu keeps the remove-event item hidden.
     */
    public boolean allEventsMode;
    public ActivityResultLauncher permissionLauncher;
    /**
     * Holds the remove-event menu item, or null when the menu has none.
     */
    public MenuItem filterMenuItem;
    public int position;
    public RequestBuilder binding;
    /**
     * Store named "publicConfig"; setupPager reads "activeGroupPosition" from it to restore the
     * page.
     */
    public final EncryptedPrefs publicConfigPrefs = new EncryptedPrefs("publicConfig", false);
    /**
     * Store named "global"; its "allEventsList" flag decides the pager mode in setupPager.
     */
    public final EncryptedPrefs globalPrefs = new EncryptedPrefs("global", true);

    @Override
    public final void finish() {
        super.finish();
        // Custom closing transition, applied right after super.finish so it affects this close.
        overridePendingTransition(R.anim.hold_still, R.anim.close_exit);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final int i = 0;
        final int i2 = 1;
        // Registered during onCreate, because activity result launchers must be registered before
        // the activity starts; the notification request at the end of onCreate uses it.
        this.permissionLauncher = registerForActivityResult(new e0(3), new InsetsListener(11));
        // Uses the device's first system locale, not the app's current one.
        Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        Intrinsics.checkNotNullExpressionValue(locale, "get(...)");
        AppConfig settings = getSettings();
        // The last argument is true when the settings ask for "en_US", false for any other code,
        // and null when there are no settings.
        AppHelpers.setAppLocale(this, locale, settings != null ? Boolean.valueOf(Intrinsics.areEqual(settings.localeCode, "en_US")) : null);
        View view = getLayoutInflater().inflate(R.layout.activity_event_switcher, null, false);
        // missingId always names the lookup in progress, so the error at the end reports the first
        // required view that is absent.
        int missingId = R.id.bottom_app_bar;
        final BottomAppBar bottomAppBar = (BottomAppBar) c_2.s(view, R.id.bottom_app_bar);
        if (bottomAppBar != null) {
            missingId = R.id.fab_add_event;
            final FloatingActionButton floatingActionButton = (FloatingActionButton) c_2.s(view, R.id.fab_add_event);
            if (floatingActionButton != null) {
                missingId = R.id.event_switcher_logo;
                final ImageView imageView = (ImageView) c_2.s(view, R.id.event_switcher_logo);
                if (imageView != null) {
                    missingId = R.id.event_switcher_header;
                    // The header is only checked for presence. It is not kept in the binding and
                    // is found by id again later to be coloured.
                    if (((FrameLayout) c_2.s(view, R.id.event_switcher_header)) != null) {
                        missingId = R.id.tab_layout;
                        final TabLayout tabLayout = (TabLayout) c_2.s(view, R.id.tab_layout);
                        if (tabLayout != null) {
                            missingId = R.id.event_switcher_title;
                            final TextView textView = (TextView) c_2.s(view, R.id.event_switcher_title);
                            if (textView != null) {
                                missingId = R.id.event_switcher_pager;
                                final ViewPager2 viewPager2 = (ViewPager2) c_2.s(view, R.id.event_switcher_pager);
                                if (viewPager2 != null) {
                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                    // Slot order: bottom bar firstView, floating button
                                    // secondView, logo thirdView, tabs fourthView, pager
                                    // fifthView.
                                    this.binding = new RequestBuilder(coordinatorLayout, bottomAppBar, floatingActionButton, imageView, tabLayout, textView, viewPager2);
                                    setContentView(coordinatorLayout);
                                    G9.B_2.w(androidx.lifecycle.S_2.f(this), null, new EventSwitcherRefreshCoroutine(this, null), 3);
                                    Analytics.Companion.getClass();
                                    RequestBuilder requestBuilder = this.binding;
                                    if (requestBuilder == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ImageView) requestBuilder.thirdView).setVisibility(8);
                                    MKApp.Companion.getClass();
                                    MKApp app = MKApp.instance;
                                    Intrinsics.checkNotNull(app);
                                    // The cached active group may be null, which leads to the
                                    // resource colour below.
                                    ConferenceGroup activeGroup = app.getGroupRepository().getActiveGroupCached();
                                    String colorText = activeGroup != null ? activeGroup.colorPrimary : null;
                                    // The group colour gets a "#" prefix only when it lacks one,
                                    // e.g. "1E88E5" becomes "#1E88E5". With no current group or
                                    // colour, the resource colour is used. A string parseColor
                                    // rejects also falls back to the resource colour.
                                    int parsedColor;
                                    try {
                                        parsedColor = colorText == null ? getColor(R.color.primary_default) : Color.parseColor((StringsKt.startsWith(colorText, "#", false) ? "" : "#").concat(colorText));
                                    } catch (IllegalArgumentException e) {
                                        parsedColor = getColor(R.color.primary_default);
                                    }
                                    final int color = parsedColor;
                                    // One colour goes to the status bar, action bar, header, tabs
                                    // and bottom bar, so the whole frame matches the group.
                                    getWindow().setStatusBarColor(color);
                                    ActionBar supportActionBar = getSupportActionBar();
                                    if (supportActionBar != null) {
                                        supportActionBar.setBackgroundDrawable(new ColorDrawable(color));
                                    }
                                    findViewById(R.id.event_switcher_header).setBackgroundColor(color);
                                    RequestBuilder requestBuilder2 = this.binding;
                                    if (requestBuilder2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TabLayout) requestBuilder2.fourthView).setBackgroundColor(color);
                                    RequestBuilder requestBuilder3 = this.binding;
                                    if (requestBuilder3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((BottomAppBar) requestBuilder3.firstView).setBackgroundColor(color);
                                    ArrayList arrayList = this.events;
                                    // A known empty list closes the screen before the pager is
                                    // wired; a null list lets setup continue.
                                    if (arrayList != null && arrayList.size() == 0) {
                                        finish();
                                        return;
                                    }
                                    RequestBuilder requestBuilder4 = this.binding;
                                    if (requestBuilder4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ViewPager2) requestBuilder4.fifthView).setOffscreenPageLimit(3);
                                    RequestBuilder requestBuilder5 = this.binding;
                                    if (requestBuilder5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ViewPager2 pager = (ViewPager2) requestBuilder5.fifthView;
                                    // The floating button and the navigation button get
                                    // EventSwitcherClickListener instances that differ only in the
                                    // integer: i is 0 and i2 is 1.
                                    PageChangeDispatcher pageChangeDispatcher = new PageChangeDispatcher(i, this);
                                    // Adds the callback straight to the pager's page change callback list.
                                    pager.registerOnPageChangeCallback(pageChangeDispatcher);
                                    RequestBuilder requestBuilder6 = this.binding;
                                    if (requestBuilder6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((FloatingActionButton) requestBuilder6.secondView).setOnClickListener(new EventSwitcherClickListener(this, i));
                                    RequestBuilder requestBuilder7 = this.binding;
                                    if (requestBuilder7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((FloatingActionButton) requestBuilder7.secondView).hide();
                                    RequestBuilder requestBuilder8 = this.binding;
                                    if (requestBuilder8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // The navigation listener is set after this call because
                                    // making the bar the action bar installs its own navigation
                                    // handler, which would replace an earlier one.
                                    setSupportActionBar((BottomAppBar) requestBuilder8.firstView);
                                    RequestBuilder requestBuilder9 = this.binding;
                                    if (requestBuilder9 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((BottomAppBar) requestBuilder9.firstView).setNavigationOnClickListener(new EventSwitcherClickListener(this, i2));
                                    // POST_NOTIFICATIONS is a runtime permission only from API 33,
                                    // so older versions skip the request; it is also skipped when
                                    // already granted or when the launcher is null.
                                    if (Build.VERSION.SDK_INT >= 33 && !PermissionUtils.hasPermission(this, "android.permission.POST_NOTIFICATIONS")) {
                                        ActivityResultLauncher activityResultLauncher = this.permissionLauncher;
                                        if (activityResultLauncher != null) {
                                            activityResultLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
                                        }
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        MenuInflater menuInflater = getMenuInflater();
        Intrinsics.checkNotNullExpressionValue(menuInflater, "getMenuInflater(...)");
        menuInflater.inflate(R.menu.menu_event_switcher, menu);
        // The remove-event item is kept and hidden at once; in all-events mode it is hidden a
        // second time.
        MenuItem foundItem = menu.findItem(R.id.action_remove_event);
        this.filterMenuItem = foundItem;
        Analytics.Companion.getClass();
        if (foundItem != null) {
            foundItem.setVisible(false);
        }
        if (this.allEventsMode) {
            MenuItem menuItem = this.filterMenuItem;
            if (menuItem != null) {
                menuItem.setVisible(false);
            }
        }
        new Handler(Looper.getMainLooper());
        getApplicationContext();
        MKApp.Companion.getClass();
        Intrinsics.checkNotNull(MKApp.instance);
        // Because of short-circuit evaluation, the logout item is looked up only for users who are
        // not logged in, and is then hidden.
        if (!UserApi.isLoggedIn() && (foundItem = menu.findItem(R.id.action_logout)) != null) {
            foundItem.setVisible(false);
        }
        // Returning true lets the menu be displayed.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        final int i = 0;
        int itemId = item.getItemId();
        // The up button closes through finish, so the custom transition plays.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        if (itemId == R.id.action_remove_event) {
            RequestBuilder requestBuilder = this.binding;
            if (requestBuilder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TabLayout tabLayout = (TabLayout) requestBuilder.fourthView;
            TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
            CharSequence tabText;
            // The dialog names the selected tab; "-" is used when no tab is selected or the tab
            // has no text.
            if (selectedTab == null || (tabText = selectedTab.getText()) == null) {
                tabText = "-";
            }
            // The remove dialog passes EventSwitcherTask with 1 and the logout dialog passes it
            // with 0; 977 is passed to DialogUtils unchanged in both.
            DialogUtils.showDialog(this, null, getString(R.string.event_remove_question, tabText), getString(R.string.action_cancel_dialog), getString(R.string.action_remove_event), new EventSwitcherTask(this, 1), null, 977);
            return true;
        }
        if (itemId == R.id.action_sort_order) {
            EventSwitcherPagerCallback eventSwitcherPagerCallback = new EventSwitcherPagerCallback(this);
            EventsSettingsFragment eventsSettingsFragment = new EventsSettingsFragment();
            // The listener is set before show so it is already in place when the dialog reports
            // changes.
            eventsSettingsFragment.settingsListener = eventSwitcherPagerCallback;
            eventsSettingsFragment.show(getSupportFragmentManager(), "EventsSortDialogFragment");
            return true;
        }
        if (itemId == R.id.action_refresh) {
            RequestBuilder requestBuilder2 = this.binding;
            if (requestBuilder2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Object adapter = ((ViewPager2) requestBuilder2.fifthView).getAdapter();
            // Refresh reloads groups only with the per-group adapter. With any other adapter, such
            // as TabPagerAdapter in all-events mode, nothing reloads, but the item still counts as
            // handled.
            EventSwitcherPagerAdapter eventSwitcherPagerAdapter = adapter instanceof EventSwitcherPagerAdapter ? (EventSwitcherPagerAdapter) adapter : null;
            if (eventSwitcherPagerAdapter != null) {
                Iterator it = eventSwitcherPagerAdapter.fragments.iterator();
                while (it.hasNext()) {
                    ((GroupsFragment) it.next()).loadGroups();
                }
            }
            return true;
        }
        // Any id not handled above goes to the superclass.
        if (itemId != R.id.action_logout) {
            return super.onOptionsItemSelected(item);
        }
        DialogUtils.showDialog(this, null, getString(R.string.logout_question), getString(R.string.action_cancel_dialog), getString(R.string.action_logout), new EventSwitcherTask(this, i), null, 977);
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;
    }

    /**
     * Hides the tab strip while there are no events, with a null list counting as zero. 4 is
     * INVISIBLE, which keeps the strip's layout space, and 0 shows it again.
     */
    public final void updateTabsVisibility() {
        int size;
        ArrayList arrayList = this.events;
        if (arrayList == null) {
            size = 0;
        } else {
            size = arrayList.size();
        }
        if (size == 0) {
            RequestBuilder requestBuilder = this.binding;
            if (requestBuilder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TabLayout) requestBuilder.fourthView).setVisibility(4);
            return;
        }
        RequestBuilder requestBuilder2 = this.binding;
        if (requestBuilder2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TabLayout) requestBuilder2.fourthView).setVisibility(0);
    }

    /**
     * Needs binding to be set, so it must run after onCreate has built the views. A missing
     * "allEventsList" flag defaults to the per-group adapter, and allEventsMode records the choice
     * for the menu.
     */
    public final void setupPager() {
        if (this.globalPrefs.getBoolean("allEventsList", false)) {
            RequestBuilder requestBuilder = this.binding;
            if (requestBuilder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ViewPager2) requestBuilder.fifthView).setAdapter(new TabPagerAdapter(this));
            this.allEventsMode = true;
        } else {
            RequestBuilder requestBuilder2 = this.binding;
            if (requestBuilder2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ViewPager2) requestBuilder2.fifthView).setAdapter(new EventSwitcherPagerAdapter(this, this));
            this.allEventsMode = false;
        }
        RequestBuilder requestBuilder3 = this.binding;
        if (requestBuilder3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TabLayout) requestBuilder3.fourthView).removeAllTabs();
        RequestBuilder requestBuilder4 = this.binding;
        if (requestBuilder4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        new CacheHolder((TabLayout) requestBuilder4.fourthView, (ViewPager2) requestBuilder4.fifthView, new EventSwitcherPagerCallback(this)).attach();
        if (this.allEventsMode) {
            RequestBuilder requestBuilder5 = this.binding;
            if (requestBuilder5 != null) {
                ((ViewPager2) requestBuilder5.fifthView).setCurrentItem(0, false);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        RequestBuilder requestBuilder6 = this.binding;
        if (requestBuilder6 != null) {
            ((ViewPager2) requestBuilder6.fifthView).setCurrentItem(this.publicConfigPrefs.getInt(0, "activeGroupPosition"), false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
