/*
 * Inflates or wraps the schedule layout and keeps typed references to its root FrameLayout and its
 * one RecyclerView. Every inflate overload ends in bind, which looks the list up by id and builds
 * the instance. A layout without that id therefore fails at once, not later in a caller.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_schedule}, in the form the view-binding generator writes. */
public final class ScheduleBinding {
    public final FrameLayout root;

    public final RecyclerView recyclerView;

    public ScheduleBinding(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ScheduleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false, so the parent only supplies layout parameters; the view
        // is added by hand below, and only when asked.
        View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScheduleBinding bind(View rootView) {
        int id;
        // The labeled block lets a failed lookup jump to the error path while id still holds the
        // id that was not found.
        missingId: {
            id = R.id.schedule_list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootView must itself be a FrameLayout, or this cast throws ClassCastException.
            return new ScheduleBinding((FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
