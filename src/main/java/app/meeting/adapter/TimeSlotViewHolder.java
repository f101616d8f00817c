package app.meeting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.ClickDispatcher;
import app.sync.AppConfig;
import handlers.ItemClickHandler;
import pl.elnobex.mkonferencja.R;

/**
 * A meeting row of a day of the meetings screen (TimeSlotAdapter): the other party, the time, the
 * place and the status. A tap opens the meeting (ClickDispatcher's last branch, through
 * clickHandler).
 */
public final class TimeSlotViewHolder extends C2.u0_2 {
    public final AppConfig config;
    public final ItemClickHandler clickHandler;
    public final TextView venueName;
    public final TextView timeRange;
    public final TextView duration;
    public final TextView address;
    public final TextView placeName;
    public final TextView statusLabel;
    public final View statusBar;
    public final ImageView logo;

    public TimeSlotViewHolder(AppConfig config, View view, ItemClickHandler clickHandler) {
        super(view);
        this.config = config;
        this.clickHandler = clickHandler;
        this.venueName = view.findViewById(R.id.meeting_venue_name);
        this.timeRange = view.findViewById(R.id.meeting_time_range);
        this.duration = view.findViewById(R.id.meeting_duration);
        this.address = view.findViewById(R.id.meeting_address);
        this.placeName = view.findViewById(R.id.meeting_place_name);
        this.statusLabel = view.findViewById(R.id.meeting_status_label);
        this.statusBar = view.findViewById(R.id.meeting_status_bar);
        this.logo = view.findViewById(R.id.meeting_logo);
        view.setOnClickListener(new ClickDispatcher(-1, this));
    }
}
