package app.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.AdapterPart;
import app.sync.ImageLoader;

/**
 * The first part of a screen's list: the screen's photo (the image of its menu entry) as one
 * full-width row, or no row while there is none. Screens hand it the photo once their items are
 * loaded, and null when the list is empty.
 */
public final class ContentLoader extends AdapterPart<RecyclerView.ViewHolder> {
    public String photo;

    public final void v(String photo) {
        update(photo);
    }

    public final void update(String photo) {
        this.photo = photo;
        notifyDataSetChanged();
    }

    public final void setText(String photo) {
        update(photo);
    }

    @Override
    public int getItemCount() {
        return photo != null && !photo.isEmpty() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        image.setAdjustViewBounds(true);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageLoader.loadImage((ImageView) holder.itemView, photo, 0);
    }
}
