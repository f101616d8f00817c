/*
 * Binds one layout holding a list, a text input inside a LinearLayout row, two buttons, an image,
 * a progress bar, a refresh container and an extended floating button. inflate creates the tree
 * detached, optionally adds it to a parent, and hands the root to bind. bind resolves ten required
 * ids in order and throws on the first miss. The view found for chat_empty is wrapped in a
 * ViewBinder at bind time, so callers get that wrapper and not the TextView. Every stored view is
 * also exposed under one or more alias fields that refer to the same objects.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui2.ViewBinder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.view.RichEditText;

/** View binding for layout {@code R.layout.fragment_chat}, in the form the view-binding generator writes. */
public final class ConferenceBinding {
    public final CoordinatorLayout root;

    /**
     * The ViewBinder built in bind around the chat_empty TextView; the raw TextView has no field
     * of its own.
     */
    public final ViewBinder empty;

    public final ExtendedFloatingActionButton floatMessages;

    public final RichEditText input;

    public final LinearLayout inputContainer;

    public final RecyclerView list;

    public final ImageView preview;

    public final ProgressBar progress;

    public final MaterialButton send;

    public final SwipeRefreshLayout swipe;

    public final MaterialButton upload;

    // Callers also reach some of the views above under these names.
    public final LinearLayout anchor;

    public final LinearLayout anchorView;

    public final LinearLayout container;

    public final LinearLayout inputBar;

    public final MaterialButton attachButton;

    public final RecyclerView contentView;

    public final RecyclerView messageList;

    public final ImageView image;

    public final RichEditText messageInput;

    public final MaterialButton sendButton;

    public final SwipeRefreshLayout swipeRefresh;

    public final ProgressBar progress1;

    public final ViewBinder emptyLayout;

    public final RecyclerView recyclerView;

    public final ExtendedFloatingActionButton scrollView;

    public final ImageView imageView;

    public ConferenceBinding(CoordinatorLayout root, ViewBinder empty, ExtendedFloatingActionButton floatMessages, RichEditText input, LinearLayout inputContainer, RecyclerView list, ImageView preview, ProgressBar progress, MaterialButton send, SwipeRefreshLayout swipe, MaterialButton upload) {
        this.root = root;
        this.empty = empty;
        this.floatMessages = floatMessages;
        this.input = input;
        this.inputContainer = inputContainer;
        this.list = list;
        this.preview = preview;
        this.progress = progress;
        this.send = send;
        this.swipe = swipe;
        this.upload = upload;
        // anchor, anchorView, container and inputBar all refer to inputContainer. Each cast is to
        // the same type, so a listener or visibility change made through any of these names acts
        // on one LinearLayout.
        this.anchor = (LinearLayout) inputContainer;
        this.anchorView = (LinearLayout) inputContainer;
        this.container = (LinearLayout) inputContainer;
        this.inputBar = (LinearLayout) inputContainer;
        this.attachButton = (MaterialButton) upload;
        // contentView, messageList and recyclerView below all hold list. image and imageView both
        // hold preview. attachButton is upload and sendButton is send.
        this.contentView = (RecyclerView) list;
        this.messageList = (RecyclerView) list;
        this.image = (ImageView) preview;
        this.messageInput = (RichEditText) input;
        this.sendButton = (MaterialButton) send;
        this.swipeRefresh = (SwipeRefreshLayout) swipe;
        this.progress1 = (ProgressBar) progress;
        // emptyLayout is the same ViewBinder instance as empty, not a second wrapper, and
        // scrollView is the floatMessages button.
        this.emptyLayout = (ViewBinder) empty;
        this.recyclerView = (RecyclerView) list;
        this.scrollView = (ExtendedFloatingActionButton) floatMessages;
        this.imageView = (ImageView) preview;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ConferenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConferenceBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * The root is inflated unattached and added manually, so bind always gets the layout root.
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    public static ConferenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id before checking, so a break leaves id on the failing view, and its
     * resource name goes into the exception message. For example, if chat_input is missing, the
     * empty view and the floating button are found, id becomes R.id.chat_input, and the exception
     * names it.
     */
    public static ConferenceBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.chat_empty;
            View emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            // The wrapper is built as soon as the view is found, before later lookups. The cast
            // throws ClassCastException if chat_empty is not a TextView. The constant 20 is the
            // same first argument used by every ViewBinder built in these bindings.
            ViewBinder empty = new ViewBinder(20, (TextView) emptyView);

            id = R.id.chat_new_messages;
            ExtendedFloatingActionButton floatMessages = rootView.findViewById(id);
            if (floatMessages == null) {
                break missingId;
            }

            id = R.id.chat_input;
            RichEditText input = rootView.findViewById(id);
            if (input == null) {
                break missingId;
            }

            id = R.id.chat_input_container;
            LinearLayout inputContainer = rootView.findViewById(id);
            if (inputContainer == null) {
                break missingId;
            }

            id = R.id.chat_list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.chat_preview;
            ImageView preview = rootView.findViewById(id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.chat_progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.chat_send;
            MaterialButton send = rootView.findViewById(id);
            if (send == null) {
                break missingId;
            }

            id = R.id.chat_swipe;
            SwipeRefreshLayout swipe = rootView.findViewById(id);
            if (swipe == null) {
                break missingId;
            }

            id = R.id.chat_upload;
            MaterialButton upload = rootView.findViewById(id);
            if (upload == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout or the cast throws. Arguments follow the
            // constructor's order, and send and upload share a type, so swapping them would still
            // compile.
            return new ConferenceBinding((CoordinatorLayout) rootView, empty, floatMessages, input, inputContainer, list, preview, progress, send, swipe, upload);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
