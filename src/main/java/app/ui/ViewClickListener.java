/*
 * Forwards a tap on an event row to the adapter's action handler, passing the item found at the
 * row's position when the tap happens.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

import app.adapters.BasicViewHolder;
import app.adapters.ConferenceAdapter;
import app.dispatch2.ActionHandler;
import kotlin.collections.CollectionsKt;

/**
 * Kind 10: a tapped event row of the events list (ConferenceAdapter kind 1) goes to the list's
 * action handler.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final ConferenceAdapter adapter;
    public final int kind;
    public final BasicViewHolder holder;

    public ViewClickListener(ConferenceAdapter adapter, int kind, BasicViewHolder holder) {
        this.adapter = adapter;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Position -1 means the holder has no adapter position, for example while the row is being
        // removed, and the tap is dropped. Past the end, getOrNull gives null: position 4 in a
        // list of 3 items sends null to the handler.
        int position = holder.getBindingAdapterPosition();
        if (position != -1) {
            ((ActionHandler) adapter.source).invoke(CollectionsKt.getOrNull((ArrayList) adapter.items, position));
        }
    }
}
