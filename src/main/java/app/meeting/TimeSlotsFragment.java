package app.meeting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.actions.PositionCallback;
import app.callback.MeetingSlotsBinding;
import app.meeting.storage.TimeSlotsMode;
import app.model.Meeting;
import app.sync.AppConfig;
import app.sync.DateFormats;
import app.view.DeferredTask;
import pl.elnobex.mkonferencja.MKApp;
import qc.TimeSlot;
import theme.ThemeColors;

/**
 * One day of the time slot screen (MeetingTimeSlotsActivity): the day's 15-minute slots from
 * slotTime (ms) on, each one checkable. In the user mode the user's own slots (selectedSlots) start
 * checked; for a new meeting the slots already chosen (timeSlots) do, and the booked ones
 * (selectedSlots) can't be picked. A slot taken by one of the user's meetings can't be picked in
 * either mode. Each change is reported to callback; q() gives the checked slots.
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
    private final HashSet<Integer> checked = new HashSet<>();
    private final SlotAdapter adapter = new SlotAdapter();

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
        List start = newMeetingMode ? timeSlots : selectedSlots;
        if (start != null) {
            for (Object slot : start) {
                int time = ((Number) slot).intValue();
                if (time >= dayStart() && time < dayStart() + SLOTS_PER_DAY * SLOT) {
                    checked.add(time);
                }
            }
        }
        binding.swipeRefresh.setEnabled(false);
        binding.slotsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.slotsList.setAdapter(adapter);
        // The list opens at the first checked slot, or at 7:00.
        int first = checked.isEmpty() ? 28 : (Collections.min(checked) - dayStart()) / SLOT;
        binding.slotsList.scrollToPosition(first);
        binding.slotsList.post(new DeferredTask(26, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private int dayStart() {
        return (int) (slotTime / 1000);
    }

    private boolean taken(int time) {
        if (newMeetingMode && selectedSlots != null && selectedSlots.contains(time)) {
            return true;
        }
        if (meetings != null) {
            for (Object item : meetings) {
                Meeting meeting = (Meeting) item;
                if (time >= meeting.start && time < Math.max(meeting.end, meeting.start + SLOT)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The checked slots of this day, earliest first. */
    public List<TimeSlot> q() {
        ArrayList<Integer> times = new ArrayList<>(checked);
        Collections.sort(times);
        ArrayList<TimeSlot> slots = new ArrayList<>();
        for (int time : times) {
            TimeSlot slot = new TimeSlot();
            slot.timestamp = time;
            slots.add(slot);
        }
        return slots;
    }

    public void clearSelection() {
        checked.clear();
        adapter.notifyDataSetChanged();
    }

    private final class SlotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return SLOTS_PER_DAY;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CheckedTextView row = (CheckedTextView) holder.itemView;
            int time = dayStart() + position * SLOT;
            String zone = ThemeColors.currentTimeZone().getID();
            row.setText(DateFormats.formatEpochOptionalZone(zone, time, DateFormats.timeOnly, true) + " - "
                    + DateFormats.formatEpochOptionalZone(zone, time + SLOT, DateFormats.timeOnly, true));
            boolean taken = taken(time);
            row.setChecked(checked.contains(time));
            row.setEnabled(!taken);
            row.setAlpha(taken ? 0.4f : 1f);
            row.setOnClickListener(taken ? null : v -> {
                if (!checked.remove(time)) {
                    checked.add(time);
                }
                row.setChecked(checked.contains(time));
                if (callback != null) {
                    callback.invoke();
                }
            });
        }
    }
}
