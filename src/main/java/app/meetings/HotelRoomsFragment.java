/*
 * Shows the hotel-room participant list in a pull-to-refresh recycler with a header, an add button
 * and an empty-state label. onCreateView builds the HotelRoomsBinding kept in viewRef.
 * onViewCreated wires the repository, the ChatListAdapter over items, the refresh and click
 * handlers, a local broadcast receiver for refresh-matching and the accent colours, then shows or
 * hides the button by the configured matching window. Every resume reloads the list through
 * loadRooms, and onDestroyView unregisters the receiver registered in onViewCreated.
 */
package app.meetings;

import app.recycler.AdapterPart;
import androidx.recyclerview.widget.ConcatAdapter;

import app.adapters.ChatListAdapter;
import app.base.BaseFragment;
import app.callback.HotelRoomsBinding;
import app.conference.LocalBroadcastListener;
import app.core.UserApi;
import app.meeting.storage.MeetingRepository;
import app.sync.AgendaDatabase;
import app.sync.AppConfig;
import app.ui2.ViewBinder;
import app.util.AppHelpers;

import theme.ThemeColors;

import androidx.activity.result.ActivityResultLauncher;

import views.ViewUtils;

import pl.elnobex.mkonferencja.model.CurrentUser;
import app.model.Venue;

import broadcast.LocalBroadcast;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.e0;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import org.json.JSONArray;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;

public final class HotelRoomsFragment extends BaseFragment<HotelRoomsBinding> {

    public static final Object Companion = new Object();

    public UserApi helper;
    public ActivityResultLauncher activityLauncher;
    public JSONArray rooms;
    /**
     * Row data handed to the ChatListAdapter constructor in onViewCreated; it is created once per
     * fragment instance, not once per view.
     */
    public final ArrayList items = new ArrayList();
    public ChatListAdapter adapter;
    public MeetingRepository repository;
    public Venue user;
    /**
     * Built once in the constructor so that the same instance is registered in onViewCreated and
     * unregistered in onDestroyView; unregistering needs that very object.
     */
    public final LocalBroadcastListener refreshReceiver;

    public HotelRoomsFragment() {
        this.refreshReceiver = new LocalBroadcastListener(17, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_hotel_rooms, container, false);
        // Each required child is looked up in turn, and i tracks the id being checked, so the
        // first missing view is the one named in the exception below; the header is wrapped in a
        // ViewBinder and later read back through binder.target.
        int i = R.id.headerContainer;
        View s = com.bumptech.glide.c_2.s(inflate, R.id.headerContainer);
        if (s != null) {
            ViewBinder viewBinder = new ViewBinder(20, (TextView) s);
            FloatingActionButton floatingActionButton = (FloatingActionButton) com.bumptech.glide.c_2.s(inflate, R.id.fab);
            if (floatingActionButton != null) {
                RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.s(inflate, R.id.recyclerView);
                if (recyclerView != null) {
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) com.bumptech.glide.c_2.s(inflate, R.id.refreshLayout);
                    if (swipeRefreshLayout != null) {
                        TextView textView = (TextView) com.bumptech.glide.c_2.s(inflate, R.id.emptyView);
                        if (textView != null) {
                            FrameLayout frameLayout = (FrameLayout) inflate;
                            // The binding is stored in viewRef, which every later step reads and
                            // null-checks.
                            this.viewRef = new HotelRoomsBinding(frameLayout, viewBinder, floatingActionButton, recyclerView, swipeRefreshLayout, textView);
                            return frameLayout;
                        }
                        i = R.id.emptyView;
                    } else {
                        i = R.id.refreshLayout;
                    }
                } else {
                    i = R.id.recyclerView;
                }
            } else {
                i = R.id.fab;
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id held in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so each created view registers and
        // unregisters the receiver once.
        LocalBroadcast.getInstance(requireActivity()).unregisterReceiver(this.refreshReceiver);
    }

    public final void loadRooms() {
        MeetingRepository meetingRepository = this.repository;
        // The subscription returned by loadParticipants is kept in firstSubscription, and
        // InvitationsResponseHandler receives the response; while repository is still null,
        // nothing is requested and firstSubscription becomes null.
        this.firstSubscription = meetingRepository != null ? meetingRepository.loadParticipants(new InvitationsResponseHandler(this, 2)) : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which the fragment lifecycle places after onViewCreated, so
        // repository has been set by then.
        loadRooms();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ConcatAdapter adapter2;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        this.helper = new UserApi(activity);
        MKApp app = MKApp.di;
        Intrinsics.checkNotNull(app);
        this.repository = app.getMeetingRepository();
        // One ParticipantResultHandler receives activity results here, and a second instance
        // serves as the swipe-refresh listener below.
        this.activityLauncher = registerForActivityResult(new e0(4), new ParticipantResultHandler(this));
        HotelRoomsBinding hotelRoomsBinding = (HotelRoomsBinding) this.viewRef;
        int i = 0;
        if (hotelRoomsBinding != null) {
            TextView header = (TextView) hotelRoomsBinding.binder.target;
            // A pending message, converted from HTML, replaces the default help_hotel text; the
            // help text is used only when that conversion yields null.
            SpannableString message = AppHelpers.htmlToSpannable(null, this.pendingMessage);
            header.setText(message == null ? AppHelpers.htmlToSpannable(null, getString(R.string.help_hotel)) : message);
        }
        HotelRoomsBinding hotelRoomsBinding2 = (HotelRoomsBinding) this.viewRef;
        if (hotelRoomsBinding2 != null) {
            RecyclerView recyclerView = hotelRoomsBinding2.recyclerView;
            getActivity();
            // Orientation 1 is LinearLayoutManager.VERTICAL, without reversed layout.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        }
        HotelRoomsBinding hotelRoomsBinding3 = (HotelRoomsBinding) this.viewRef;
        if (hotelRoomsBinding3 != null) {
            ThemeColors.applyTheme(hotelRoomsBinding3.recyclerView);
        }
        AgendaDatabase.refreshAll();
        UserApi userApi = this.helper;
        Intrinsics.checkNotNull(userApi);
        CurrentUser users = UserApi.getProfile();
        Intrinsics.checkNotNullExpressionValue(users, "getUser(...)");
        String userField = UserApi.getUserField("hotelRoom");
        ArrayList buddies = this.items;
        // The adapter gets the current profile, the user's hotelRoom field and the items list,
        // plus two InvitationActionHandler instances told apart by 0 and 1.
        ChatListAdapter instance = new ChatListAdapter(users, userField, buddies, new InvitationActionHandler(this, i), new InvitationActionHandler(this, 1));
        this.adapter = instance;
        HotelRoomsBinding hotelRoomsBinding4 = (HotelRoomsBinding) this.viewRef;
        if (hotelRoomsBinding4 != null) {
            RecyclerView recyclerView3 = hotelRoomsBinding4.recyclerView;
            // The base class's loader adapter comes first in the ConcatAdapter, so its rows sit
            // above the room rows.
            adapter2 = new ConcatAdapter(new RecyclerView.Adapter[]{this.loader, instance});
            recyclerView3.setAdapter(adapter2);
        }
        HotelRoomsBinding hotelRoomsBinding5 = (HotelRoomsBinding) this.viewRef;
        if (hotelRoomsBinding5 != null) {
            hotelRoomsBinding5.refreshLayout.setOnRefreshListener(new ParticipantResultHandler(this));
        }
        HotelRoomsBinding hotelRoomsBinding6 = (HotelRoomsBinding) this.viewRef;
        if (hotelRoomsBinding6 != null) {
            hotelRoomsBinding6.fab.setOnClickListener(new OnClickDispatcher(0, this));
        }
        androidx.localbroadcastmanager.content.LocalBroadcastManager instance2 = LocalBroadcast.getInstance(requireActivity());
        IntentFilter intentFilter = new IntentFilter("refresh-matching");
        // Broadcasts with the action refresh-matching reach refreshReceiver while the view exists.
        instance2.registerReceiver(this.refreshReceiver, intentFilter);
        HotelRoomsBinding hotelRoomsBinding7 = (HotelRoomsBinding) this.viewRef;
        if (hotelRoomsBinding7 != null) {
            SwipeRefreshLayout swipeRefreshLayout = hotelRoomsBinding7.refreshLayout;
            MKApp app1 = MKApp.di;
            Intrinsics.checkNotNull(app1);
            AppConfig session = app1.getConfig();
            int color;
            // The configured accent colour is used when a config exists, otherwise the app's
            // default accent colour resource; the same choice tints the button below.
            if (session != null) {
                color = session.colorAccent;
            } else {
                Context context = MKApp.di;
                Intrinsics.checkNotNull(context);
                color = context.getColor(R.color.app_default_accent_colour);
            }
            swipeRefreshLayout.setColorSchemeColors(color);
        }
        HotelRoomsBinding hotelRoomsBinding8 = (HotelRoomsBinding) this.viewRef;
        if (hotelRoomsBinding8 != null) {
            FloatingActionButton floatingActionButton = hotelRoomsBinding8.fab;
            MKApp app2 = MKApp.di;
            Intrinsics.checkNotNull(app2);
            AppConfig session2 = app2.getConfig();
            int color;
            if (session2 != null) {
                color = session2.colorAccent;
            } else {
                Context context = MKApp.di;
                Intrinsics.checkNotNull(context);
                color = context.getColor(R.color.app_default_accent_colour);
            }
            ViewUtils.setTint(floatingActionButton, color);
        }
        // Seconds since the epoch, the unit in which the hotelMatchingDateFrom and
        // hotelMatchingDateTo bounds are compared.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        AppConfig config = getSession();
        // Without a config both bounds are 0: a start of 0 is always in the past and an end of 0
        // means open, so the window counts as open.
        int dateFrom = config != null ? config.hotelMatchingDateFrom : 0;
        AppConfig session3 = getSession();
        int dateTo;
        if (session3 != null) {
            dateTo = session3.hotelMatchingDateTo;
        } else {
            dateTo = 0;
        }
        long from = dateFrom;
        // an end date of 0 means matching stays open
        if (from <= currentTimeMillis && currentTimeMillis <= (dateTo == 0 ? Integer.MAX_VALUE : dateTo)) {
            // Worked example: from 1000, to 0 and now 5000 pass both tests, so the button is shown
            // and the empty label hidden (visibility 8 is View.GONE).
            HotelRoomsBinding hotelRoomsBinding9 = (HotelRoomsBinding) this.viewRef;
            if (hotelRoomsBinding9 != null) {
                hotelRoomsBinding9.fab.show();
            }
            HotelRoomsBinding hotelRoomsBinding10 = (HotelRoomsBinding) this.viewRef;
            if (hotelRoomsBinding10 != null) {
                hotelRoomsBinding10.emptyView.setVisibility(8);
                return;
            }
            return;
        }
        // Outside the window the button is hidden and the empty label is made visible (0 is
        // View.VISIBLE).
        HotelRoomsBinding hotelRoomsBinding11 = (HotelRoomsBinding) this.viewRef;
        if (hotelRoomsBinding11 != null) {
            hotelRoomsBinding11.fab.hide();
        }
        HotelRoomsBinding hotelRoomsBinding12 = (HotelRoomsBinding) this.viewRef;
        if (hotelRoomsBinding12 != null) {
            hotelRoomsBinding12.emptyView.setVisibility(0);
        }
        // Before the start, for example now 500 with from 1000, the available_from text is shown;
        // any other case here means now is past dateTo, which gets available_till.
        if (currentTimeMillis < from) {
            HotelRoomsBinding hotelRoomsBinding13 = (HotelRoomsBinding) this.viewRef;
            if (hotelRoomsBinding13 != null) {
                hotelRoomsBinding13.emptyView.setText(getString(R.string.available_from));
                return;
            }
            return;
        }
        HotelRoomsBinding hotelRoomsBinding14 = (HotelRoomsBinding) this.viewRef;
        if (hotelRoomsBinding14 != null) {
            hotelRoomsBinding14.emptyView.setText(getString(R.string.available_till));
        }
    }
}
