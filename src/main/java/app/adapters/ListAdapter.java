/*
 * Drives a RecyclerView in one of two modes, fixed by which constructor runs: comment rows built
 * from WallComment items, or image rows built from Labeled items. Item count, holder creation and
 * binding each branch on classId. In comment mode, every UserViewHolder fills in the adapter's
 * currentUser and showActions as it is created. Binding then reads those fields to decide the
 * toggle button's visibility.
 */
package app.adapters;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pl.elnobex.mkonferencja.model.CurrentUser;
import app.model.Venue;
import app.model.WallComment;
import handlers.SelectionHandler;
import app.sync.DateFormats;
import app.sync.ImageLoader;
import app.ui2.ListSource;
import app.ui3.ItemViewHolder;
import app.ui3.Labeled;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;
import net.garrobex.engine.CallbackDispatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.elnobex.mkonferencja.R;

public final class ListAdapter extends RecyclerView.Adapter {
    // Selects what this adapter shows: 0 for comments, otherwise images
    public final int classId;
    /**
     * Holds the ListSource or the SelectionHandler given to the constructor. It is stored as
     * Object, so any reader must know the mode to cast it back.
     */
    public final Object source;
    /**
     * In comment mode this holds the CurrentUser written by UserViewHolder. The image-mode
     * constructor stores the CallbackDispatcher here instead, so the CurrentUser cast in binding
     * applies only to mode 0.
     */
    public Object currentUser;
    /**
     * Only the ListSource constructor creates this list. In image mode it stays null until it is
     * assigned, and getItemCount then reports 0.
     */
    public ArrayList items;
    /**
     * Each UserViewHolder sets this from UserApi.isAdmin. In image mode it decides whether the row
     * image is shown.
     */
    public boolean showActions;

    public ListAdapter(ListSource listSource) {
        this.classId = 0;
        this.source = listSource;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        switch (this.classId) {
            case 0:
                return this.items.size();
            default:
                List list = (List) this.items;
                if (list != null) {
                    return list.size();
                }
                return 0;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.classId) {
            case 0:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_event_comment, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                // Creating this holder also refreshes currentUser and showActions on the adapter.
                return new UserViewHolder(this, inflate);
            default:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_event_image, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                return new ItemViewHolder(this, inflate2);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TextView textView;
        String dateStr;
        switch (this.classId) {
            case 0:
                UserViewHolder holder2 = (UserViewHolder) holder;
                String errorText = null;
                Object item = this.items.get(i);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                WallComment wallComment = (WallComment) item;
                ListAdapter adapter = holder2.adapter;
                MaterialButton materialButton = holder2.followButton;
                TextView subtitleView = holder2.subtitleView;
                // The comment's author, used below for the name and avatar.
                Venue venue = wallComment.venue;
                Integer num = wallComment.createdBy;
                CurrentUser currentUser = (CurrentUser) adapter.currentUser;
                // Example: createdBy 5 with a current user id of 5 and showActions false hides the
                // button. An admin (showActions true) sees it on every comment. With no current
                // user, equals(null) is false and the button shows.
                if (num.equals(currentUser != null ? Integer.valueOf(currentUser.id) : null) && !adapter.showActions) {
                    if (materialButton != null) {
                        materialButton.setVisibility(8);
                    }
                } else {
                    if (materialButton != null) {
                        materialButton.setVisibility(0);
                    }
                }
                String commentText = wallComment.text;
                if (commentText != null && commentText.length() != 0) {
                    if (subtitleView != null) {
                        // Style 0 is normal, which undoes the italic that a recycled row may carry
                        // from an empty comment.
                        subtitleView.setTypeface(Typeface.create(subtitleView.getTypeface(), 0));
                    }
                    if (subtitleView != null) {
                        subtitleView.setText(wallComment.text);
                    }
                } else {
                    // An empty comment hides the button even when the rule above showed it,
                    // because this step runs later.
                    if (materialButton != null) {
                        materialButton.setVisibility(8);
                    }
                    if (subtitleView != null) {
                        // Style 2 is italic, and the external_connection_error string takes the
                        // place of the missing text. If resources are null, the text is set to
                        // null.
                        subtitleView.setTypeface(subtitleView.getTypeface(), 2);
                    }
                    if (subtitleView != null) {
                        Resources resources = subtitleView.getResources();
                        String string = resources != null ? resources.getString(R.string.external_connection_error) : null;
                        if (string != null) {
                            errorText = string;
                        }
                        subtitleView.setText(errorText);
                    }
                }
                TextView dateView = holder2.dateView;
                if (dateView != null) {
                    SimpleDateFormat simpleDateFormat = DateFormats.dateTimeLong;
                    // updatedAt holds seconds; multiplying by 1000L gives the milliseconds Date
                    // expects, shown in the dateTimeLong format.
                    dateStr = simpleDateFormat.format(new Date(wallComment.updatedAt * 1000L));
                    dateView.setText(dateStr);
                }
                // The name and avatar are set only when the comment has a venue.
                if (venue != null && (textView = holder2.nameView) != null) {
                    textView.setText(venue.getName());
                }
                if (venue != null) {
                    ShapeableImageView shapeableImageView = holder2.avatarView;
                    String logoUrl = venue.photo;
                    if (shapeableImageView != null) {
                        ImageLoader.loadImage(shapeableImageView, logoUrl, R.drawable.defaultavatar);
                        return;
                    }
                    return;
                }
                return;
            default:
                ItemViewHolder holder3 = (ItemViewHolder) holder;
                ArrayList arrayList = this.items;
                Labeled labeled = null;
                if (arrayList != null) {
                    // labeled stays null when items is null, and the title and image then receive
                    // null.
                    labeled = (Labeled) g9.m_2.Z(i, arrayList);
                }
                ImageView imageView = holder3.imageView;
                TextView titleView = holder3.titleView;
                if (titleView != null) {
                    titleView.setText(labeled != null ? labeled.getTitle() : null);
                }
                if (imageView != null) {
                    // The image is shown only while showActions is true. It is still loaded below
                    // when hidden, because the load does not check visibility.
                    imageView.setVisibility(holder3.adapter.showActions ? 0 : 8);
                }
                if (imageView != null) {
                    ImageLoader.loadImage(imageView, labeled != null ? labeled.getSubtitle() : null, R.drawable.defaultlogin);
                    return;
                }
                return;
        }
    }

    public ListAdapter(SelectionHandler sourceProvider, CallbackDispatcher callbackDispatcher) {
        this.classId = 1;
        this.source = sourceProvider;
        this.currentUser = callbackDispatcher;
    }
}
