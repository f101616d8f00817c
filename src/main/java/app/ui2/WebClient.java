package app.ui2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.ViewContentWebBinding;
import app.screens.WebViewFragment;

/**
 * The page client of the app's web views: in the web page screen (kind 1) a finished load stops
 * the pull-to-refresh indicator; the video embed screen (kind 0) keeps the default handling.
 */
public final class WebClient extends WebViewClient {
    public final int kind;
    public final Object owner;

    public WebClient(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (kind == 1) {
            ViewContentWebBinding binding = (ViewContentWebBinding) ((WebViewFragment) owner).viewRef;
            if (binding != null) {
                binding.pullToRefresh.setRefreshing(false);
            }
        }
    }
}
