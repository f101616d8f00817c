/*
 * Caches the views of the wall message screen: the list with its pull-to-refresh wrapper, the
 * message input and send button, a progress bar and an extended floating action button. inflate
 * creates the tree detached, attaches it on request and calls bind. bind checks eight ids in order
 * and throws, naming the first one missing. Three alias fields hand out the same list, refresh and
 * input views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.activity_wall_message}, in the form the view-binding generator writes. */
public final class WallMessageBinding {
    public final ConstraintLayout root;

    public final ExtendedFloatingActionButton fab;

    public final TextInputEditText input;

    public final MaterialButton sendButton;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    // Callers also reach some of the views above under these names.
    public final SwipeRefreshLayout swipeRefresh;

    public final TextInputEditText messageInput;

    public final RecyclerView recycler;

    public WallMessageBinding(ConstraintLayout root, ExtendedFloatingActionButton fab, TextInputEditText input, MaterialButton sendButton, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.fab = fab;
        this.input = input;
        this.sendButton = sendButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        // swipeRefresh, messageInput and recycler are the same objects as refreshLayout, input and
        // recyclerView, so either name of each pair can be used interchangeably.
        this.swipeRefresh = refreshLayout;
        this.messageInput = input;
        this.recycler = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static WallMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WallMessageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static WallMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root; attaching by hand requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.activity_wall_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WallMessageBinding bind(View rootView) {
        int id;
        // Every step writes id before its lookup, so after any break id holds exactly the id that
        // was not found.
        missingId: {
            id = R.id.wall_message_fab;
            ExtendedFloatingActionButton fab = rootView.findViewById(id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.message_input;
            TextInputEditText input = rootView.findViewById(id);
            if (input == null) {
                break missingId;
            }

            id = R.id.button_send_message;
            MaterialButton sendButton = rootView.findViewById(id);
            if (sendButton == null) {
                break missingId;
            }

            // message_bar and, further down, message_input_layout must exist in the layout, but
            // they are only checked; no field keeps them.
            id = R.id.message_bar;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.send_progress;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.wall_message_list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.wall_message_refresh;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.message_input_layout;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout for this cast. The arguments follow
            // lookup order, minus the two presence-only ids.
            return new WallMessageBinding((ConstraintLayout) rootView, fab, input, sendButton, progressBar, recyclerView, refreshLayout);
        }
        // Reached only by a break. For example, a layout lacking send_progress passes the first
        // four checks, then throws with send_progress's resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
