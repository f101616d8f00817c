/*
 * Binds the ranking list layout, whose FrameLayout root holds a ListView and a SwipeRefreshLayout.
 * inflate creates the tree, attaches it only when asked, and calls bind. bind finds both views by
 * ID and throws a NullPointerException that names the first ID it cannot find.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_ranking_list}, in the form the view-binding generator writes. */
public final class RankingListBinding {
    public final FrameLayout root;

    public final ListView listView;

    public final SwipeRefreshLayout refreshLayout;

    public RankingListBinding(FrameLayout root, ListView listView, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static RankingListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RankingListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static RankingListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed so that layout params come from it, but the root is attached only
        // through addView below. That call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ranking_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RankingListBinding bind(View rootView) {
        int id;
        // A null lookup breaks out of this block with id still set to that view's ID, which the
        // exception message then names.
        missingId: {
            id = R.id.ranking_list;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.ranking_refresh;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a tree with another root type throws
            // ClassCastException here.
            return new RankingListBinding((FrameLayout) rootView, listView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
