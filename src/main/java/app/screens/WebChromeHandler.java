package app.screens;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The WebView's chrome client in WebViewFragment: a page's file input opens the photo picker, whose
 * file (or cancellation) goes back to the page through fileCallback (ActivityDelegate kind 11).
 */
public final class WebChromeHandler extends WebChromeClient {
    public final WebViewFragment fragment;

    public WebChromeHandler(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (this.fragment.photoPicker == null) {
            return false;
        }
        this.fragment.fileCallback = filePathCallback;
        this.fragment.photoPicker.showSourceDialog();
        return true;
    }
}
