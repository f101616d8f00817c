/*
 * Holds a detail row's views: a root, five text views, an icon, and like and share buttons. The
 * constructor only passes the view to PartHolder, so every field is set from outside.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.recycler.PartHolder;

public final class DetailHolder extends PartHolder {
    public View root;
    public TextView titleView;
    public TextView subtitleView;
    public TextView infoView;
    public TextView metaView;
    public TextView noteView;
    public ImageView icon;
    public MaterialButton likeButton;
    public MaterialButton shareButton;

    public DetailHolder(View view) {
        super(view);
    }
}
