/*
 * Holds a card row's title, icon, arrow and left and right frames, each looked up once by resource
 * id in the constructor and kept in final fields, so binding code reuses them without further
 * lookups.
 */
package app.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import C2.u0_2;

import app.ui.ClickDispatcher;

public final class CardViewHolder extends u0_2 {
    public final View root;
    public final TextView titleView;
    public final ImageView iconView;
    public final ImageView arrowView;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final MultiTypeAdapter owner;

    public CardViewHolder(MultiTypeAdapter owner, View view) {
        super(view);
        this.owner = owner;
        this.root = view;

        View titleView = view.findViewById(2131363014);
        u9.h.d(titleView, "findViewById(...)");
        this.titleView = (TextView) titleView;

        View iconView = view.findViewById(2131362408);
        u9.h.d(iconView, "findViewById(...)");
        this.iconView = (ImageView) iconView;

        View arrowView = view.findViewById(2131362427);
        u9.h.d(arrowView, "findViewById(...)");
        this.arrowView = (ImageView) arrowView;

        View leftFrame = view.findViewById(2131362296);
        u9.h.d(leftFrame, "findViewById(...)");
        this.leftFrame = (FrameLayout) leftFrame;

        View rightFrame = view.findViewById(2131362297);
        u9.h.d(rightFrame, "findViewById(...)");
        this.rightFrame = (FrameLayout) rightFrame;

        // The whole row takes the click and hands ClickDispatcher this holder, code 12 and the
        // owning adapter; the child views get no listeners of their own here.
        view.setOnClickListener(new ClickDispatcher(this, 12, owner));
    }
}
