package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.screens.ActionModel;
import app.screens.ActivityDelegate;
import app.sync.ImageLoader;
import app.util.AppHelpers;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.model.Item;

/**
 * Pictures in a list or, with gridMode, in the grid of two columns: the gallery's photos
 * (GalleryFragment) and the event's floor plans (ChatRoomsFragment). A row shows the picture and
 * its title; its two buttons hand the picture's address to buttonListener (the second one with the
 * "save" tag), and a tap on the row opens it through the owner kept in the row's model.
 */
public final class GalleryAdapter extends RecyclerView.Adapter<ActionViewHolder2> {
    public ArrayList items;
    public final ActionModel owner;
    public final View.OnClickListener buttonListener;
    public boolean gridMode;

    public GalleryAdapter(ArrayList items, ActivityDelegate openCallback, View.OnClickListener buttonListener, boolean gridMode) {
        this.items = items;
        this.owner = new ActionModel(openCallback.kind, openCallback.target);
        this.buttonListener = buttonListener;
        this.gridMode = gridMode;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public ActionViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
        return new ActionViewHolder2(MKApp.instance.getAppConfig(), view, owner, buttonListener);
    }

    @Override
    public void onBindViewHolder(ActionViewHolder2 holder, int position) {
        Item item = (Item) items.get(position);
        holder.dividerView.setVisibility(position == 0 || gridMode ? View.GONE : View.VISIBLE);
        ImageLoader.loadImage(holder.iconView, item.photo, -1);
        holder.titleView.setText(item.title);
        holder.titleView.setVisibility(AppHelpers.isNotEmpty(item.title) ? View.VISIBLE : View.GONE);
        // A video plays from the row tap; the mark only shows that it is one.
        holder.actionButton.setVisibility(AppHelpers.isNotEmpty(item.video) ? View.VISIBLE : View.GONE);
        // The buttons share or save the full-size picture where there is one.
        String file = AppHelpers.isNotEmpty(item.photoOriginal) ? item.photoOriginal : item.photo;
        holder.primaryButton.setTag(file);
        holder.secondaryButton.setTag(file);
        int buttons = gridMode || AppHelpers.isEmpty(file) || AppHelpers.isNotEmpty(item.video) ? View.GONE : View.VISIBLE;
        holder.primaryButton.setVisibility(buttons);
        holder.secondaryButton.setVisibility(buttons);
    }
}
