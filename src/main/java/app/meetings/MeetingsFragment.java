/*
 * Shows one day's meetings in a vertical list below a header text. onCreateView builds the
 * MeetingsBinding kept in viewRef. onViewCreated sets the header, the layout manager and, when a
 * session config exists, a TimeSlotAdapter. onResume calls refreshJob on each resume, and
 * launchJob supplies the job that runs ActivityListFragment for this fragment. fetchMeetings loads
 * the day given by dayStart synchronously and picks the first meeting that has not ended.
 */
package app.meetings;

import kotlinx.coroutines.Job;

import app.base.BaseFragment;
import app.callback.MeetingsBinding;
import app.core.UserApi;
import app.meeting.adapter.TimeSlotAdapter;
import app.sync.AppConfig;
import app.ui2.ViewBinder;
import app.util.AppHelpers;

import androidx.activity.result.ActivityResultLauncher;

import handlers.ItemClickHandler;

import callbacks.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.e0;
import androidx.lifecycle.S_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import app.model.Meeting;
import pl.elnobex.mkonferencja.MKApp;

import pl.elnobex.mkonferencja.R;

public final class MeetingsFragment extends BaseFragment<MeetingsBinding> {

    public static final MeetingsFragmentCompanion Companion = new MeetingsFragmentCompanion();

    /**
     * Start of the page's day, passed as the lower bound to the repository query in
     * DayScheduleLoader; the upper bound is 86399 later.
     */
    public int dayStart;

    @Override
    public Job launchJob() {
        return G9.B_2.w(S_2.f(this), null, new ActivityListFragment(this, null), 3);
    }

    /**
     * Set by DayScheduleLoader and read by fetchMeetings right after the loader runs.
     */
    public ArrayList meetings;
    public TimeSlotAdapter adapter;

    /**
     * Loads the meetings of this page's day (DayScheduleLoader), hands them to list and returns
     * the position of the first one that has not ended yet, or position when every one has.
     */
    public final int fetchMeetings(ArrayList list, int position) {
        // invokeSuspend is called directly, so the query runs on the calling thread and meetings
        // is set before the next line.
        new DayScheduleLoader(this, null).invokeSuspend(kotlin.Unit.INSTANCE);
        // Meetings are appended, so any entries already in list are scanned by the loop below as
        // well.
        list.addAll(this.meetings);
        int now = (int) (System.currentTimeMillis() / 1000);
        // Worked example: ends 900, 1100 and 1300 with now 1000 return 1, the first meeting whose
        // end lies after now; an empty list returns position unchanged.
        for (int index = 0; index < list.size(); index++) {
            if (((Meeting) list.get(index)).end > now) {
                return index;
            }
        }
        return position;
    }
    public ActivityResultLauncher activityLauncher;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_multi_recycler2, container, false);
        // Both children are required, and i holds the id of the missing one when the exception is
        // thrown.
        int i = R.id.headerContainer;
        View s = com.bumptech.glide.c_2.s(inflate, R.id.headerContainer);
        if (s != null) {
            ViewBinder viewBinder = new ViewBinder(20, (TextView) s);
            RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.s(inflate, R.id.recyclerView2);
            if (recyclerView != null) {
                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                this.viewRef = new MeetingsBinding(relativeLayout, viewBinder, recyclerView);
                return relativeLayout;
            }
            i = R.id.recyclerView2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing viewRef makes every later null-checked binding step skip its work once the view
        // is gone.
        this.viewRef = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshJob();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The activity result launcher is registered during view setup, and ResultCallback
        // receives the results for this fragment.
        this.activityLauncher = registerForActivityResult(new e0(4), new ResultCallback(4, this));
        MeetingsBinding headerBinding = (MeetingsBinding) this.viewRef;
        if (headerBinding != null) {
            TextView header = (TextView) headerBinding.binder.target;
            SpannableString message = AppHelpers.htmlToSpannable(null, this.pendingMessage);
            // A pending message converted from HTML takes precedence; help_meetings is used only
            // when that conversion yields null.
            header.setText(message == null ? AppHelpers.htmlToSpannable(null, getString(R.string.help_meetings)) : message);
        }
        MeetingsBinding listBinding = (MeetingsBinding) this.viewRef;
        if (listBinding != null) {
            listBinding.recyclerView.setHasFixedSize(false);
        }

        getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
        MeetingsBinding meetingsBinding = (MeetingsBinding) this.viewRef;
        if (meetingsBinding != null) {
            meetingsBinding.recyclerView.setLayoutManager(linearLayoutManager);
        }

        AppConfig appConfig = getSession();
        // Without a session config no adapter is created, so adapter stays null and the list gets
        // none; otherwise the adapter starts with an empty list, and ItemClickHandler handles item
        // clicks.
        if (appConfig != null) {
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");

            TimeSlotAdapter timeSlotAdapter = new TimeSlotAdapter(requireActivity, new UserApi(getActivity()), appConfig, new ArrayList(), new ItemClickHandler(14, this));
            this.adapter = timeSlotAdapter;
            MeetingsBinding adapterBinding = (MeetingsBinding) this.viewRef;
            if (adapterBinding != null) {
                adapterBinding.recyclerView.setAdapter(timeSlotAdapter);
            }
        }
    }
}
