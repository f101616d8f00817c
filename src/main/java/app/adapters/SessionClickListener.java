/*
 * Reports a tap on an EventViewHolder2 as selecting or deselecting the FileInfo at the holder's
 * position in the MultiTypeAdapter's dataList. Action 0 selects and every other value deselects.
 * The entry is fetched with getOrNull, so a position of -1 or past the end passes null to the
 * listener.
 */
package app.adapters;

import android.view.View;

import java.util.ArrayList;

import pl.elnobex.mkonferencja.model.FileInfo;
import kotlin.collections.CollectionsKt;

public final class SessionClickListener implements View.OnClickListener {
    public final ItemActionListener listener;
    public final MultiTypeAdapter session;
    public final EventViewHolder2 holder;
    /**
     * Fixed at construction: 0 means select, anything else means deselect.
     */
    public final int action;

    public SessionClickListener(ItemActionListener listener, MultiTypeAdapter session, EventViewHolder2 holder, int id) {
        this.action = id;
        this.listener = listener;
        this.session = session;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EventViewHolder2 viewHolder = this.holder;

                ArrayList list = (ArrayList) this.session.dataList;
                // There is no position check here; getOrNull turns an out-of-range index into null
                // instead of throwing, and dataList is cast to ArrayList.
                FileInfo sessionInfo = (FileInfo) CollectionsKt.getOrNull(list, viewHolder.getAdapterPosition());

                this.listener.onSessionSelected(sessionInfo);
                return;
            default:
                EventViewHolder2 barHolder = this.holder;

                ArrayList sessionList = (ArrayList) this.session.dataList;
                FileInfo sessionInfo2 = (FileInfo) CollectionsKt.getOrNull(sessionList, barHolder.getAdapterPosition());

                this.listener.onSessionDeselected(sessionInfo2);
                return;
        }
    }
}
