/*
 * Holds the views of one message row for MessageListAdapter and wires its clicks when the row is
 * created. The constructor requires the container, title, description, avatar, delete icon and
 * delete button, and it throws at once if any of them is missing. The date view and thumbnail
 * frame are looked up without a check and may be null. The delete button hands this holder, the
 * onDelete handler and the adapter to a MultiClickListener. The avatar and the delete icon both go
 * to PhotoClickListener, told apart by a last argument of 0 or 1.
 */
package app.adapters;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.R;
import app.dispatch2.ActionHandler;
import app.recycler.PartHolder;
import app.sync.AppConfig;
import app.ui2.MultiClickListener;

public final class ItemHolder2 extends PartHolder {

    public final MessageListAdapter owner;
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView dateView;
    public final FrameLayout thumbnailFrame;
    public final ShapeableImageView avatarImage;
    public final ImageView deleteIcon;
    public final MaterialButton deleteButton;

    public ItemHolder2(MessageListAdapter messageListAdapter, AppConfig appConfig, View view, ActionHandler actionHandler) {
        super(view);
        // A null onDelete handler throws here, before any view is looked up.
        Intrinsics.checkNotNullParameter(actionHandler, "onDelete");
        this.owner = messageListAdapter;
        View findViewById = view.findViewById(R.id.iconLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.container = (LinearLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.message_item_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.titleView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.message_item_description);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.descriptionView = (TextView) findViewById3;
        this.dateView = (TextView) view.findViewById(R.id.message_item_date);
        this.thumbnailFrame = (FrameLayout) view.findViewById(R.id.IconFrame);
        View findViewById4 = view.findViewById(R.id.sivMessageItem);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.avatarImage = (ShapeableImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.sivMessageDelete);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        ImageView imageView = (ImageView) findViewById5;
        this.deleteIcon = imageView;
        View findViewById6 = view.findViewById(R.id.llMessageDelete);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        MaterialButton materialButton = (MaterialButton) findViewById6;
        this.deleteButton = materialButton;
        // LinkMovementMethod makes links inside the description tappable, and setClickable keeps
        // the view receiving the touches this needs.
        this.descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        this.descriptionView.setClickable(true);
        TextView textView = this.dateView;
        // The date view may be absent, so the AppConfig.colorChatNameText color is applied only
        // when it exists.
        if (textView != null) {
            textView.setTextColor(appConfig.colorChatNameText);
        }
        materialButton.setOnClickListener(new MultiClickListener(this, actionHandler, messageListAdapter, 4));
        this.avatarImage.setOnClickListener(new PhotoClickListener(this, messageListAdapter, 0));
        imageView.setOnClickListener(new PhotoClickListener(this, messageListAdapter, 1));
    }
}
