/*
 * Shows AgendaItem rows inflated from item_session, each bound by a ScheduleViewHolder. The four
 * colors, header flag, action handler and view binder held by the adapter are handed to each new
 * holder in n. l binds an item together with the item before it. d gives an item's id, or 0 when
 * m_2.Z yields null.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import C2.W_2;
import C2.u0_2;
import app.ui2.ViewBinder;
import pl.elnobex.mkonferencja.model.AgendaItem;
import g9.m_2;
import app.dispatch2.ActionHandler;
import lists.ListUtils;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;

public final class CardListAdapter extends W_2 {
    public final boolean showHeaders;
    public final ActionHandler actionHandler;
    public final ArrayList items;
    public final int titleColor;
    public final int subtitleColor;
    public final int accentColor;
    public final int backgroundColor;
    /**
     * The constructor does not set this field. New holders get whatever value it holds when n
     * runs, so it should be assigned before rows are created.
     */
    public ViewBinder viewBinder;

    public CardListAdapter(int titleColor, int subtitleColor, int accentColor, int backgroundColor, boolean showHeaders, ActionHandler actionHandler) {
        this.titleColor = titleColor;
        this.subtitleColor = subtitleColor;
        this.accentColor = accentColor;
        this.backgroundColor = backgroundColor;
        this.showHeaders = showHeaders;
        this.actionHandler = actionHandler;
        // The field is final, so this list object stays the same and only its contents change.
        this.items = new ArrayList();
        MKApp ctx = MKApp.instance;
        ctx.getSettings();
        MKApp ctx2 = MKApp.instance;
        ctx2.getSettings();
    }

    @Override
    public final int c() {
        return ListUtils.size(this.items);
    }

    @Override
    public final long d(int position) {
        AgendaItem schedule = (AgendaItem) m_2.Z(position, this.items);
        return schedule != null ? schedule.id : 0L;
    }

    @Override
    public final void l(u0_2 baseViewHolder, int position) {
        ArrayList arrayList = this.items;
        // At position 0 the previous-item lookup below is asked for index -1.
        Object item = arrayList.get(position);
        // The previous item is passed along so the holder can compare against it.
        ((ScheduleViewHolder) baseViewHolder).bind((AgendaItem) item, (AgendaItem) m_2.Z(position - 1, arrayList));
    }

    @Override
    public final u0_2 n(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_session, viewGroup, false);
        // Every row uses the same layout and viewType is ignored.
        return new ScheduleViewHolder(inflate, this.titleColor, this.subtitleColor, this.accentColor, this.viewBinder, this.backgroundColor, this.showHeaders, this.actionHandler);
    }
}
