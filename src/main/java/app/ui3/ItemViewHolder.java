/*
 * Holds one row's views for the list adapter. It finds the title and share views and attaches a
 * kind 0 click listener to the whole row and a kind 1 listener to the share image. A layout
 * without a share view gets no image listener.
 */
package app.ui3;

import C2.u0_2;

import app.adapters.ListAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pl.elnobex.mkonferencja.R;

public final class ItemViewHolder extends u0_2 {

	public ItemViewHolder(final ListAdapter adapter, final View view) {
		super(view);

		this.adapter = adapter;
		itemView = view;
		itemView.setOnClickListener(new ItemClickListener(adapter, this, 0));

		titleView = itemView.findViewById(R.id.title);
		imageView = itemView.findViewById(R.id.share);
		if (imageView != null) {
			imageView.setOnClickListener(new ItemClickListener(adapter, this, 1));
		}
	}

	public final ListAdapter adapter;
	public final View itemView;
	/**
	 * This is null when the row layout has no view with the title id, because findViewById returns
	 * null for a missing id.
	 */
	public final TextView titleView;
	public final ImageView imageView;
}
