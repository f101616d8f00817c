/*
 * Caches the views of one comment row. On creation it writes the current user's profile and admin
 * flag into the owning ListAdapter, whose binding then reads them. Every view lookup may return
 * null, and each later use is guarded. The avatar and the toggle button forward clicks to
 * WallMessageClickListener with codes 0 and 1.
 */
package app.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.core.UserApi;

import kotlin.jvm.internal.Intrinsics;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;

public final class UserViewHolder extends RecyclerView.ViewHolder {
    public final ListAdapter adapter;
    public final TextView subtitleView;
    public final TextView nameView;
    public final TextView dateView;
    public final ShapeableImageView avatarView;
    public final MaterialButton followButton;

    public UserViewHolder(ListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        MKApp instance = MKApp.instance;
        Intrinsics.checkNotNull(instance);
        Context applicationContext = instance.getApplicationContext();
        new Handler(Looper.getMainLooper());
        applicationContext.getApplicationContext();
        Intrinsics.checkNotNull(MKApp.instance);
        // This runs for every holder created, and RecyclerView creates a holder before binding it,
        // so the adapter has a fresh profile and admin flag before a row is bound.
        adapter.currentUser = UserApi.getProfile();
        adapter.showActions = UserApi.isAdmin();
        this.subtitleView = (TextView) view.findViewById(R.id.participant_username);
        this.nameView = (TextView) view.findViewById(R.id.participant_fullname);
        this.dateView = (TextView) view.findViewById(R.id.participant_date);
        this.avatarView = (ShapeableImageView) view.findViewById(R.id.participant_avatar);
        this.followButton = (MaterialButton) view.findViewById(R.id.btn_select_toggle);
        ShapeableImageView shapeableImageView = this.avatarView;
        if (shapeableImageView != null) {
            shapeableImageView.setOnClickListener(new WallMessageClickListener(this, adapter, 0));
        }
        // Admins get the heart_minus icon on every row and others get heart_plus. The icon is
        // fixed here; binding only changes the button's visibility.
        if (adapter.showActions) {
            MaterialButton materialButton = this.followButton;
            if (materialButton != null) {
                materialButton.setIconResource(R.drawable.heart_minus);
            }
        } else {
            MaterialButton materialButton2 = this.followButton;
            if (materialButton2 != null) {
                materialButton2.setIconResource(R.drawable.heart_plus);
            }
        }
        MaterialButton materialButton3 = this.followButton;
        if (materialButton3 != null) {
            materialButton3.setOnClickListener(new WallMessageClickListener(this, adapter, 1));
        }
    }
}
