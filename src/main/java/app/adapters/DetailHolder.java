package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import C2.u0_2;

public final class DetailHolder extends u0_2 {
    public View rootView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView dateView;
    public TextView placeView;
    public TextView descriptionView;
    public ImageView imageView;
    public MaterialButton primaryButton;
    public MaterialButton secondaryButton;

    /**
     * Only the item view is kept. The other fields stay null until the creator assigns them.
     */
    public DetailHolder(View view) {
        super(view);
    }
}
