/*
 * Gives typed access to the cards list layout: an error message, a RecyclerView and a
 * swipe-to-refresh container. inflate builds the tree and calls bind, which finds each child by id
 * in turn and wraps the error text in a ViewBinder. bind returns the filled binding, or throws
 * naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui2.ViewBinder;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_items_cards}, in the form the view-binding generator writes. */
public final class FragmentItemsCardsBinding {
    public final RelativeLayout root;

    /**
     * Holds the error TextView wrapped in a ViewBinder of kind 20, not the bare view.
     */
    public final ViewBinder errorMessage;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeContainer;

    public FragmentItemsCardsBinding(RelativeLayout root, ViewBinder errorMessage, RecyclerView recyclerView, SwipeRefreshLayout swipeContainer) {
        this.root = root;
        this.errorMessage = errorMessage;
        this.recyclerView = recyclerView;
        this.swipeContainer = swipeContainer;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static FragmentItemsCardsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params but is not attached to.
     */
    public static FragmentItemsCardsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentItemsCardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout's root is returned. It is added to the parent by
        // hand only when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_items_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentItemsCardsBinding bind(View rootView) {
        // Tracks the id under lookup so the error after the block can name it.
        int id;
        missingId: {
            id = R.id.error_message;
            View errorMessageView = rootView.findViewById(id);
            if (errorMessageView == null) {
                break missingId;
            }
            // The found view is cast to TextView before wrapping. A view of another type under
            // error_message throws ClassCastException, not the missing-view error.
            ViewBinder errorMessage = new ViewBinder(20, (TextView) errorMessageView);

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_container;
            SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
            // A missing swipe_container breaks out just like the earlier lookups.
            if (swipeContainer == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a RelativeLayout.
            return new FragmentItemsCardsBinding((RelativeLayout) rootView, errorMessage, recyclerView, swipeContainer);
        }
        // Reached only through a break. getResourceName turns the id into a readable name such as
        // "pl.elnobex.mkonferencja:id/swipe_container".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
