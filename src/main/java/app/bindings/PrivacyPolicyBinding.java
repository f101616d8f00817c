/*
 * Holds the refresh layout and web view of the privacy policy layout together with its root frame.
 * It gets them either by inflating the layout or from an already inflated view. Every inflate
 * overload ends in bind.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.activity_privacy_policy}, in the form the view-binding generator writes. */
public final class PrivacyPolicyBinding {
    public final FrameLayout root;

    public final SwipeRefreshLayout refreshLayout;

    public final WebView webView;

    public PrivacyPolicyBinding(FrameLayout root, SwipeRefreshLayout refreshLayout, WebView webView) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static PrivacyPolicyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflates unattached and then adds the view itself, so the inflated root rather than the
     * parent reaches bind. When attachToParent is true, parent must be non-null.
     */
    public static PrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in a fixed order. The first one missing leaves its id in id and breaks
     * out of the block, after which that id becomes its resource name in the thrown
     * NullPointerException. The root is cast to FrameLayout, so another root type throws
     * ClassCastException.
     */
    public static PrivacyPolicyBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.privacy_refresh;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new PrivacyPolicyBinding((FrameLayout) rootView, refreshLayout, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
