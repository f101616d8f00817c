/*
 * Gives the web screen's layout typed access to its toolbar and web view. inflate builds
 * R.layout.activity_web and hands the root to bind, which finds both children by id or throws,
 * naming the first one absent.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.MaterialToolbar;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.activity_web}, in the form the view-binding generator writes. */
public final class WebBinding {
    public final ConstraintLayout root;

    public final MaterialToolbar toolbar;

    public final WebView webView;

    public WebBinding(ConstraintLayout root, MaterialToolbar toolbar, WebView webView) {
        this.root = root;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static WebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static WebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent only lends layout parameters. attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it at the missing view's id,
        // which the exception message resolves to its resource name.
        missingId: {
            id = R.id.toolbar_web;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast after both lookups succeeded.
            return new WebBinding((ConstraintLayout) rootView, toolbar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
