/*
 * Holds a SectionAdapter filter row's title view; a tap anywhere on the row goes to
 * ClickDispatcher with the adapter, code 11 and this holder.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import C2.u0_2;

import app.ui.ClickDispatcher;

public final class HeaderViewHolder extends u0_2 {
    public final TextView titleView;
    public final SectionAdapter owner;
    public final View root;

    public HeaderViewHolder(SectionAdapter owner, View view) {
        super(view);
        this.owner = owner;
        this.root = view;
        this.titleView = view.findViewById(2131362992);
        view.setOnClickListener(new ClickDispatcher(owner, 11, this));
    }
}
