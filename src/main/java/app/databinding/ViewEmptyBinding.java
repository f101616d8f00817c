/*
 * Wraps the empty-state layout, whose root is itself a TextView, so bind does no child lookup: it
 * only rejects a null view and casts it. Unlike the other bindings there is no two-argument
 * inflate, so callers either pass a parent and an attach flag or use the inflater alone.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.view_empty} (an included empty-state text), in the form the view-binding generator writes. */
public final class ViewEmptyBinding {
    public final TextView root;

    public ViewEmptyBinding(TextView root) {
        this.root = root;
    }

    public TextView getRoot() {
        return root;
    }

    public static ViewEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewEmptyBinding bind(View rootView) {
        // The explicit check gives a message naming the argument; the cast alone would let null
        // through and build a binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewEmptyBinding((TextView) rootView);
    }
}
