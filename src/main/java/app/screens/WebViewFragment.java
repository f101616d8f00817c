/*
 * Hosts a WebView that loads the url field inside a pull-to-refresh layout. onCreateView builds
 * the binding by hand and fails fast if either view is absent. onViewCreated creates a photo
 * picker and wires up refresh, the web settings, the page and chrome clients and a download
 * listener, then starts the load with the spinner on. url must be set before the view is created,
 * since onViewCreated reads it once for the initial load.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.UUID;

import app.base.BaseFragment;
import app.databinding.ViewContentWebBinding;
import app.media.MediaPicker;
import app.media.MediaPickerFactory;
import app.ui2.CheckedChangeListener;
import app.ui2.WebClient;
import pl.elnobex.mkonferencja.R;

public final class WebViewFragment extends BaseFragment<ViewContentWebBinding> {
    public static final WebViewFragmentCompanion Companion = new WebViewFragmentCompanion();
    /**
     * Read in onViewCreated for the first load; a null value loads an empty URL.
     */
    public String url;

    public ValueCallback fileCallback;

    /**
     * Recreated on every view creation, each time with a new random UUID file name ending in
     * .jpeg.
     */
    public MediaPicker photoPicker;
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.view_content_web, viewGroup, false);
        // n tracks the id being checked, so the exception names the view whose lookup returned
        // null.
        int n = R.id.pull_to_refresh;
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) com.bumptech.glide.c_2.s(view, R.id.pull_to_refresh);
        if (swipeRefresh != null) {
            n = R.id.web_view;
            WebView webView = (WebView) com.bumptech.glide.c_2.s(view, R.id.web_view);
            if (webView != null) {
                this.viewRef = new ViewContentWebBinding((RelativeLayout)view, swipeRefresh, webView);
                return (RelativeLayout)view;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        photoPicker = MediaPickerFactory.createForFragmentWithDefaults(MediaPicker.Companion, this, UUID.randomUUID() + ".jpeg", 0, 0, new ActivityDelegate(11, this), 28);
        ViewContentWebBinding binding = (ViewContentWebBinding)this.viewRef;
        if (binding != null) {
            binding.pullToRefresh.setOnRefreshListener(new CheckedChangeListener(27, this));
        }
        ViewContentWebBinding binding2 = (ViewContentWebBinding)this.viewRef;
        WebSettings webSettings = null;
        if (binding2 != null) {
            webSettings = binding2.webView.getSettings();
        }

        if (webSettings != null) {
            // JavaScript, DOM storage, script-opened windows and Safe Browsing are turned on; each
            // call is guarded because the binding may be null.
            webSettings.setJavaScriptEnabled(true);
        }
        if (webSettings != null) {
            webSettings.setDomStorageEnabled(true);
        }
        if (webSettings != null) {
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        }
        if (webSettings != null) {
            webSettings.setSafeBrowsingEnabled(true);
        }
        ViewContentWebBinding binding3 = (ViewContentWebBinding)this.viewRef;
        if (binding3 != null) {
            // The page client is set before loadUrl, so it sees the very first load.
            binding3.webView.setWebViewClient(new WebClient(1, this));
        }
        ViewContentWebBinding binding4 = (ViewContentWebBinding)this.viewRef;
        if (binding4 != null) {
            binding4.webView.setWebChromeClient(new WebChromeHandler(this));
        }
        ViewContentWebBinding binding5 = (ViewContentWebBinding)this.viewRef;
        if (binding5 != null) {
            // The spinner is switched on before the load starts, and this method does not switch
            // it off.
            binding5.pullToRefresh.setRefreshing(true);
        }
        ViewContentWebBinding binding6 = (ViewContentWebBinding)this.viewRef;
        if (binding6 != null) {
            WebView webView = binding6.webView;

            String pageUrl = url;
            if (pageUrl == null) {
                pageUrl = "";
            }
            webView.loadUrl(pageUrl);
        }
        ViewContentWebBinding binding7 = (ViewContentWebBinding)this.viewRef;
        if (binding7 != null) {
            binding7.webView.setDownloadListener(new DownloadStarter(this));
        }
    }
}
