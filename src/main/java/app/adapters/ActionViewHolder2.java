/*
 * Builds a list row with a divider, an icon, a title, two text buttons and an image button, and
 * wires its clicks. The constructor caches each child view and gives both text buttons the
 * caller's shared click listener. The row itself dispatches through ClickDispatcher with code 9
 * and this holder. The model passed in is kept for later use. When a configuration is present, all
 * three buttons take its primary color.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.base.ClickDispatcher;
import app.screens.ActionModel;
import app.sync.AppConfig;
import views.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import pl.elnobex.mkonferencja.R;

public final class ActionViewHolder2 extends RecyclerView.ViewHolder {
    public final View dividerView;
    public final ImageView iconView;
    public final TextView titleView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ImageButton actionButton;
    /**
     * Set once in the constructor, so the holder stays tied to this one model.
     */
    public final ActionModel model;

    public ActionViewHolder2(AppConfig config, View view, ActionModel model, View.OnClickListener onClickListener) {
        super(view);
        this.model = model;
        View findViewById = view.findViewById(R.id.item_line);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.dividerView = findViewById;
        View findViewById2 = view.findViewById(R.id.item_thumb);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.iconView = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.item_text);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.titleView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.item_primary_button);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.primaryButton = (MaterialButton) findViewById4;
        View findViewById5 = view.findViewById(R.id.item_secondary_button);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.secondaryButton = (MaterialButton) findViewById5;
        View findViewById6 = view.findViewById(R.id.item_action);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.actionButton = (ImageButton) findViewById6;
        this.primaryButton.setOnClickListener(onClickListener);
        this.secondaryButton.setOnClickListener(onClickListener);
        // Both text buttons share one listener, and only the secondary button carries this tagged
        // value, so code that reads the tag can tell the two apart.
        this.secondaryButton.setTag(1234512345, "save");
        // The image button starts disabled, and nothing in this constructor enables it.
        this.actionButton.setEnabled(false);
        // Without a configuration, the buttons keep their layout colors.
        if (config != null) {
            ViewUtils.tintImageButton(this.actionButton, config.colorPrimary);
            ViewUtils.tintButton(this.primaryButton, config.colorPrimary);
            ViewUtils.tintButton(this.secondaryButton, config.colorPrimary);
        }
        view.setOnClickListener(new ClickDispatcher(9, this));
    }
}
