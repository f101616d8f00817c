/*
 * Binds the wall layout, where a message bar with a rich-text input, send and attach buttons and a
 * photo preview sits beside a refreshable RecyclerView of posts. bind resolves nine required
 * children, plus one that is only checked for presence, and throws NullPointerException naming the
 * first missing id. The constructor fills many alias fields, each pointing at one of the ten
 * primary views. Several names therefore reach one widget, and the alias names do not match the
 * ids behind them: for example, emptyView and title both hold the message_bar layout.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui2.ViewBinder;
import com.google.android.material.button.MaterialButton;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.view.RichEditText;

/** View binding for layout {@code R.layout.fragment_wall}, in the form the view-binding generator writes. */
public final class PostEditorBinding {
    public final RelativeLayout root;

    /**
     * Holds the view with id message_input.
     */
    public final RichEditText input;

    /**
     * ViewBinder around the TextView with id empty_view.
     */
    public final ViewBinder titleBinder;

    /**
     * Holds the button with id button_send_message.
     */
    public final MaterialButton postButton;

    /**
     * Holds the button with id button_attach.
     */
    public final MaterialButton cancelButton;

    /**
     * Holds the image with id wall_photo_preview.
     */
    public final ImageView photoView;

    /**
     * Holds the LinearLayout with id message_bar, not the empty_view text.
     */
    public final LinearLayout emptyView;

    /**
     * Holds the bar with id send_progress.
     */
    public final ProgressBar progressBar;

    /**
     * Holds the list with id wall_list.
     */
    public final RecyclerView recyclerView;

    /**
     * Holds the layout with id wall_refresh.
     */
    public final SwipeRefreshLayout refreshLayout;

    // Callers also reach some of the views above under these names.
    public final LinearLayout anchor;

    /**
     * anchor, anchorView, attachmentLayout and title are all the message_bar layout.
     */
    public final LinearLayout anchorView;

    public final LinearLayout attachmentLayout;

    public final LinearLayout title;

    /**
     * attachButton and shareButton are both the button_attach button.
     */
    public final MaterialButton attachButton;

    /**
     * avatarImage and image are both the wall_photo_preview image.
     */
    public final ImageView avatarImage;

    /**
     * editor and titleText are both the message_input field.
     */
    public final RichEditText editor;

    public final RichEditText titleText;

    /**
     * loadingView and sendButton are both the button_send_message button.
     */
    public final MaterialButton loadingView;

    public final MaterialButton sendButton;

    public final MaterialButton shareButton;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Same ViewBinder instance as titleBinder.
     */
    public final ViewBinder viewBinder;

    public final ImageView image;

    public PostEditorBinding(RelativeLayout root, RichEditText input, ViewBinder titleBinder, MaterialButton postButton, MaterialButton cancelButton, ImageView photoView, LinearLayout emptyView, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.input = input;
        this.titleBinder = titleBinder;
        this.postButton = postButton;
        this.cancelButton = cancelButton;
        this.photoView = photoView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        // Each alias is filled from a constructor argument, so the alias always matches the
        // primary field it copies, even when the constructor is called directly.
        this.anchor = (LinearLayout) emptyView;
        this.anchorView = (LinearLayout) emptyView;
        this.attachmentLayout = (LinearLayout) emptyView;
        this.title = (LinearLayout) emptyView;
        this.attachButton = (MaterialButton) cancelButton;
        this.avatarImage = (ImageView) photoView;
        this.editor = (RichEditText) input;
        this.titleText = (RichEditText) input;
        this.loadingView = (MaterialButton) postButton;
        this.sendButton = (MaterialButton) postButton;
        this.shareButton = (MaterialButton) cancelButton;
        this.swipeRefresh = (SwipeRefreshLayout) refreshLayout;
        this.viewBinder = (ViewBinder) titleBinder;
        this.image = (ImageView) photoView;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static PostEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PostEditorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static PostEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false returns the layout root itself; addView attaches it only when asked and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PostEditorBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.message_input;
            RichEditText input = rootView.findViewById(id);
            if (input == null) {
                break missingId;
            }

            id = R.id.empty_view;
            View titleBinderView = rootView.findViewById(id);
            if (titleBinderView == null) {
                break missingId;
            }
            // 20 is passed to ViewBinder unchanged; the cast throws ClassCastException if
            // empty_view is not a TextView.
            ViewBinder titleBinder = new ViewBinder(20, (TextView) titleBinderView);

            // wall_editor_frame must exist for binding to succeed, but no reference to it is kept.
            id = R.id.wall_editor_frame;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.button_send_message;
            MaterialButton postButton = rootView.findViewById(id);
            if (postButton == null) {
                break missingId;
            }

            id = R.id.button_attach;
            MaterialButton cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.wall_photo_preview;
            ImageView photoView = rootView.findViewById(id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.message_bar;
            LinearLayout emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.send_progress;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.wall_list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.wall_refresh;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The wall layout root must be a RelativeLayout, or this cast throws
            // ClassCastException.
            return new PostEditorBinding((RelativeLayout) rootView, input, titleBinder, postButton, cancelButton, photoView, emptyView, progressBar, recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
