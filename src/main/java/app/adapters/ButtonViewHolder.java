/*
 * Row holder with a title, subtitle, icon and two material buttons; the constructor only passes
 * the view up, so each field stays null until a caller assigns it.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import C2.u0_2;

public final class ButtonViewHolder extends u0_2 {
    public View root;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public MaterialButton primaryButton;
    public MaterialButton secondaryButton;

    public ButtonViewHolder(View view) {
        super(view);
    }
}
