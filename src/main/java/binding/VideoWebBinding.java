/*
 * Checks the video screen's layout for six required ids and keeps only two of them, the refresh
 * layout and the web view, next to the root. inflate creates the root and attaches it by hand if
 * asked. bind runs the lookups inside a labelled block, where the first missing id ends the search
 * with a NullPointerException naming it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.activity_video_web}, in the form the view-binding generator writes. */
public final class VideoWebBinding {
    public final ConstraintLayout root;

    public final SwipeRefreshLayout refreshLayout;

    public final WebView webView;

    public VideoWebBinding(ConstraintLayout root, SwipeRefreshLayout refreshLayout, WebView webView) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static VideoWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoWebBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static VideoWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_web, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoWebBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.video_close_button;
            // The close button, fragment host, title and container must exist for bind to succeed,
            // but only their presence is checked. None of them is stored, so reaching them takes
            // findViewById on the root.
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.fragment_host;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.video_refresh;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.video_title;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.video_container;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all six ids were found.
            return new VideoWebBinding((ConstraintLayout) rootView, refreshLayout, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
