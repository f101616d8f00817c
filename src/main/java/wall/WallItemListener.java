package wall;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.EventViewHolder2;
import app.adapters.ItemActionListener;
import app.core.UserApi;
import app.ui2.ListSource;
import app.ui2.WallCallback;
import app.ui2.WallHost;
import app.util2.AppUtils;
import app.util2.DialogUtils;
import kotlin.Unit;
import pl.elnobex.mkonferencja.activities.VideoActivity;
import pl.elnobex.mkonferencja.activities.WallMessageActivity;
import pl.elnobex.mkonferencja.model.FileInfo;

/**
 * Row callbacks of the wall message screen, for the opened message (its only row) and as the
 * source of its comment list. The taps do what they do on the wall list, on this one message.
 */
public final class WallItemListener implements ItemActionListener, ListSource, WallHost {
    public final WallMessageActivity activity;

    public WallItemListener(WallMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public WallMessageActivity getActivity() {
        return this.activity;
    }

    @Override
    public void onItemDetailsClick(View view, int position) {
        WallMessageActivity.showPhoto(this.activity, view);
    }

    /**
     * The poster or an admin is asked before the message is deleted; anyone else is asked what to
     * report.
     */
    @Override
    public void onHeaderClick(int position) {
        WallMessageActivity activity = this.activity;
        FileInfo message = activity.wallMessage;
        if (message == null) {
            return;
        }
        boolean admin = UserApi.isAdmin();
        if ((activity.session != null && message.createdBy == activity.session.id) || admin) {
            DialogUtils.showDialog(activity, null, activity.getString(2131951737), activity.getString(2131952357),
                    activity.getString(2131952628), () -> {
                        if (activity.wallRepository != null) {
                            if (admin) {
                                activity.wallRepository.deleteWallEntryAsAdmin(message, activity.wallReceiver);
                            } else {
                                activity.wallRepository.deleteOwnWallEntry(message, activity.wallReceiver);
                            }
                        }
                        return Unit.INSTANCE;
                    }, null, 465);
            return;
        }
        WallMessageActivity.showDeleteDialog(activity, message, 0);
    }

    // The message is already open here, so a tap on the row opens nothing more.
    @Override
    public void onItemImageClick(View view, int position) {
    }

    @Override
    public void onItemChecked(int position) {
    }

    @Override
    public void onItemLongClick(View view, int position) {
        FileInfo message = this.activity.wallMessage;
        if (message != null && view instanceof ImageView) {
            WallMessageActivity.showProfile(this.activity, message.venue, (ImageView) view);
        }
    }

    /**
     * Likes or unlikes the message; the screen reloads it when the server has taken the change.
     */
    @Override
    public void onItemMoreClick(View view, int position) {
        WallMessageActivity activity = this.activity;
        FileInfo message = activity.wallMessage;
        if (message == null || activity.wallRepository == null) {
            return;
        }
        if (activity.session != null && message.createdBy == activity.session.id) {
            DialogUtils.showSnackbar(activity, activity.getString(2131952614), activity.findViewById(android.R.id.content));
            return;
        }
        if (view != null) {
            AppUtils.animateScale(view, 1.2f, 1.2f, null, 24);
        }
        activity.resultChanged = true;
        activity.wallRepository.likeWallEntry(message, !message.liked, new WallCallback(activity, 1));
    }

    // Opens the message's photo from the row's photo view.
    @Override
    public void onItemRemoved(int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) this.activity.binding.recyclerView).findViewHolderForAdapterPosition(position);
        if (holder instanceof EventViewHolder2) {
            WallMessageActivity.showPhoto(this.activity, ((EventViewHolder2) holder).photoView);
        }
    }

    @Override
    public void onRefresh() {
        this.activity.loadWall();
    }

    @Override
    public void onItemSwiped(int position) {
        FileInfo message = this.activity.wallMessage;
        if (message == null) {
            return;
        }
        Intent intent = new Intent(this.activity, VideoActivity.class);
        intent.putExtra("url", message.video);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(2130772026, 2130772021);
    }

    /**
     * An admin accepts (2) or rejects (1) the message; the screen reloads it afterwards.
     */
    @Override
    public void onSessionSelected(FileInfo item) {
        if (item != null && this.activity.wallRepository != null) {
            this.activity.wallRepository.moderateWallEntry(item.id, 2, new WallCallback(this.activity, 1));
        }
    }

    @Override
    public void onSessionDeselected(FileInfo item) {
        if (item != null && this.activity.wallRepository != null) {
            this.activity.wallRepository.moderateWallEntry(item.id, 1, new WallCallback(this.activity, 1));
        }
    }
}
