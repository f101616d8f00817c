/*
 * Plain container for one card's views: three buttons, a root and two text views, all filled in
 * from outside.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class CardViews {
    public MaterialButton primaryButton;
    public MaterialButton secondaryButton;
    public MaterialButton tertiaryButton;
    public View rootView;
    public TextView titleView;
    public TextView subtitleView;
}
