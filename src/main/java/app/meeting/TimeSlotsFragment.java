package app.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.actions.PositionCallback;
import app.adapters.ScheduleAdapter;
import app.callback.MeetingSlotsBinding;
import app.dispatch.SwitchTask;
import app.meeting.storage.MeetingStatus2;
import app.meeting.storage.TimeSlotsMode;
import app.model.Meeting;
import app.model.ScheduleItem;
import app.sync.AppConfig;
import app.view.DeferredTask;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.meeting.MeetingPreviewActivity;
import qc.TimeSlot;

/**
 * One day of the time slot screen (MeetingTimeSlotsActivity): the day's 15-minute slots from
 * slotTime (ms) on, in the slot grid (ScheduleAdapter mode 1, whose taps mark a range). The slots
 * in timeSlots start marked (in the user mode the user's own, for a new meeting the ones already
 * chosen); for a new meeting the booked ones (selectedSlots) can't be picked. A slot with one of
 * the user's meetings shows its status and opens the meeting. q() gives the marked slots.
 */
public final class TimeSlotsFragment extends Fragment {
    public static final EmptyHolder Companion = new EmptyHolder();
    private static final int SLOT = 900;
    private static final int SLOTS_PER_DAY = 96;

    public TimeSlotsMode mode = TimeSlotsMode.UserMode;
    public boolean newMeetingMode;
    public long slotTime;
    public ArrayList selectedSlots;
    public List timeSlots;
    public PositionCallback callback;
    public ArrayList meetings;
    public MeetingSlotsBinding binding;
    public ScheduleAdapter adapter;
    public final ArrayList<ScheduleItem> items = new ArrayList<>();

    public AppConfig appConfig() {
        return MKApp.instance.getAppConfig();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MeetingSlotsBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int dayStart = (int) (slotTime / 1000);
        List marked = timeSlots;
        int first = -1;
        items.clear();
        for (int index = 0; index < SLOTS_PER_DAY; index++) {
            ScheduleItem item = new ScheduleItem();
            item.time = dayStart + index * SLOT;
            item.status = MeetingStatus2.STATUS_UNKNOWN;
            if (meetings != null) {
                for (Object entry : meetings) {
                    Meeting meeting = (Meeting) entry;
                    if (item.time >= meeting.start && item.time < Math.max(meeting.end, meeting.start + SLOT)) {
                        item.meeting = meeting;
                        item.status = meeting.meetingStatus;
                    }
                }
            }
            boolean booked = newMeetingMode && selectedSlots != null && selectedSlots.contains(item.time);
            item.disabled = booked;
            item.available = !booked && item.meeting == null;
            item.highlighted = marked != null && marked.contains(item.time);
            if (item.highlighted && first < 0) {
                first = index;
            }
            items.add(item);
        }
        adapter = new ScheduleAdapter(newMeetingMode, new g9.e_2(5, this), new SwitchTask(25, this), callback);
        adapter.api = items;
        binding.swipeRefresh.setEnabled(false);
        binding.slotsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.slotsList.setAdapter(adapter);
        // The list opens at the first marked slot, or at 7:00.
        binding.slotsList.scrollToPosition(first >= 0 ? first : 28);
        binding.slotsList.post(new DeferredTask(26, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** Opens a meeting of the grid. */
    public void openMeeting(Meeting meeting) {
        Intent intent = new Intent(requireActivity(), MeetingPreviewActivity.class);
        intent.putExtra("meeting", meeting);
        startActivity(intent);
    }

    /** The marked slots of this day, earliest first. */
    public List<TimeSlot> q() {
        ArrayList<TimeSlot> slots = new ArrayList<>();
        for (ScheduleItem item : items) {
            if (item.highlighted) {
                TimeSlot slot = new TimeSlot();
                slot.timestamp = item.time;
                slots.add(slot);
            }
        }
        return slots;
    }

    public void clearSelection() {
        for (ScheduleItem item : items) {
            item.highlighted = false;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
