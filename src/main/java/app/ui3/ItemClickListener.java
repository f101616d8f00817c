/*
 * Handles clicks on a row or on its share image, selected by kind. Kind 0 passes the row's item to
 * the adapter's source, cast to SelectionHandler. Any other kind passes the image view and the
 * item to the adapter's currentUser, cast to CallbackDispatcher. In both cases the item is read
 * from the adapter's items at the index the holder's b() returns.
 */
package app.ui3;

import handlers.SelectionHandler;

import android.view.View;
import android.widget.ImageView;

import app.adapters.ListAdapter;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import net.garrobex.engine.CallbackDispatcher;

public final class ItemClickListener implements View.OnClickListener {

	public final ItemViewHolder holder;
	public final int kind;
	public final ListAdapter adapterData;

	public ItemClickListener(final ListAdapter adapterData,
						   final ItemViewHolder holder,
						   int kind) {
		this.kind = kind;
		this.adapterData = adapterData;
		this.holder = holder;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View view) {
		switch (kind) {
		case 0 -> {
			var handler = (SelectionHandler) adapterData.source;
			int position = holder.b();
			ArrayList items = adapterData.items;
			// getOrNull gives null for an out-of-range index, and a null items list also yields
			// null, so the handler receives null instead of an exception.
			handler.select(items != null ?
				(Labeled) CollectionsKt.getOrNull(items, position) : null);
		}

		default -> {
			var dispatcher = (CallbackDispatcher) adapterData.currentUser;
			ImageView imageView = holder.imageView;
			int position = holder.b();
			ArrayList items = adapterData.items;
			dispatcher.invoke(imageView, items != null ?
							(Labeled) CollectionsKt.getOrNull(items, position) : null);
		}
		}
	}
}
