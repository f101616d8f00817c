/*
 * Binds a screen with a RelativeLayout root, a header view wrapped in a ViewBinder and a
 * RecyclerView found under R.id.recyclerView2. inflate reaches bind through the three-argument
 * overload. bind throws a NullPointerException naming the first of the two ids it cannot find.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ui2.ViewBinder;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_multi_recycler2}, in the form the view-binding generator writes. */
public final class MeetingsBinding {
    public final RelativeLayout root;

    /**
     * A ViewBinder that bind creates around the TextView under R.id.headerContainer, not a view.
     */
    public final ViewBinder binder;

    public final RecyclerView recyclerView;

    public MeetingsBinding(RelativeLayout root, ViewBinder binder, RecyclerView recyclerView) {
        this.root = root;
        this.binder = binder;
        this.recyclerView = recyclerView;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static MeetingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeetingsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static MeetingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attach false keeps the return value the inflated root, which bind casts to
        // RelativeLayout; a null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.fragment_multi_recycler2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeetingsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.headerContainer;
            View binderView = rootView.findViewById(id);
            if (binderView == null) {
                break missingId;
            }
            // The header is cast to TextView before wrapping, so a non-text view under that id
            // throws ClassCastException; 20 goes to ViewBinder as given.
            ViewBinder binder = new ViewBinder(20, (TextView) binderView);

            id = R.id.recyclerView2;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new MeetingsBinding((RelativeLayout) rootView, binder, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
