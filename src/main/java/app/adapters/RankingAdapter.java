/*
 * Shows a ranking list of Venue records with name, company, point score, badge and photo. setItems
 * stores the list in display order and, when ranks are shown, also keeps a sorted copy whose first
 * three entries pick the special score colors in getView. The logged-in user's record id, read
 * once in the constructor, marks that user's own row with a highlight background. Rows are reused
 * through an ItemHolder in the view tag, so getView resets every color, visibility and background
 * it may change.
 */
package app.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Collections;

import app.crashlytics.RankComparator;
import app.core.UserApi;
import pl.elnobex.mkonferencja.model.CurrentUser;
import app.model.Venue;
import app.sync.ImageLoader;
import pl.elnobex.mkonferencja.R;

public final class RankingAdapter extends BaseContextAdapter {
    public final LayoutInflater inflater;
    /**
     * Whether scores and top-three colors are shown; also decides whether setItems builds
     * sortedItems.
     */
    public boolean showRanks;

    /**
     * Sorted copy of items, rebuilt only when setItems runs with showRanks true; otherwise it
     * keeps its previous value, which getView reads only while showRanks is true.
     */
    public ArrayList sortedItems;

    public ArrayList items;

    /**
     * Record id of the logged-in user, left at 0 when nobody is logged in or no profile is
     * returned.
     */
    public int currentUserId;

    public RankingAdapter(Context ctx, boolean showRanks, ArrayList items) {
        super(ctx);
        this.showRanks = showRanks;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) ctx.getSystemService("layout_inflater");
        this.setItems(items, showRanks);
        Handler mHandler = new Handler(Looper.getMainLooper());
        Context appContext = ctx.getApplicationContext();

        if (UserApi.isLoggedIn()) {
            CurrentUser profile = UserApi.getProfile();
            if (profile != null) {
                this.currentUserId = profile.id;
            }
        }
    }

    /**
     * Use this rather than assigning items directly, because it keeps sortedItems in step and
     * triggers the redraw through notifyDataSetChanged.
     */
    public final void setItems(ArrayList items, boolean showRanks) {
        this.showRanks = showRanks;
        this.items = items;
        if (showRanks) {
            // Sorting a copy leaves items in its given order for display while the copy only ranks
            // them.
            this.sortedItems = new ArrayList(this.items);
            Collections.sort(this.sortedItems, new RankComparator(15));
        }
        notifyDataSetChanged();
    }
    @Override  public int getCount() {
        int count;
        ArrayList items = this.items;
        if (items != null) {
            count = items.size();
        } else {
            count = 0;
        }
        return count;
    }
    @Override  public Object getItem(int i) {
        return (Venue) this.items.get(i);
    }

    @Override public long getItemId(int position) {
        return 0L;
    }
    @Override  public View getView(int position, View row, ViewGroup parent) {
        View cell;
        ItemHolder holder;
        if (row == null) {
            holder = new ItemHolder();
            cell = this.inflater.inflate(R.layout.cell_ranking, parent, false);
            holder.root = cell;
            holder.nameView = (TextView) cell.findViewById(R.id.txt_name);
            holder.titleView = (TextView) cell.findViewById(R.id.txt_title);
            holder.scoreView = (TextView) cell.findViewById(R.id.txt_ranking_score);
            holder.rankBadge = (TextView) cell.findViewById(R.id.txt_badge);
            holder.rankIcon = (ImageView) cell.findViewById(R.id.img_ranking);
            holder.photo = (ShapeableImageView) cell.findViewById(R.id.img_photo);
            ImageView iconView = (ImageView) cell.findViewById(2131362392);
            // Only a starting value; the bind below sets these colors again for every position.
            holder.rankIcon.setColorFilter(this.getSettings().colorAccent);
            holder.scoreView.setTextColor(this.getSettings().colorAccent);
            holder.rankBadge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_competition_4, 0, 0, 0);
            holder.rankBadge.setText(cell.getContext().getString(R.string.rank));
            cell.setTag(holder);
        } else {
            holder = (ItemHolder) row.getTag();
            cell = row;
        }

        Venue item = (Venue) this.items.get(position);

        holder.titleView.setText(item.getName());
        holder.nameView.setText(item.company);
        holder.rankIcon.setVisibility(View.VISIBLE);
        holder.scoreView.setVisibility(View.VISIBLE);
        // Reset to the accent color on every bind because a recycled row may still carry a
        // top-three color.
        holder.rankIcon.setColorFilter(this.getSettings().colorAccent);
        holder.scoreView.setTextColor(this.getSettings().colorAccent);
        if (this.showRanks) {
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.scoreView.setVisibility(View.VISIBLE);
            holder.scoreView.setText(String.valueOf(item.gamificationPoints));
        } else {
            holder.rankIcon.setVisibility(View.GONE);
            holder.scoreView.setVisibility(View.GONE);
        }

        if (this.showRanks) {
            if (item.gamificationPoints > 0) {
                // Compares record ids with the first three sorted entries and skips any rank the
                // list is too short to have; rows with zero or fewer points keep the accent color.
                // Example: with sorted ids 7, 3 only ids 7 and 3 get colorExtra1 and colorExtra2.
                if (this.sortedItems.size() > 0 && item.recordId == ((Venue) this.sortedItems.get(0)).recordId) {
                    holder.rankIcon.setColorFilter(this.getSettings().colorExtra1);
                    holder.scoreView.setTextColor(this.getSettings().colorExtra1);
                } else if (this.sortedItems.size() > 1 && item.recordId == ((Venue) this.sortedItems.get(1)).recordId) {
                    holder.rankIcon.setColorFilter(this.getSettings().colorExtra2);
                    holder.scoreView.setTextColor(this.getSettings().colorExtra2);
                } else if (this.sortedItems.size() > 2 && item.recordId == ((Venue) this.sortedItems.get(2)).recordId) {
                    holder.rankIcon.setColorFilter(this.getSettings().colorExtra3);
                    holder.scoreView.setTextColor(this.getSettings().colorExtra3);
                }
            }
        } else {
            holder.rankIcon.setVisibility(View.GONE);
            holder.scoreView.setVisibility(View.GONE);
        }

        if (item.rankLevel > 0) {
            holder.rankBadge.setVisibility(View.VISIBLE);
        } else {
            holder.rankBadge.setVisibility(View.GONE);
        }

        // The current user's row gets the rankBackground color; every other row clears its
        // background so a reused highlight does not stay.
        if (item.recordId == this.currentUserId) {
            holder.root.setBackgroundColor(cell.getResources().getColor(R.color.rankBackground));
        } else {
            holder.root.setBackground(null);
        }

        String imageUrl = item.photo;
        // The person drawable is the placeholder for the photo.
        ImageLoader.loadImage(holder.photo, imageUrl, R.drawable.ic_personal_user_2);
        return cell;
    }
}
