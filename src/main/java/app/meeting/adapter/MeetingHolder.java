package app.meeting.adapter;

import android.view.View;
import android.widget.TextView;

import C2.u0_2;
import app.adapters.ScheduleAdapter;
import app.ui.ClickDispatcher;
import pl.elnobex.mkonferencja.R;

/**
 * A 15-minute row of the time slot grid (ScheduleAdapter mode 1): its start, its end and the
 * status mark of the meeting in it. A tap goes to the grid's selection (ClickDispatcher 22).
 */
public final class MeetingHolder extends u0_2 {
    public final ScheduleAdapter owner;
    public final TextView timeView;
    public final TextView placeView;
    public final View statusView;

    public MeetingHolder(ScheduleAdapter owner, View view) {
        super(view);
        this.owner = owner;
        this.timeView = view.findViewById(R.id.tile_name);
        this.placeView = view.findViewById(R.id.tile_info);
        this.statusView = view.findViewById(R.id.tile_status);
        view.setOnClickListener(new ClickDispatcher(owner, 22, this));
    }
}
