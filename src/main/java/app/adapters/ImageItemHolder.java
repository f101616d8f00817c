/*
 * Holds one image row: a root, title, time and room texts, and a shaped badge image, all looked up
 * by id in the constructor. A click anywhere on the row goes to a ClickDispatcher built with the
 * adapter, code 14 and this holder.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.recycler.PartHolder;
import app.ui.ClickDispatcher;
import pl.elnobex.mkonferencja.R;

public final class ImageItemHolder extends PartHolder {
    public final View rootView;
    public final TextView titleView;
    public final TextView timeView;
    public final TextView roomView;
    public final ShapeableImageView imageView;

    public ImageItemHolder(ConferenceAdapter conferenceAdapter, View view) {
        super(view);
        this.rootView = view;
        view.setOnClickListener(new ClickDispatcher(conferenceAdapter, 14, this));
        this.titleView = (TextView) view.findViewById(R.id.t);
        this.timeView = (TextView) view.findViewById(R.id.time);
        this.roomView = (TextView) view.findViewById(R.id.room);
        this.imageView = (ShapeableImageView) view.findViewById(R.id.badge);
    }
}
