/*
 * Binds the web-content layout, a RelativeLayout root with a pull-to-refresh container and a
 * WebView, to typed fields. inflate inflates without attaching, adds the view to the parent only
 * when attachToParent is true, and then calls bind. bind needs both IDs present and otherwise
 * throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.view_content_web}, in the form the view-binding generator writes. */
public final class ViewContentWebBinding {
    public final RelativeLayout root;

    public final SwipeRefreshLayout pullToRefresh;

    public final WebView webView;

    public ViewContentWebBinding(RelativeLayout root, SwipeRefreshLayout pullToRefresh, WebView webView) {
        this.root = root;
        this.pullToRefresh = pullToRefresh;
        this.webView = webView;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static ViewContentWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewContentWebBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ViewContentWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater returning the layout root, which bind needs, while
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.view_content_web, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewContentWebBinding bind(View rootView) {
        int id;
        // The pull-to-refresh ID is checked first, so when both views are missing it is the one
        // reported.
        missingId: {
            id = R.id.pull_to_refresh;
            SwipeRefreshLayout pullToRefresh = rootView.findViewById(id);
            if (pullToRefresh == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast, not looked up; a root of another type throws ClassCastException
            // instead of the missing-view error.
            return new ViewContentWebBinding((RelativeLayout) rootView, pullToRefresh, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
