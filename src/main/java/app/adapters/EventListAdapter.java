/*
 * Shows NotificationItem entries as rows, each with a bold title above the message, a publish
 * time, group names and two connecting lines. l first hides both lines, then builds HTML from the
 * title and message and passes it to d_2.C to set the text. It then shows or hides the time, turns
 * on the lines that fit the row's place in the list, and fills in the group names. events,
 * appConfig and showPlace are public fields set from outside.
 */
package app.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import C2.W_2;
import C2.u0_2;
import app.core.UserApi;
import com.bumptech.glide.d_2;
import app.sync.AppConfig;
import app.sync.DateFormats;
import app.model.NotificationItem;
import g9.m_2;
import lists.ListUtils;
import pl.elnobex.mkonferencja.R;

import java.util.ArrayList;

public final class EventListAdapter extends W_2 {
    public boolean showPlace;
    public AppConfig appConfig;
    /**
     * Stays null until set from outside. While it is null, c() reports 0 rows and l finds no
     * event.
     */
    public ArrayList events = null;

    @Override
    public final u0_2 n(ViewGroup viewGroup, int viewType) {
        return new EventHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_event, viewGroup, false));
    }

    @Override
    public final void l(u0_2 baseViewHolder, int position) {
        EventHolder eventHolder = (EventHolder) baseViewHolder;
        ArrayList arrayList = this.events;
        NotificationItem event = arrayList != null ? (NotificationItem) m_2.Z(position, arrayList) : null;
        TextView placeView = eventHolder.placeView;
        EventListAdapter eventListAdapter = eventHolder.adapter;
        TextView timeView = eventHolder.timeView;
        View bottomLine = eventHolder.rightFrame;
        View topLine = eventHolder.leftFrame;
        // Both lines start hidden so no visibility left from an earlier bind survives. The
        // position check below turns the right ones back on.
        if (topLine != null) {
            topLine.setVisibility(View.INVISIBLE);
        }
        if (bottomLine != null) {
            bottomLine.setVisibility(View.INVISIBLE);
        }
        StringBuilder sb = new StringBuilder();
        // The bold title and a line break are added only for a non-empty title. The message
        // follows either way, as an empty string when absent.
        if (!TextUtils.isEmpty(event != null ? event.title : null)) {
            sb.append("<b>");
            sb.append(event != null && event.title != null ? D9.p.R(event.title, "\n", "<br>") : null);
            sb.append("</b>");
            sb.append("<br>");
        }
        sb.append(event != null && event.message != null ? D9.p.R(event.message, "\n", "<br>") : "");
        TextView contentView = eventHolder.titleView;
        if (contentView != null) {
            contentView.setText(d_2.C(sb.toString()));
        }
        // A publishAt of 0 hides the time view. Any other value, or a null event, keeps it
        // visible, and a null event sets null text.
        if (event == null || event.publishAt != 0) {
            if (timeView != null) {
                String timeText;
                if (event != null) {
                    AppConfig appConfig = eventListAdapter.appConfig;
                    // Uses the config's timezone when a config is set and otherwise passes a null
                    // zone, always with the dateTimeShort format.
                    timeText = DateFormats.formatEpochOptionalZone(appConfig != null ? appConfig.timezone : null, event.publishAt, DateFormats.dateTimeShort, false);
                } else {
                    timeText = null;
                }
                timeView.setText(timeText);
            }
            if (timeView != null) {
                timeView.setVisibility(View.VISIBLE);
            }
        } else if (timeView != null) {
            timeView.setVisibility(View.GONE);
        }
        ArrayList adapterEvents = eventListAdapter.events;
        int size = ListUtils.size(adapterEvents);
        // The check uses eventHolder.b() rather than the position argument. With 3 events, row 0
        // shows only its lower line, row 2 only its upper line and row 1 both; with a single
        // event, row 0 shows neither.
        int holderPosition = eventHolder.b();
        // The connecting line is hidden above the first item and below the last one.
        if (holderPosition == 0) {
            if (topLine != null) {
                topLine.setVisibility(View.INVISIBLE);
            }
            if (bottomLine != null) {
                bottomLine.setVisibility(View.VISIBLE);
            }
            if (size == 1 && bottomLine != null) {
                bottomLine.setVisibility(View.INVISIBLE);
            }
        } else if (holderPosition == size - 1) {
            if (bottomLine != null) {
                bottomLine.setVisibility(View.INVISIBLE);
            }
            if (topLine != null) {
                topLine.setVisibility(View.VISIBLE);
            }
        } else {
            if (topLine != null) {
                topLine.setVisibility(View.VISIBLE);
            }
            if (bottomLine != null) {
                bottomLine.setVisibility(View.VISIBLE);
            }
        }
        // The group line appears only when showPlace is on and the event has groupIds. Its text
        // comes from UserApi.getGroupNames.
        if (!eventListAdapter.showPlace || TextUtils.isEmpty(event != null ? event.groupIds : null)) {
            if (placeView != null) {
                placeView.setVisibility(View.GONE);
            }
        } else {
            if (placeView != null) {
                placeView.setVisibility(View.VISIBLE);
            }
            if (placeView != null) {
                placeView.setText(UserApi.getGroupNames(event != null ? event.groupIds : null));
            }
        }
    }

    @Override
    public final int c() {
        ArrayList arrayList = this.events;
        return arrayList != null ? arrayList.size() : 0;
    }
}
