/*
 * Inflates or wraps the screen_business_card layout and keeps typed references to its root
 * ConstraintLayout, three MaterialButtons, a RecyclerView, a SwipeRefreshLayout and a TextView.
 * bind checks seven ids in order and throws a NullPointerException naming the first one absent.
 * Three alias fields give second names to the group button, the waiting text and the refresh
 * layout, for callers that use those names.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.screen_business_card}, in the form the view-binding generator writes. */
public final class StreamBinding {
    public final ConstraintLayout root;

    public final MaterialButton turnOnBluetoothButton;

    public final MaterialButton qrCodeButton;

    public final MaterialButton groupButton;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView waitingForCard;

    // Callers also reach some of the views above under these names.
    public final MaterialButton button;

    public final TextView emptyView;

    public final SwipeRefreshLayout swipeRefresh;

    public StreamBinding(ConstraintLayout root, MaterialButton turnOnBluetoothButton, MaterialButton qrCodeButton, MaterialButton groupButton, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView waitingForCard) {
        this.root = root;
        this.turnOnBluetoothButton = turnOnBluetoothButton;
        this.qrCodeButton = qrCodeButton;
        this.groupButton = groupButton;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.waitingForCard = waitingForCard;
        // These casts are to each parameter's own type and change nothing. Each alias is the very
        // object of its original field, so a listener set through button is on groupButton.
        this.button = (MaterialButton) groupButton;
        this.emptyView = (TextView) waitingForCard;
        this.swipeRefresh = (SwipeRefreshLayout) swipeRefreshLayout;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static StreamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StreamBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static StreamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_business_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StreamBinding bind(View rootView) {
        int id;
        missingId: {
            // Each step stores the id before the lookup so the error path can name it; a missing
            // view jumps past the constructor call.
            id = R.id.turnOnBluetoothButton;
            MaterialButton turnOnBluetoothButton = rootView.findViewById(id);
            if (turnOnBluetoothButton == null) {
                break missingId;
            }

            id = R.id.qrCodeButton;
            MaterialButton qrCodeButton = rootView.findViewById(id);
            if (qrCodeButton == null) {
                break missingId;
            }

            id = R.id.groupButton;
            MaterialButton groupButton = rootView.findViewById(id);
            if (groupButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.waitingForCard;
            TextView waitingForCard = rootView.findViewById(id);
            if (waitingForCard == null) {
                break missingId;
            }

            // toolbarContainer must exist for bind to succeed, but it is not kept in any field.
            id = R.id.toolbarContainer;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new StreamBinding((ConstraintLayout) rootView, turnOnBluetoothButton, qrCodeButton, groupButton, recyclerView, swipeRefreshLayout, waitingForCard);
        }
        // getResourceName turns the int id into its package:type/name form for the message. It
        // throws Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
