/*
 * Binds the meeting slots screen: a FrameLayout root holding a RecyclerView of slots and a
 * SwipeRefreshLayout. The inflate overloads pass through to the three-argument form, which
 * inflates unattached, adds the view to the parent when asked and calls bind. bind fails with a
 * NullPointerException naming R.id.slots_list or R.id.slots_refresh, whichever it finds missing
 * first.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_meeting_slots}, in the form the view-binding generator writes. */
public final class MeetingSlotsBinding {
    public final FrameLayout root;

    public final RecyclerView slotsList;

    public final SwipeRefreshLayout swipeRefresh;

    public MeetingSlotsBinding(FrameLayout root, RecyclerView slotsList, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.slotsList = slotsList;
        this.swipeRefresh = swipeRefresh;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static MeetingSlotsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeetingSlotsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static MeetingSlotsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view the layout root, which bind casts to FrameLayout;
        // with attachToParent true a null parent makes addView throw.
        View root = inflater.inflate(R.layout.fragment_meeting_slots, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeetingSlotsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.slots_list;
            RecyclerView slotsList = rootView.findViewById(id);
            if (slotsList == null) {
                break missingId;
            }

            // slotsList is checked before this, so when both views are absent only R.id.slots_list
            // is reported.
            id = R.id.slots_refresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            return new MeetingSlotsBinding((FrameLayout) rootView, slotsList, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
