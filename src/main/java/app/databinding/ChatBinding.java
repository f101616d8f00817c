/*
 * Gives typed access to the chat list layout. inflate builds the view tree and hands it to bind.
 * bind looks up each required child by id, wraps the empty-state view in its own binding, and
 * returns one object holding the root and those children. If a child is absent, binding stops with
 * an exception naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_chat_list}, in the form the view-binding generator writes. */
public final class ChatBinding {
    public final FrameLayout root;

    /**
     * Nested binding for the view found under chat_list_empty.
     */
    public final ViewEmptyBinding emptyLayout;

    public final RecyclerView recyclerView;

    /**
     * A floating action button, bound from chat_list_scroll_button.
     */
    public final FloatingActionButton scrollView;

    public ChatBinding(FrameLayout root, ViewEmptyBinding emptyLayout, RecyclerView recyclerView, FloatingActionButton scrollView) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflating with no parent gives the root no layout params from a container.
     */
    public static ChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it.
     */
    public static ChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own root rather than the parent. The root is then
        // added to the parent by hand only when asked.
        View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatBinding bind(View rootView) {
        // id always holds the id being looked up, so the exception after the block names the exact
        // view that was missing.
        int id;
        missingId: {
            id = R.id.chat_list_empty;
            View emptyLayoutView = rootView.findViewById(id);
            if (emptyLayoutView == null) {
                // Breaking out skips the return and falls through to the missing-view error.
                break missingId;
            }
            ViewEmptyBinding emptyLayout = ViewEmptyBinding.bind(emptyLayoutView);

            id = R.id.chat_list_recycler;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.chat_list_scroll_button;
            FloatingActionButton scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a FrameLayout.
            return new ChatBinding((FrameLayout) rootView, emptyLayout, recyclerView, scrollView);
        }
        // getResourceName gives a full name such as
        // "pl.elnobex.mkonferencja:id/chat_list_recycler".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
