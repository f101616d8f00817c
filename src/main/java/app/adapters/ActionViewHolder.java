/*
 * Binds the views of one item_offer row, tints its icons with the adapter's accent colour and
 * wires each clickable control to an ActionClickListener2 carrying its action number. The holder
 * keeps its PageAdapter, which onBindViewHolder reads back through the holder. Its construction
 * also updates that adapter's hasFooter flag.
 */
package app.adapters;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapter.BaseViewHolder;
import app.core.UserApi;
import views.ViewUtils;
import pl.elnobex.mkonferencja.R;

public final class ActionViewHolder extends BaseViewHolder {
    public final PageAdapter adapter;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView timeView;
    public final MaterialButton acceptButton;
    public final MaterialButton declineButton;
    public final TextView descriptionView;
    public final ImageView avatarView;
    public final FloatingActionButton fab;

    public ActionViewHolder(PageAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View child = view.findViewById(R.id.tv_item_offer_title);
        this.titleView = (TextView) child;
        child = view.findViewById(R.id.tv_item_offer_date);
        this.subtitleView = (TextView) child;
        child = view.findViewById(R.id.tv_item_offer_location);
        this.timeView = (TextView) child;
        child = view.findViewById(R.id.btn_item_offer_accept);
        this.acceptButton = (MaterialButton) child;
        child = view.findViewById(R.id.btn_item_offer_decline);
        this.declineButton = (MaterialButton) child;
        child = view.findViewById(R.id.tv_item_offer_content);
        this.descriptionView = (TextView) child;
        child = view.findViewById(R.id.iv_item_offer_image);
        this.avatarView = (ImageView) child;
        child = view.findViewById(R.id.btn_item_offer_photo);
        this.fab = (FloatingActionButton) child;
        // Every holder created rewrites this adapter-wide flag from the current user's role.
        // PageAdapter.onBindViewHolder reads it to decide whether group names appear, so it
        // reflects the role at the latest holder creation.
        adapter.hasFooter = UserApi.isAdminOrPusher();
        // Lets links inside the description text respond to taps.
        this.descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        this.descriptionView.setClickable(true);
        this.timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_20dp, 0);

        // Index 2 of getCompoundDrawables is the right-hand drawable, the arrow set just above.
        // This line must follow that call, or the slot would be empty.
        this.timeView.getCompoundDrawables()[2].setColorFilter(new PorterDuffColorFilter(adapter.accentColor, PorterDuff.Mode.SRC_ATOP));
        this.acceptButton.setIconTint(ColorStateList.valueOf(adapter.accentColor));
        this.declineButton.setIconTint(ColorStateList.valueOf(adapter.accentColor));
        ViewUtils.setTint(this.fab, adapter.accentColor);
        // Action numbers 0 to 3 select the branches of ActionClickListener2.onClick.
        this.acceptButton.setOnClickListener(new ActionClickListener2(this, adapter, 0));
        this.declineButton.setOnClickListener(new ActionClickListener2(this, adapter, 1));
        this.avatarView.setOnClickListener(new ActionClickListener2(this, adapter, 2));
        this.fab.setOnClickListener(new ActionClickListener2(this, adapter, 3));
    }
}
